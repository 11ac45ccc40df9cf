// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit;

import java.util.EnumSet;
import java.util.Set;

public interface Tag<T> {

    Tag<Material> SAND = () -> EnumSet.of(Material.SAND, Material.RED_SAND);
    Tag<Material> CARPETS = () -> EnumSet.of(Material.WHITE_CARPET);
    Tag<Material> WOOL = () -> EnumSet.of(Material.WHITE_WOOL);
    Tag<Material> BAMBOO_PLANTABLE_ON = () -> EnumSet.of(Material.SAND, Material.RED_SAND, Material.GRAVEL, Material.DIRT, Material.GRASS_BLOCK);
    Tag<Material> BEDS = () -> EnumSet.of(Material.WHITE_BED);

    Set<T> getValues();
}
