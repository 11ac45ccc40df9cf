// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {

    /** Stand-in only: the sounds this player heard, and the resource pack it was sent. */
    public final List<World.Shown> heard = new ArrayList<>();
    public String resourcePackUrl;
    public byte[] resourcePackHash;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking, sprinting, flying, allowFlight;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        // Takes true even when flight is not allowed; Bukkit throws IllegalArgumentException in
        // that case.
        this.flying = flying;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        playSound(location, sound.name(), volume, pitch);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        heard.add(new World.Shown(sound, location, volume, pitch));
    }

    public void setResourcePack(String url, byte[] hash) {
        // Stores the URL and hash unchecked; Bukkit sends them to the client and rejects a hash
        // that is not 20 bytes long.
        resourcePackUrl = url;
        resourcePackHash = hash;
    }
}
