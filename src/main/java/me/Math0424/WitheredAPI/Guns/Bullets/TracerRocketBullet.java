package me.Math0424.WitheredAPI.Guns.Bullets;

import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * A rocket that turns towards the nearest living entity other than the shooter as it flies.
 */
public class TracerRocketBullet extends RocketBullet {

    private static final double RANGE = 30;

    public TracerRocketBullet(Player p, Gun g) {
        super(p, g);
    }

    /**
     * Each tick the flight turns halfway towards the target's middle, keeping its speed.
     */
    @Override
    public void ticked() {
        Location at = getBukkitEntity().getLocation();
        LivingEntity target = null;
        for (Entity e : at.getWorld().getNearbyEntities(at, RANGE, RANGE, RANGE)) {
            if (e instanceof LivingEntity && e != getPlayer()
                    && (target == null || e.getLocation().distance(at) < target.getLocation().distance(at))) {
                target = (LivingEntity) e;
            }
        }
        if (target != null) {
            Vector velocity = getBukkitEntity().getVelocity();
            Vector toTarget = target.getLocation().add(0, target.getHeight() / 2, 0).toVector().subtract(at.toVector());
            Vector turned = velocity.clone().normalize().add(toTarget.normalize());
            getBukkitEntity().setVelocity(turned.normalize().multiply(velocity.length()));
        }
    }
}
