// Stand-in for the Minecraft 1.16.5 server (NMS v1_16_R3): only what WitheredAPI calls, as plain state.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutEntityEquipment {

    private int a;

    public PacketPlayOutEntityEquipment(int entityId) {
        a = entityId;
    }
}
