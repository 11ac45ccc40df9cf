package me.Math0424.WitheredAPI;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;

/**
 * The stand-in server, started once for all tests, with the plug-in loaded from target/classes by
 * its plugin.yml and enabled.
 */
public final class TestServer {

    public static final CraftServer server;
    public static final Plugin plugin;
    private static int worlds;

    static {
        try {
            server = new CraftServer(Files.createTempDirectory("server").toFile());
            plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
            server.getPluginManager().enablePlugin(plugin);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A world of its own for each test. */
    public static CraftWorld world() {
        return server.createWorld("world" + worlds++);
    }

    public static CraftPlayer join(CraftWorld world, double x, double y, double z) {
        return server.join("player" + worlds, new Location(world, x, y, z));
    }
}
