// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Server server;
    private final File pluginFolder;
    private final List<Object[]> handlers = new ArrayList<>();

    public PluginManager(Server server, File pluginFolder) {
        this.server = server;
        this.pluginFolder = pluginFolder;
    }

    /** Loads a plug-in jar (or classes folder) by the main, name and version that its plugin.yml gives. */
    public Plugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, String> yml = new HashMap<>();
        // Reads only unindented key: value lines with quotes stripped, far less than the YAML
        // Bukkit parses; a missing plugin.yml ends in a NullPointerException here.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] kv = line.split(":", 2);
                if (kv.length == 2 && !line.startsWith(" ")) {
                    yml.put(kv[0].trim(), kv[1].trim().replace("'", "").replace("\"", ""));
                }
            }
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main"), true, loader).getConstructor().newInstance();
        plugin.init(server, yml.get("name"), yml.get("version"), new File(pluginFolder, yml.get("name")));
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        plugin.getLogger().info("Enabling " + plugin.getName() + " v" + ((JavaPlugin) plugin).getVersion());
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        plugin.getLogger().info("Disabling " + plugin.getName() + " v" + ((JavaPlugin) plugin).getVersion());
        ((JavaPlugin) plugin).setEnabled(false);
        // Drops only the plug-in's event handlers; Bukkit also cancels its scheduled tasks.
        handlers.removeIf(h -> h[0] == plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
                m.setAccessible(true);
                handlers.add(new Object[] {plugin, listener, m});
            }
        }
    }

    public void callEvent(Event event) {
        // Handlers run in registration order and even for cancelled events; Bukkit orders them by
        // priority and can skip cancelled ones.
        for (Object[] h : new ArrayList<>(handlers)) {
            Method m = (Method) h[2];
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(h[1], event);
                } catch (Exception e) {
                    server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName(), e);
                }
            }
        }
    }
}
