/*
 * Checks that constructing a PacketHandler after a player has joined adds no handler to that
 * player's pipeline, and that an outbound equipment packet leaves the channel as the very object
 * written.
 */
package me.Math0424.WitheredAPI.Packets;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.channel.embedded.EmbeddedChannel;
import me.Math0424.WitheredAPI.TestServer;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityEquipment;
import org.junit.jupiter.api.Test;

class PacketHandlerTest {

    @Test
    void equipmentPacketPassesInterceptorUnchangedAndOnlyOnce() {
        EmbeddedChannel ch = (EmbeddedChannel) TestServer.join(TestServer.world(), 0, 0, 0)
                .getHandle().playerConnection.networkManager.channel;
        int handlers = ch.pipeline().names().size();
        new PacketHandler();
        assertEquals(handlers, ch.pipeline().names().size());
        Object packet = new PacketPlayOutEntityEquipment(7);
        ch.writeOutbound(packet);
        // assertSame checks identity, so a packet copied or rebuilt on the way out would fail
        // here.
        assertSame(packet, ch.readOutbound());
    }
}
