/*
 * Marker bullet leaving a white dust trail in flight; its hit overrides skip the base handlers, so
 * a hit here just plays a sound or adds a glow.
 */
package me.Math0424.WitheredAPI.Guns.Bullets.Regular;

import me.Math0424.WitheredAPI.Guns.Bullets.Base.RegularBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TracerBullet extends RegularBullet {

    public TracerBullet(Player player, Gun gun) {
        super(player, gun);
    }

    @Override
    public boolean blockHit(Location hit, Block hitB) {
        hit.getWorld().playSound(hit, Sound.ENTITY_ARROW_HIT, 1f, 3f);
        return true;
    }

    @Override
    public boolean entityHit(LivingEntity e) {
        // Glowing lasts 20 * 120 = 2400 ticks, two minutes, at amplifier 10 with no particles or
        // icon, replacing any existing glow.
        e.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 20 * 120, 10, false, false, false), true);
        return true;
    }

    @Override
    public void ticked() {
        // One white dust particle of size 1 per call, at the bullet's position, builds the trail.
        getWorld().getWorld().spawnParticle(Particle.REDSTONE, getBukkitEntity().getLocation(), 1, new Particle.DustOptions(Color.WHITE, 1));
    }
}
