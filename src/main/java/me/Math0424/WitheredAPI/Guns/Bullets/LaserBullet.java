/*
 * A hit-scan laser shot that works like the electric one, with the same spread rules and ray
 * range. The differences are that the ray passes through fluids and lines are red. A block hit
 * leaves a single white dust particle, and an entity hit damages only that entity, with no area
 * effect.
 */
package me.Math0424.WitheredAPI.Guns.Bullets;

import java.util.function.Predicate;

import me.Math0424.WitheredAPI.DamageHandler.DamageExplainer;
import me.Math0424.WitheredAPI.DamageHandler.DamageUtil;
import me.Math0424.WitheredAPI.Events.BulletEvents.BulletHitBlockEvent;
import me.Math0424.WitheredAPI.Events.BulletEvents.BulletHitEntityEvent;
import me.Math0424.WitheredAPI.Guns.Attachments.AttachmentValues;
import me.Math0424.WitheredAPI.Guns.Bullets.Base.BaseBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;
import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FluidCollisionMode;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

@SuppressWarnings("unused")

/**
 *
 *
 * Fires a laser bullet (hit scan)
 *
 */

public class LaserBullet extends BaseBullet {

    public LaserBullet(Player p, Gun g) {
        this.setPlayer(p);
        this.setGun(g);
        double spread = g.getBulletSpread() / 100.0;
        if (getPlayer().isSprinting()) {
            spread += 0.1;
        } else if (getPlayer().isSneaking()) {
            if (spread > 0.1) {
                spread -= 0.1;
            }
        }
        Vector vec = new Vector(spread *random(), spread *random(), spread *random());
        Predicate<Entity> pred = e -> e.getEntityId() != getPlayer().getEntityId();
        // FluidCollisionMode.NEVER lets the ray pass through water and lava to whatever lies
        // beyond; raySize 0 means an entity counts only if the ray crosses its hitbox.
        RayTraceResult r = getPlayer().getWorld().rayTrace(getPlayer().getEyeLocation(), getPlayer().getEyeLocation().getDirection().add(vec), g.getBulletSpeed(), FluidCollisionMode.NEVER, true, 0, pred);
        // A ray trace result holds only the nearest hit, so at most one of this block branch and
        // the entity branch below applies.
        if (r != null && r.getHitBlock() != null) {
            BulletHitBlockEvent hitEvent = new BulletHitBlockEvent(r.getHitBlock(), g, getPlayer());
            Bukkit.getPluginManager().callEvent(hitEvent);
            if (!hitEvent.isCancelled()) {
                WitheredAPIUtil.drawColoredLine(getPlayer().getEyeLocation().subtract(0, 0.25, 0), r.getHitPosition().toLocation(getPlayer().getWorld()), Color.RED);

                getPlayer().getWorld().spawnParticle(Particle.REDSTONE, r.getHitPosition().toLocation(getPlayer().getWorld()), 1, new Particle.DustOptions(Color.WHITE, 1));
            }
        } else {
            WitheredAPIUtil.drawColoredLine(getPlayer().getEyeLocation().subtract(0, 0.25, 0), getPlayer().getLocation().getDirection().add(vec), g.getBulletSpeed(), Color.RED);
        }
        // A non-living entity hit is ignored after the full-range line is drawn.
        if (r != null && r.getHitEntity() != null && r.getHitEntity() instanceof LivingEntity) {
            BulletHitEntityEvent hitEvent = new BulletHitEntityEvent((LivingEntity) r.getHitEntity(), g, getPlayer());
            Bukkit.getPluginManager().callEvent(hitEvent);
            if (!hitEvent.isCancelled()) {
                DamageUtil.setInstantDamage(g.getBulletDamage(), (LivingEntity) r.getHitEntity(), getPlayer(), g, DamageExplainer.LASER);
                // Only the key's presence matters; its stored value is not read here.
                if (getGun().getModifiers().containsKey(AttachmentValues.HIT_NOTIFY)) {
                    getPlayer().playSound(getPlayer().getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                }
            }
        }
    }
}
