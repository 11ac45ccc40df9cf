/*
 * Bullet that runs the normal entity hit and, against players only, adds slowness and blindness.
 */
package me.Math0424.WitheredAPI.Guns.Bullets.Regular;

import me.Math0424.WitheredAPI.Guns.Bullets.Base.RegularBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SniperBullet extends RegularBullet {

    public SniperBullet(Player player, Gun gun) {
        super(player, gun);
    }

    @Override
    public boolean entityHit(LivingEntity e) {
        super.entityHit(e);
        if (e instanceof Player) {
            // Both effects last 100 ticks (5 seconds), with slowness at level III and blindness at
            // level II, no particles or icon, and force-replace any current effect.
            e.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 2, false, false, false), true);
            e.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 1, false, false, false), true);
        }
        return true;
    }
}
