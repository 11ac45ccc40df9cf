package me.Math0424.WitheredAPI.DamageHandler;

import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * All damage is dealt as caused by the shooter.
 */
public class DamageUtil {

    /**
     * Clears the hit cooldown first, so every bullet of a shot lands.
     */
    public static void setInstantDamage(double damage, LivingEntity entity, Player shooter, Gun gun, DamageExplainer explainer) {
        entity.setNoDamageTicks(0);
        entity.damage(damage, shooter);
    }

    /**
     * Also sets the entity burning for five seconds.
     */
    public static void setFireDamage(double damage, LivingEntity entity, Player shooter, Gun gun) {
        setInstantDamage(damage, entity, shooter, gun, DamageExplainer.FLAME);
        entity.setFireTicks(100);
    }

    /**
     * The gun's damage to each living entity within the radius, falling off to nothing at its
     * edge.
     */
    public static void setExplosionDamage(Location loc, int radius, Player shooter, Gun gun, DamageExplainer explainer) {
        for (Entity e : loc.getWorld().getNearbyEntities(loc, radius, radius, radius)) {
            double distance = e.getLocation().distance(loc);
            if (e instanceof LivingEntity && distance < radius) {
                setInstantDamage(gun.getBulletDamage() * (1 - distance / radius), (LivingEntity) e, shooter, gun, explainer);
            }
        }
    }
}
