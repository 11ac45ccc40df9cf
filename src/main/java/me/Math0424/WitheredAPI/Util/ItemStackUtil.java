package me.Math0424.WitheredAPI.Util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackUtil {

    public static ItemStack createItemStack(Material material, String name, int amount, int modelId) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setCustomModelData(modelId);
        item.setItemMeta(meta);
        return item;
    }
}
