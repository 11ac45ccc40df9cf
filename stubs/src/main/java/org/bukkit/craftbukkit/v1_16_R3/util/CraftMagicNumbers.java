// Stand-in for the Minecraft 1.16.5 server (CraftBukkit v1_16_R3): only what WitheredAPI calls, as plain state.
package org.bukkit.craftbukkit.v1_16_R3.util;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.v1_16_R3.Item;

import org.bukkit.Material;

public final class CraftMagicNumbers {

    private static final Map<Material, Item> items = new EnumMap<>(Material.class);

    private CraftMagicNumbers() {
    }

    /** The server's one item type for a material. */
    public static Item getItem(Material material) {
        return items.computeIfAbsent(material, m -> new Item(m.getMaxDurability() > 0 ? 1 : 64));
    }
}
