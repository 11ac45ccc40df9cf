// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Logger getLogger();

    List<World> getWorlds();

    Collection<? extends Player> getOnlinePlayers();
}
