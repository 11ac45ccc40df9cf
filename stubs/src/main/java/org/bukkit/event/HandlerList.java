// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit.event;

/** The stand-in's PluginManager keeps the handlers itself; events hold one of these as Bukkit asks. */
public class HandlerList {
}
