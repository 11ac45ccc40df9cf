// Stand-in for the Minecraft 1.16.5 server (CraftBukkit v1_16_R3): only what WitheredAPI calls, as plain state.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The stand-in server: worlds, players, plug-ins, events and a tick that advances tasks and entities. */
public class CraftServer implements Server {

    private final Logger logger = Logger.getLogger("Minecraft");
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<World> worlds = new ArrayList<>();
    private final PluginManager pluginManager;

    public CraftServer(File folder) {
        pluginManager = new PluginManager(this, new File(folder, "plugins"));
        Bukkit.setServer(this);
    }

    public CraftWorld createWorld(String name) {
        CraftWorld world = new CraftWorld(name);
        worlds.add(world);
        return world;
    }

    public CraftPlayer join(String name, Location at) {
        CraftPlayer player = new CraftPlayer(name);
        player.teleport(at);
        at.getWorld().getEntities().add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player, name + " joined the game"));
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            worlds.forEach(World::tick);
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public List<World> getWorlds() {
        // The live list is returned, so callers can change the server's worlds; Bukkit's
        // CraftServer returns a copy.
        return worlds;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A new mutable list gathered from each world's players; Bukkit returns one unmodifiable
        // view.
        List<Player> players = new ArrayList<>();
        worlds.forEach(w -> players.addAll(w.getPlayers()));
        return players;
    }
}
