/*
 * Plugin entry point: enabling stores this instance for the static getPlugin lookup, registers the
 * armor listener and creates the packet handler.
 */
package me.Math0424.WitheredAPI;

import me.Math0424.WitheredAPI.Armor.ArmorListener;
import me.Math0424.WitheredAPI.Packets.PacketHandler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class WitheredAPI extends JavaPlugin {

    /**
     * Null until onEnable runs, so getPlugin returns null before the plugin is enabled.
     */
    private static WitheredAPI plugin;

    @Override
    public void onEnable() {
        plugin = this;
        Bukkit.getPluginManager().registerEvents(new ArmorListener(), this);
        new PacketHandler();
    }

    public static WitheredAPI getPlugin() {
        return plugin;
    }
}
