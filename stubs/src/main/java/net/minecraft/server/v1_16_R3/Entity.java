// Stand-in for the Minecraft 1.16.5 server (NMS v1_16_R3): only what WitheredAPI calls, as plain state.
package net.minecraft.server.v1_16_R3;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;

public abstract class Entity {

    private final World world;
    private CraftEntity bukkitEntity;

    public Entity(EntityTypes<?> type, World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = new CraftEntity(this);
        }
        return bukkitEntity;
    }

    public void setOnFire(int seconds) {
        getBukkitEntity().setFireTicks(seconds * 20);
    }

    public void tick() {
        entityBaseTick();
    }

    /** The part of every entity's tick that removes it once it falls below the world. */
    public void entityBaseTick() {
        if (getBukkitEntity().getLocation().getY() < -64) {
            die();
        }
    }

    public void die() {
        getBukkitEntity().remove();
    }
}
