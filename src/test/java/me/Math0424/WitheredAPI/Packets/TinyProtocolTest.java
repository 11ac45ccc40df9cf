package me.Math0424.WitheredAPI.Packets;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;
import me.Math0424.WitheredAPI.TestServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TinyProtocolTest {

    @Test
    void playerJoinedBeforeGetsInterceptorThatSendsWhatItReturns() {
        EmbeddedChannel ch = (EmbeddedChannel) TestServer.join(TestServer.world(), 0, 0, 0)
                .getHandle().playerConnection.networkManager.channel;
        ch.pipeline().remove("witheredapi_packets");
        new TinyProtocol(TestServer.plugin) {
            public Object onPacketOutAsync(Player p, Channel c, Object packet) {
                return "drop".equals(packet) ? null : packet + "!";
            }
        };
        ch.writeOutbound("drop", "a");
        assertEquals("a!", ch.readOutbound());
        assertNull(ch.readOutbound());
    }
}
