/*
 * Checks that a TinyProtocol created after a player joined intercepts that player's outbound
 * messages and writes whatever the interceptor returns, dropping the message when it returns null.
 */
package me.Math0424.WitheredAPI.Packets;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;
import me.Math0424.WitheredAPI.TestServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TinyProtocolTest {

    @Test
    void playerJoinedBeforeGetsInterceptorThatSendsWhatItReturns() {
        CraftPlayer player = TestServer.join(TestServer.world(), 0, 0, 0);
        EmbeddedChannel ch = (EmbeddedChannel) player.getHandle().playerConnection.networkManager.channel;
        new TinyProtocol(TestServer.plugin) {
            public Object onPacketOutAsync(Player p, Channel c, Object packet) {
                // For this player "drop" maps to null and anything else gains "!", so "a" leaves
                // as "a!"; other players' messages pass unchanged.
                return p != player ? packet : "drop".equals(packet) ? null : packet + "!";
            }
        };
        ch.writeOutbound("drop", "a");
        assertEquals("a!", ch.readOutbound());
        // An empty queue here shows that "drop" was never written.
        assertNull(ch.readOutbound());
    }
}
