// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit.enchantments;

public class Enchantment {

    public static final Enchantment KNOCKBACK = new Enchantment();
}
