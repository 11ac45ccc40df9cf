// Stand-in for the Minecraft 1.16.5 server (NMS v1_16_R3): only what WitheredAPI calls, as plain state.
package net.minecraft.server.v1_16_R3;

import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

public class World {

    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }

    /** Adds the entity where its Bukkit side stands; the world ticks it from then on. */
    public boolean addEntity(Entity entity) {
        return world.getEntities().add(entity.getBukkitEntity());
    }
}
