/*
 * Gives a sneaking, airborne player upward thrust from the chestplate on each qualifying move
 * event, unless the player is held in a singularity. A cancellable JetpackUseEvent is fired before
 * any effect. If it goes through, velocity, sound and a fall reset are applied, one use is spent
 * through the BaseArmor damage steps, and fail events then report the last and near-last uses.
 */
package me.Math0424.WitheredAPI.Armor.Type;

import me.Math0424.WitheredAPI.Armor.Armor;
import me.Math0424.WitheredAPI.Events.ArmorEvents.ArmorFailEvent;
import me.Math0424.WitheredAPI.Events.ArmorEvents.ArmorFailReason;
import me.Math0424.WitheredAPI.Events.ArmorEvents.JetpackUseEvent;
import me.Math0424.WitheredAPI.Grenades.Types.SingularityGrenade;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Jetpack extends BaseArmor {

    @Override
    public void useArmor(Armor a, PlayerMoveEvent e) {
        Player p = e.getPlayer();
        ItemStack jetPack = p.getInventory().getChestplate();

        if (SingularityGrenade.getInSingularity().containsKey(p)) {
            return;
        }

        if (!p.isOnGround() && p.isSneaking() && p.getLocation().getY() <= a.getMaxHeight() && canUseArmor(a, jetPack)) {
            // Moves with no height change, such as turning the head, are skipped, so they neither
            // thrust nor spend a use.
            if (e.getTo().getY() == e.getFrom().getY()) {
                return;
            }
            
            double y = p.getVelocity().getY();
            double x = p.getLocation().getDirection().getX();
            double z = p.getLocation().getDirection().getZ();
            
            // Acceleration is added only while vertical speed is at most maxSpeed, so it can
            // overshoot by one step: with maxSpeed 0.6 and acceleration 0.2, a speed of 0.5 rises
            // to 0.7, which then gets no further boost.
            if (y <= a.getMaxSpeed()) {
                y = y + a.getAcceleration();
            }
            // Horizontal velocity is replaced, not added to: it becomes twice the horizontal part
            // of the look direction.
            x = x + x;
            z = z + z;
            JetpackUseEvent useEvent = new JetpackUseEvent(this, p);
            Bukkit.getPluginManager().callEvent(useEvent);

            if (!useEvent.isCancelled()) {
                p.setVelocity(new Vector(x, y, z));
                p.getWorld().playSound(p.getLocation(), Sound.BLOCK_LAVA_EXTINGUISH, 3f, 2f);
                // Clears the fall built up before the boost, so it does not count toward landing
                // damage.
                p.setFallDistance(0);
                spendUse(a, jetPack);

                // These fire with one and with 50 uses left: with max 240 and 3 per use, BROKE
                // fires at 237 and ALMOSTOUT at 90.
                if (jetPack.getDurability() == damageAfter(a, a.getUses() - 1)) {
                    p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1, 1);
                    ArmorFailEvent event = new ArmorFailEvent(a, p, ArmorFailReason.BROKE);
                    Bukkit.getPluginManager().callEvent(event);
                } else if (jetPack.getDurability() == damageAfter(a, a.getUses() - 50)) {
                    ArmorFailEvent event = new ArmorFailEvent(a, p, ArmorFailReason.ALMOSTOUT);
                    Bukkit.getPluginManager().callEvent(event);
                }
            }
        }
    }
}
