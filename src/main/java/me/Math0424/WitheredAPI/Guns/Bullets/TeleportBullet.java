package me.Math0424.WitheredAPI.Guns.Bullets;

import me.Math0424.WitheredAPI.Guns.Bullets.Base.BaseBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * Moves the shooter to where it lands, facing as before.
 */
public class TeleportBullet extends BaseBullet {

    public TeleportBullet(Player p, Gun g) {
        super(Material.SNOWBALL, 1, p, g);
    }

    @Override
    public void genericHit(Location hit) {
        Location to = hit.clone();
        to.setYaw(getPlayer().getLocation().getYaw());
        to.setPitch(getPlayer().getLocation().getPitch());
        getPlayer().teleport(to);
    }
}
