// Stand-in for the Minecraft 1.16.5 server (CraftBukkit v1_16_R3): only what WitheredAPI calls, as plain state.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.Entity;

/** The Bukkit side of a server entity; each tick runs the server entity's tick. */
public class CraftEntity extends org.bukkit.entity.Entity {

    private final Entity handle;

    public CraftEntity(Entity handle) {
        this.handle = handle;
        width = height = 0.25;
    }

    public Entity getHandle() {
        return handle;
    }

    @Override
    public void tick() {
        handle.tick();
    }
}
