package me.Math0424.WitheredAPI.Guns.Bullets;

import me.Math0424.WitheredAPI.Guns.Bullets.Base.BaseBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * Strikes lightning where it lands.
 */
public class ZeusBullet extends BaseBullet {

    public ZeusBullet(Player p, Gun g) {
        super(Material.SNOWBALL, 1, p, g);
    }

    @Override
    public void genericHit(Location hit) {
        hit.getWorld().strikeLightning(hit);
    }
}
