// Stand-in for the Minecraft 1.16.5 server (NMS v1_16_R3): only what WitheredAPI calls, as plain state.
package net.minecraft.server.v1_16_R3;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.embedded.EmbeddedChannel;

/** A player's connection: an in-memory netty channel whose pipeline ends in this "packet_handler". */
public class NetworkManager extends ChannelDuplexHandler {

    public Channel channel = new EmbeddedChannel();

    public NetworkManager() {
        channel.pipeline().addLast("packet_handler", this);
    }
}
