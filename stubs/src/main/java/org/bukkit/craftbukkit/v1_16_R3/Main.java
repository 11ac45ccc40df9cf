// Stand-in for the Minecraft 1.16.5 server: the example that does the host's part for a plug-in jar.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

/**
 * Starts the stand-in server with a world, loads the plug-in jar named first by its plugin.yml, enables it, lets one
 * player join, runs a few ticks and disables it. What the plug-in logs is printed.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        CraftServer server = new CraftServer(new File(args.length > 1 ? args[1] : "server"));
        CraftWorld world = server.createWorld("world");
        Plugin plugin = server.getPluginManager().loadPlugin(new File(args[0]));
        server.getPluginManager().enablePlugin(plugin);
        server.join("Steve", new Location(world, 0, 64, 0));
        server.tick(20);
        server.getPluginManager().disablePlugin(plugin);
    }
}
