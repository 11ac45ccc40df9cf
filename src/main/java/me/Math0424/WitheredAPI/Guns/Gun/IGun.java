package me.Math0424.WitheredAPI.Guns.Gun;

import java.util.List;

import me.Math0424.WitheredAPI.Guns.Attachments.Attachment;
import me.Math0424.WitheredAPI.Guns.Bullets.BulletType;
import me.Math0424.WitheredAPI.Sound.SoundType;

/**
 * A gun definition is written as a set of value methods and turned into a Gun by register.
 */
public interface IGun {

    List<String> illegalAttachmentClassifiers();

    List<Attachment> attachments();

    String name();

    int modelId();

    String ammoId();

    int maxAmmoCount();

    double bulletDrop();

    double bulletSpeed();

    double bulletDamage();

    double bulletHeadShotDamage();

    double bulletFalloff();

    int bulletSpread();

    int bulletCount();

    int reloadRate();

    int fireRate();

    int maxBurstRoundCount();

    int bulletsPerReload();

    int ammoPerReload();

    boolean isPrimaryGun();

    float explosiveYield();

    BulletType bulletType();

    SoundType fireSound();

    FireType fireType();

    float firePitch();

    int fireVolume();

    /**
     * Each value but the attachments goes to the Gun constructor by position; the attachments are
     * then fitted like any other, so the stats include them. maxBurstRoundCount comes after fireType
     * there, unlike in the order of the methods above, so changing either list means checking the
     * other.
     */
    static Gun register(IGun gun) {
        Gun registered = new Gun(gun.illegalAttachmentClassifiers(), gun.name(), gun.ammoId(), gun.modelId(), gun.maxAmmoCount(),
                gun.bulletDrop(),  gun.bulletSpeed(), gun.bulletDamage(), gun.bulletHeadShotDamage(), gun.bulletFalloff(),
                gun.bulletSpread(), gun.bulletCount(), gun.reloadRate(), gun.fireRate(), gun.bulletsPerReload(), gun.ammoPerReload(),
                gun.isPrimaryGun(), gun.explosiveYield(), gun.bulletType(), gun.fireSound(), gun.fireType(), gun.maxBurstRoundCount(),
                gun.firePitch(), gun.fireVolume());
        registered.addAttachments(gun.attachments());
        return registered;
    }

}
