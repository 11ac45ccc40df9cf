// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    private double health = 20;
    private int noDamageTicks;
    private Player killer;

    public double getHealth() {
        return health;
    }

    /**
     * Takes any value; Bukkit throws IllegalArgumentException outside 0 to the maximum health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    /**
     * Only lowers health, floored at 0, with no armor, events or death, all of which Bukkit
     * applies.
     */
    public void damage(double amount) {
        health = Math.max(0, health - amount);
    }

    public void damage(double amount, Entity source) {
        if (source instanceof Player) {
            killer = (Player) source;
        }
        damage(amount);
    }

    /** The player that last hurt this entity. */
    public Player getKiller() {
        return killer;
    }

    public int getNoDamageTicks() {
        return noDamageTicks;
    }

    public void setNoDamageTicks(int ticks) {
        noDamageTicks = ticks;
    }

    public Location getEyeLocation() {
        return getLocation().add(0, height * 0.9, 0);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }
}
