/*
 * Sets up reflective access to the server's entity equipment packet class and one of its int
 * fields. It also installs a single TinyProtocol hook on outgoing packets, shared by every
 * instance, which returns whatever the superclass hook returns.
 */
package me.Math0424.WitheredAPI.Packets;

import io.netty.channel.Channel;

import me.Math0424.WitheredAPI.WitheredAPI;

import org.bukkit.entity.Player;

public class PacketHandler {

	/**
	 * Static and shared: only the first constructor call creates it, because later calls return
	 * early while it is already set.
	 */
	private static TinyProtocol protocol; 

	private final Class<Object> equipPacket;
	private final Reflection.FieldAccessor<Integer> nameSpawnId;


	public PacketHandler() {
		equipPacket = Reflection.getUntypedClass("{nms}.PacketPlayOutEntityEquipment");
		nameSpawnId = Reflection.getField(equipPacket, int.class, 0);

		if (protocol != null) return;

		protocol = new TinyProtocol(WitheredAPI.getPlugin()) {

			@Override
			public Object onPacketOutAsync(Player receiver, Channel channel, Object packet) {
				if (equipPacket.isInstance(packet)) {

				}
				return super.onPacketOutAsync(receiver, channel, packet);
			}
		};
	}


}
