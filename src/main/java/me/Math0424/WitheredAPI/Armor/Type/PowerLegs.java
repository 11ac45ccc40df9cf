/*
 * Gives leggings a double jump. Each move event enables flight only while the player is airborne
 * above a solid block, so pressing jump in the air raises a flight toggle that toggleFlight turns
 * into a launch instead of flight. The move handler also disables flight once the leggings can't
 * be used, and it raises fail events at the last and 50th-from-last use. Launches fire a
 * cancellable PowerLegsUseEvent and spend one use through the BaseArmor damage steps.
 */
package me.Math0424.WitheredAPI.Armor.Type;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.Math0424.WitheredAPI.Armor.Armor;
import me.Math0424.WitheredAPI.Events.ArmorEvents.ArmorFailEvent;
import me.Math0424.WitheredAPI.Events.ArmorEvents.ArmorFailReason;
import me.Math0424.WitheredAPI.Events.ArmorEvents.PowerLegsUseEvent;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;

public class PowerLegs extends BaseArmor {

    /**
     * Holds the last damage value seen for each player; put returns null on a player's first move,
     * which counts as a change.
     */
    private final Map<UUID, Short> reported = new HashMap<>();

    @Override
    public void useArmor(Armor a, PlayerMoveEvent e) {
        Player p = e.getPlayer();
        ItemStack leggings = p.getInventory().getLeggings();
        // Looks 1.5 blocks under the player's position, so the double jump is allowed only close
        // above solid ground.
        Block below = p.getLocation().subtract(0, 1.5, 0).getBlock();

        if (canUseArmor(a, leggings)) {
            p.setAllowFlight(!p.isOnGround() && below.getType().isSolid());

            // This runs on every move without changing damage, so each damage value is reported
            // once per player, on the first move that sees it.
            boolean changed = !Short.valueOf(leggings.getDurability()).equals(reported.put(p.getUniqueId(), leggings.getDurability()));
            if (changed && leggings.getDurability() == damageAfter(a, a.getUses() - 1)) {
                p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1, 1);
                ArmorFailEvent event = new ArmorFailEvent(a, p, ArmorFailReason.BROKE);
                Bukkit.getPluginManager().callEvent(event);
            } else if (changed && leggings.getDurability() == damageAfter(a, a.getUses() - 50)) {
                ArmorFailEvent event = new ArmorFailEvent(a, p, ArmorFailReason.ALMOSTOUT);
                Bukkit.getPluginManager().callEvent(event);
            }

        } else {
            p.setAllowFlight(false);
        }
    }

    @Override
    public void toggleFlight(Armor a, PlayerToggleFlightEvent e) {
        Player p = e.getPlayer();
        // The toggle is always cancelled and flight switched off, even when no launch follows, so
        // the player never stays in flight mode.
        e.setCancelled(true);
        p.setAllowFlight(false);
        p.setFlying(false);

        ItemStack leggings = p.getInventory().getLeggings();

        if (p.getLocation().getY() <= a.getMaxHeight() && canUseArmor(a, leggings)) {

            PowerLegsUseEvent useEvent = new PowerLegsUseEvent(this, p);
            Bukkit.getPluginManager().callEvent(useEvent);

            if (!useEvent.isCancelled()) {
                // With a negative fall distance, the player must fall about 50 blocks before fall
                // damage starts building again.
                p.setFallDistance(-50);
                // Vertical speed is always maxSpeed, whatever the pitch; acceleration only scales
                // the horizontal push along the look direction.
                p.setVelocity(p.getLocation().getDirection().multiply(a.getAcceleration()).setY(a.getMaxSpeed()));
                spendUse(a, leggings);
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_IRON_GOLEM_ATTACK, 2, 1);
                p.getWorld().playSound(p.getLocation(), Sound.BLOCK_LAVA_EXTINGUISH, 2, 1);

                if (leggings.getDurability() == damageAfter(a, a.getUses() - 1)) {
                    p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1, 1);
                    ArmorFailEvent event = new ArmorFailEvent(a, p, ArmorFailReason.BROKE);
                    Bukkit.getPluginManager().callEvent(event);
                }
            }
        }
    }
}
