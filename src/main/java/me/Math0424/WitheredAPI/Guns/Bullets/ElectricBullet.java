/*
 * A hit-scan electric shot that does all its work in the constructor. It widens the aim by a
 * random spread and ray traces from the shooter's eyes out to the gun's bullet speed in blocks. It
 * then fires a cancellable hit event for the block or living entity struck, draws a blue line and
 * deals damage. Because fluids stop the ray, a shot into water lands on its surface, and
 * damageAreaLiquid then chains the same damage to nearby living entities standing in liquid or
 * under open sky.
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
import me.Math0424.WitheredAPI.Sound.SoundSystem;
import me.Math0424.WitheredAPI.Sound.SoundType;
import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

@SuppressWarnings("unused")

/**
 *
 * Fires an electric bullet (hit scan)
 *
 */

public class ElectricBullet extends BaseBullet {

    public ElectricBullet(Player p, Gun g) {
        this.setPlayer(p);
        this.setGun(g);
        // Spread is a percentage: 20 gives 0.2, sprinting raises it to 0.3 and sneaking lowers it
        // to 0.1. A spread of 0.1 or less is left as is when sneaking, so it never drops to zero
        // or below.
        double spread = g.getBulletSpread() / 100.0;
        if (getPlayer().isSprinting()) {
            spread += 0.1;
        } else if (getPlayer().isSneaking()) {
            if (spread > 0.1) {
                spread -= 0.1;
            }
        }
        Vector vec = new Vector(spread *random(), spread *random(), spread *random());
        // Excludes the shooter, whose own hitbox surrounds the eye point the ray starts from.
        Predicate<Entity> pred = e -> e.getEntityId() != getPlayer().getEntityId();
        RayTraceResult r = getPlayer().getWorld().rayTrace(getPlayer().getEyeLocation(), getPlayer().getEyeLocation().getDirection().add(vec), g.getBulletSpeed(), FluidCollisionMode.ALWAYS, true, 0, pred);
        if (r != null && r.getHitBlock() != null) {
            BulletHitBlockEvent hitEvent = new BulletHitBlockEvent(r.getHitBlock(), g, getPlayer());
            Bukkit.getPluginManager().callEvent(hitEvent);
            if (!hitEvent.isCancelled()) {
                WitheredAPIUtil.drawColoredLine(getPlayer().getEyeLocation().subtract(0, 0.25, 0), r.getHitPosition().toLocation(getPlayer().getWorld()), Color.BLUE);
                damageAreaLiquid(r.getHitPosition().toLocation(getPlayer().getWorld()));
            }
        } else {
            // On a miss, or when an entity rather than a block was hit, draws the line along the
            // aim for the full range.
            WitheredAPIUtil.drawColoredLine(getPlayer().getEyeLocation().subtract(0, 0.25, 0), getPlayer().getLocation().getDirection().add(vec), g.getBulletSpeed(), Color.BLUE);
        }
        if (r != null && r.getHitEntity() != null && r.getHitEntity() instanceof LivingEntity) {
            BulletHitEntityEvent hitEvent = new BulletHitEntityEvent((LivingEntity) r.getHitEntity(), g, getPlayer());
            Bukkit.getPluginManager().callEvent(hitEvent);
            if (!hitEvent.isCancelled()) {
                WitheredAPIUtil.drawColoredLine(getPlayer().getEyeLocation().subtract(0, 0.25, 0), r.getHitPosition().toLocation(getPlayer().getWorld()), Color.BLUE);
                DamageUtil.setInstantDamage(g.getBulletDamage(), (LivingEntity) r.getHitEntity(), getPlayer(), g, DamageExplainer.ELECTRIC);
                damageAreaLiquid(r.getHitEntity().getLocation());
                if (g.getModifiers().containsKey(AttachmentValues.HIT_NOTIFY)) {
                    getPlayer().playSound(getPlayer().getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                }
            }
        }
    }

    private void damageAreaLiquid(Location loc) {
        SoundSystem.playSound(loc, SoundType.ELECTRIC_HIT, 1, 50);
        // Parsed as (storm and sky light of 14 or more) or liquid: rain alone chains only where
        // the spot sees the sky, while a liquid spot chains in any weather.
        if (loc.getWorld().hasStorm() && loc.getBlock().getLightFromSky() >= 14 || loc.getBlock().isLiquid()) {
            for (Entity e : loc.getWorld().getNearbyEntities(loc, 5, 5, 5)) {
                if (e instanceof LivingEntity) {
                    // Each nearby entity is tested on its own, for liquid or sky light only, with
                    // no storm check. The shooter is not excluded if inside the 5-block box.
                    if (e.getLocation().getBlock().isLiquid() || e.getLocation().getBlock().getLightFromSky() >= 14) {
                        DamageUtil.setInstantDamage(getGun().getBulletDamage(), (LivingEntity) e, getPlayer(), getGun(), DamageExplainer.ELECTRIC);
                        WitheredAPIUtil.drawColoredLine(loc, e.getLocation(), Color.BLUE);
                        // Players also get blindness for 60 ticks (3 seconds), with no particles
                        // or icon.
                        if (e instanceof Player) {
                            ((Player) e).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1,true, false, false));
                        }
                    }
                }
            }
        }
    }
}
