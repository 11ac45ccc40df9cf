// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.util.CraftMagicNumbers;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

    private Material type;
    private int amount;
    private ItemMeta meta;
    /**
     * Kept apart from the meta, so setItemMeta neither reads nor clears them; in Bukkit
     * enchantments live in the item meta.
     */
    private Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** As the server keeps it, on the item type. */
    public int getMaxStackSize() {
        return CraftMagicNumbers.getItem(type).getMaxStackSize();
    }

    /** A copy: changes reach the stack only through setItemMeta. Air has none. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Always accepts and returns true; Bukkit returns false for meta that cannot apply to the
        // item's type.
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public short getDurability() {
        return (short) (meta == null ? 0 : meta.getDamage());
    }

    public void setDurability(short durability) {
        ItemMeta m = getItemMeta();
        if (m != null) {
            m.setDamage(durability);
            setItemMeta(m);
        }
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        copy.enchantments = new HashMap<>(enchantments);
        return copy;
    }
}
