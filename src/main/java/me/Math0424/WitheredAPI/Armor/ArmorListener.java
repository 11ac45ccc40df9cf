package me.Math0424.WitheredAPI.Armor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Hands each move and flight toggle to the armor kind of every piece the player wears, found by
 * the worn item's name.
 */
public class ArmorListener implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        for (ItemStack item : e.getPlayer().getInventory().getArmorContents()) {
            Armor armor = getWornArmor(item);
            if (armor != null) {
                armor.getArmorType().getBaseArmor().useArmor(armor, e);
            }
        }
    }

    @EventHandler
    public void onToggleFlight(PlayerToggleFlightEvent e) {
        for (ItemStack item : e.getPlayer().getInventory().getArmorContents()) {
            Armor armor = getWornArmor(item);
            if (armor != null) {
                armor.getArmorType().getBaseArmor().toggleFlight(armor, e);
            }
        }
    }

    private Armor getWornArmor(ItemStack item) {
        ItemMeta meta = item == null ? null : item.getItemMeta();
        return meta == null || !meta.hasDisplayName() ? null : Armor.getByName(meta.getDisplayName());
    }
}
