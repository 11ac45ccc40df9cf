// Stand-in for the Minecraft 1.16.5 server (NMS v1_16_R3): only what WitheredAPI calls, as plain state.
package net.minecraft.server.v1_16_R3;

public class EntityTypes<T extends Entity> {

    public static final EntityTypes<EntitySnowball> SNOWBALL = new EntityTypes<>();
}
