package me.Math0424.WitheredAPI.Guns.Bullets.Base;

import me.Math0424.WitheredAPI.DamageHandler.DamageExplainer;
import me.Math0424.WitheredAPI.DamageHandler.DamageUtil;
import me.Math0424.WitheredAPI.Events.BulletEvents.BulletHitBlockEvent;
import me.Math0424.WitheredAPI.Events.BulletEvents.BulletHitEntityEvent;
import me.Math0424.WitheredAPI.Guns.Attachments.AttachmentValues;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;
import me.Math0424.WitheredAPI.Sound.SoundSystem;
import me.Math0424.WitheredAPI.Sound.SoundType;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * The damaging bullet.
 */
public class RegularBullet extends BaseBullet {

    public RegularBullet(Player player, Gun gun) {
        this(Material.SNOWBALL, 1, player, gun);
    }

    public RegularBullet(Material look, int modelId, Player player, Gun gun) {
        super(look, modelId, player, gun);
    }

    /**
     * Head-shot damage when it hits above the eyes' lower edge, less by the falloff for each block
     * from the shooter, never below 0.
     */
    @Override
    public boolean entityHit(LivingEntity e) {
        BulletHitEntityEvent hitEvent = new BulletHitEntityEvent(e, getGun(), getPlayer());
        Bukkit.getPluginManager().callEvent(hitEvent);
        if (!hitEvent.isCancelled()) {
            boolean headShot = getBukkitEntity().getLocation().getY() >= e.getEyeLocation().getY() - 0.25;
            double damage = headShot ? getGun().getBulletHeadShotDamage() : getGun().getBulletDamage();
            damage -= getPlayer().getLocation().distance(e.getLocation()) * getGun().getBulletFalloff();
            DamageUtil.setInstantDamage(Math.max(0, damage), e, getPlayer(), getGun(), DamageExplainer.BULLET);
            if (getGun().getModifiers().containsKey(AttachmentValues.HIT_NOTIFY)) {
                getPlayer().playSound(getPlayer().getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
            }
        }
        return true;
    }

    /**
     * Plays the impact sound unless a listener cancels the hit.
     */
    @Override
    public boolean blockHit(Location hit, Block block) {
        BulletHitBlockEvent hitEvent = new BulletHitBlockEvent(block, getGun(), getPlayer());
        Bukkit.getPluginManager().callEvent(hitEvent);
        if (!hitEvent.isCancelled()) {
            SoundSystem.playSound(hit, SoundType.BULLET_IMPACT, 1, 50);
        }
        return true;
    }
}
