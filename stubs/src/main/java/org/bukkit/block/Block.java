// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public boolean isLiquid() {
        return type == Material.WATER || type == Material.LAVA;
    }

    public boolean isPassable() {
        return !type.isSolid();
    }

    /** Full sky light where no solid block stands above, none under a roof. */
    public byte getLightFromSky() {
        return (byte) (y > world.getHighestBlockYAt(x, z) ? 15 : 0);
    }
}
