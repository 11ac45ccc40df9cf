/*
 * Maps each bullet kind to the BaseBullet subclass whose (Player, Gun) constructor performs the
 * shot. SMART and NONE carry no class, so firing them does nothing. fire looks up the class
 * through the gun's own bullet type, not through the constant it is called on.
 */
package me.Math0424.WitheredAPI.Guns.Bullets;

import java.lang.reflect.Constructor;

import me.Math0424.WitheredAPI.Guns.Bullets.Base.BaseBullet;
import me.Math0424.WitheredAPI.Guns.Bullets.Base.RegularBullet;
import me.Math0424.WitheredAPI.Guns.Bullets.Regular.AcidBullet;
import me.Math0424.WitheredAPI.Guns.Bullets.Regular.FlameBullet;
import me.Math0424.WitheredAPI.Guns.Bullets.Regular.RandomBullet;
import me.Math0424.WitheredAPI.Guns.Bullets.Regular.SniperBullet;
import me.Math0424.WitheredAPI.Guns.Bullets.Regular.TracerBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public enum BulletType {

    REGULAR(RegularBullet.class),
    GRENADE(GrenadeBullet.class),
    ROCKET(RocketBullet.class),
    FLAME(FlameBullet.class),
    TRACER(TracerBullet.class),
    TRACKERROCKET(TracerRocketBullet.class),
    SNIPER(SniperBullet.class),
    LASER(LaserBullet.class),
    TELEPORT(TeleportBullet.class),
    RANDOM(RandomBullet.class),
    ACID(AcidBullet.class),
    NUKE(NukeBullet.class),
    ZEUS(ZeusBullet.class),
    ELECTRIC(ElectricBullet.class),
    GRENADELAUNCHER(GrenadeLauncherBullet.class),
    SMART(null),
    NONE(null);

    Class<? extends BaseBullet> clazz;

    BulletType(Class<? extends BaseBullet> clazz) {
        this.clazz = clazz;
    }

    public void fire(Player p, Gun g) {
        try {
            if (g.getBulletType().getClazz() != null) {
                Constructor constructor = g.getBulletType().getClazz().getConstructor(Player.class, Gun.class);
                // One construction per bullet: a bullet count of 3 builds three instances, and
                // zero or less fires nothing.
                for (int i = 0; i < g.getBulletCount(); i++) {
                    constructor.newInstance(p, g);
                }
            }
        } catch (Exception e) {
            // A missing constructor, or one that throws, is printed and swallowed; the loop ends
            // there, so the shot's later bullets are not fired.
            e.printStackTrace();
        }
    }

    public Class<? extends BaseBullet> getClazz() {
        return clazz;
    }

}
