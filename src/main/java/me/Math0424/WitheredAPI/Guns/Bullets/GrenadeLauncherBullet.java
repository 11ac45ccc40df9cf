package me.Math0424.WitheredAPI.Guns.Bullets;

import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.entity.Player;

/**
 * A launched grenade: explodes where it hits, as GrenadeBullet.
 */
public class GrenadeLauncherBullet extends GrenadeBullet {

    public GrenadeLauncherBullet(Player p, Gun g) {
        super(p, g);
    }
}
