package me.Math0424.WitheredAPI.Armor.Type;

import me.Math0424.WitheredAPI.Armor.Armor;

import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;

public abstract class BaseArmor {

    public abstract void useArmor(Armor armor, PlayerMoveEvent e);

    public void toggleFlight(Armor armor, PlayerToggleFlightEvent e) { }

    /**
     * Usable only while one more use stays within max: with max 240 and 3 per use, damage 237
     * passes and 238 fails.
     */
    public boolean canUseArmor(Armor armor, ItemStack item) {
        return item.getDurability() <= armor.getDurability() &&
                item.getDurability() + armor.getDamagePerUse() <= armor.getDurability();
    }

    /**
     * Damage after n uses is n * max / uses, rounded down, so a fractional damagePerUse still
     * gives exactly uses uses: with max 240 and 100 uses, damage runs 2, 4, 7, 9 and so on.
     */
    protected int damageAfter(Armor armor, int uses) {
        return uses * armor.getDurability() / armor.getUses();
    }

    /**
     * Moves the item to the damage of its next use, counting the uses its damage already covers.
     */
    protected void spendUse(Armor armor, ItemStack item) {
        int used = (item.getDurability() * armor.getUses() + armor.getDurability() - 1) / armor.getDurability();
        item.setDurability((short) damageAfter(armor, used + 1));
    }
}
