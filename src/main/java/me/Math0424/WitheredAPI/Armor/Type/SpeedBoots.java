/*
 * Pushes a sprinting, grounded player along the look direction on each qualifying move event,
 * spending one boots use per push. A cancellable SpeedBootsUseEvent gates the push; after it, fail
 * events report the last use and the point 20 uses from the end.
 */
package me.Math0424.WitheredAPI.Armor.Type;

import me.Math0424.WitheredAPI.Armor.Armor;
import me.Math0424.WitheredAPI.Events.ArmorEvents.ArmorFailEvent;
import me.Math0424.WitheredAPI.Events.ArmorEvents.ArmorFailReason;
import me.Math0424.WitheredAPI.Events.ArmorEvents.SpeedBootsUseEvent;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class SpeedBoots extends BaseArmor {

    @Override
    public void useArmor(Armor a, PlayerMoveEvent e) {
        Player p = e.getPlayer();
        ItemStack boots = p.getInventory().getBoots();

        if (p.isOnGround() && p.isSprinting() && p.getLocation().getY() <= a.getMaxHeight() && canUseArmor(a, boots)) {
            // Adds one unit of look direction to the current horizontal velocity, so speed builds
            // over consecutive moves; vertical velocity is set to 0.
            double x = p.getLocation().getDirection().getX() + p.getVelocity().getX();
            double z = p.getLocation().getDirection().getZ() + p.getVelocity().getZ();

            SpeedBootsUseEvent useEvent = new SpeedBootsUseEvent(this, p);
            Bukkit.getPluginManager().callEvent(useEvent);

            if (!useEvent.isCancelled()) {
                p.setVelocity(new Vector(x, 0, z));
                spendUse(a, boots);
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_COW_STEP, 2, 1);

                if (boots.getDurability() == damageAfter(a, a.getUses() - 1)) {
                    p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1, 1);
                    ArmorFailEvent event = new ArmorFailEvent(a, p, ArmorFailReason.BROKE);
                    Bukkit.getPluginManager().callEvent(event);
                } else if (boots.getDurability() == damageAfter(a, a.getUses() - 20)) {
                    ArmorFailEvent event = new ArmorFailEvent(a, p, ArmorFailReason.ALMOSTOUT);
                    Bukkit.getPluginManager().callEvent(event);
                }
            }
        }
    }
}
