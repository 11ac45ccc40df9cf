package me.Math0424.WitheredAPI.Guns.Bullets;

import me.Math0424.WitheredAPI.DamageHandler.DamageExplainer;
import me.Math0424.WitheredAPI.DamageHandler.DamageUtil;
import me.Math0424.WitheredAPI.Guns.Bullets.Base.BaseBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * Creates a snowball projectile
 * On hit, explodes with a size equal to its explosive yield
 */
public class RocketBullet extends BaseBullet {

    public RocketBullet(Player p, Gun g) {
        super(Material.SNOWBALL, 2, p, g);
    }

    @Override
    public void genericHit(Location hit) {
        DamageUtil.setExplosionDamage(hit, (int) getGun().getExplosiveYield(), getPlayer(), getGun(), DamageExplainer.ROCKET);
        hit.getWorld().createExplosion(hit, getGun().getExplosiveYield(), false, true, getBukkitEntity());
    }
}
