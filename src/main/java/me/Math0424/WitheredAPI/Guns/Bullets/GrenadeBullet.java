package me.Math0424.WitheredAPI.Guns.Bullets;

import me.Math0424.WitheredAPI.DamageHandler.DamageExplainer;
import me.Math0424.WitheredAPI.DamageHandler.DamageUtil;
import me.Math0424.WitheredAPI.Guns.Bullets.Base.BaseBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")

/**
 *
 * Creates a snowball projectile
 * On hit, explodes with a size of equal to its explosive yield
 *
 * NOTE: CAN EXPLODE ENTITIES
 *
 */

public class GrenadeBullet extends BaseBullet {

    public GrenadeBullet(Player p, Gun g) {
        super(Material.SNOWBALL, 4, p, g);
    }

    @Override
    public void genericHit(Location hit) {
        // Damage uses the yield truncated to int, so 2.7 gives 2. The world explosion gets the
        // full value, no fire and block breaking, with the projectile as source.
        DamageUtil.setExplosionDamage(getBukkitEntity().getLocation(), (int) getGun().getExplosiveYield(), getPlayer(), getGun(), DamageExplainer.GUNGRENADE);
        getBukkitEntity().getLocation().getWorld().createExplosion(getBukkitEntity().getLocation(), getGun().getExplosiveYield(), false, true, getBukkitEntity());
    }

}
