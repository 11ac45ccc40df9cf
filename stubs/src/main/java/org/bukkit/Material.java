// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit;

import org.bukkit.block.data.BlockData;

/**
 * Unlisted solidity is false, unlisted durability zero.
 */
public enum Material {
    AIR, STONE(true), DIRT(true), GRASS_BLOCK(true), GRASS_PATH(true), SAND(true), RED_SAND(true), GRAVEL(true),
    WHITE_WOOL(true), WHITE_CARPET(true), WHITE_BED(true), COAL_BLOCK(true), BONE_BLOCK(true), REDSTONE_BLOCK(true), GLASS(true),
    WATER, LAVA, BONE, SNOWBALL, FIRE_CHARGE, SLIME_BALL, GOLD_NUGGET,
    DIAMOND_PICKAXE(1561), IRON_HELMET(165), IRON_CHESTPLATE(240), IRON_LEGGINGS(225), IRON_BOOTS(195);

    private final boolean solid;
    private final short maxDurability;

    Material() {
        this(false, 0);
    }

    Material(boolean solid) {
        this(solid, 0);
    }

    Material(int maxDurability) {
        this(false, maxDurability);
    }

    Material(boolean solid, int maxDurability) {
        this.solid = solid;
        this.maxDurability = (short) maxDurability;
    }

    public boolean isSolid() {
        return solid;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    /**
     * Bukkit asks the server; this stub builds it directly.
     */
    public BlockData createBlockData() {
        return new BlockData(this);
    }
}
