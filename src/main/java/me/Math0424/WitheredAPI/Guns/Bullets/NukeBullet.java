/*
 * A projectile bullet whose impact runs createNuke. Living entities within the explosive yield
 * take 500 instant damage. Those farther out but inside a box four times the yield are knocked
 * away and given poison, nausea and blindness, and items and armor stands within the yield are
 * removed. Unless the BulletDestroyBlockEvent is cancelled, blocks are carved to air and then
 * coated in coal; the dust cloud spawns either way.
 */
package me.Math0424.WitheredAPI.Guns.Bullets;

import me.Math0424.WitheredAPI.DamageHandler.DamageExplainer;
import me.Math0424.WitheredAPI.DamageHandler.DamageUtil;
import me.Math0424.WitheredAPI.Events.BulletEvents.BulletDestroyBlockEvent;
import me.Math0424.WitheredAPI.Guns.Bullets.Base.BaseBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;
import me.Math0424.WitheredAPI.Sound.SoundSystem;
import me.Math0424.WitheredAPI.Sound.SoundType;
import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@SuppressWarnings("unused")

/**
 *
 * Creates a snowball projectile
 * On hit, creates a nuke that has special effects
 *
 */

public class NukeBullet extends BaseBullet {

    public NukeBullet(Player p, Gun g) {
        super(Material.SNOWBALL, 3, p, g);
    }

    @Override
    public void genericHit(Location hit) {
        createNuke(hit);
    }

    public void createNuke(Location loc) {
        SoundSystem.playSound(loc, SoundType.NUKE_BULLET, 1, 200);
        // The three arguments are half-extents, so yield 5 scans a cube 40 blocks across. Distance
        // then splits it: an entity 3 blocks away takes the 500 damage, and one 12 away is pushed
        // and poisoned.
        for (Entity ent : loc.getWorld().getNearbyEntities(loc, getGun().getExplosiveYield() * 4, getGun().getExplosiveYield() * 4, getGun().getExplosiveYield() * 4)) {
            if (ent instanceof LivingEntity) {
                if (ent.getLocation().distance(loc) <= getGun().getExplosiveYield()) {
                    DamageUtil.setInstantDamage(500, (LivingEntity) ent, getPlayer(), getGun(), DamageExplainer.NUKE);
                } else {
                    // Pushes along the unit vector from the blast to the entity, one block per
                    // tick. The effects last 10, 30 and 5 seconds at amplifier 10 and replace
                    // existing ones.
                    ent.setVelocity(ent.getLocation().toVector().subtract(loc.toVector()).normalize());
                    ((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.POISON, 20 * 10, 10, false, false, false), true);
                    ((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 20 * 30, 10, false, false, false), true);
                    ((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20 * 5, 10, false, false, false), true);
                }
            }
            // Checked apart from the living-entity branch, so an armor stand in range takes the
            // damage and is then removed.
            if (ent.getLocation().distance(loc) <= getGun().getExplosiveYield() && (ent instanceof ArmorStand || ent instanceof Item)) {
                ent.remove();
            }
        }
        BulletDestroyBlockEvent destroyEvent = new BulletDestroyBlockEvent(getGun(), getPlayer(), this, loc.getBlock());
        Bukkit.getPluginManager().callEvent(destroyEvent);
        if (!destroyEvent.isCancelled()) {
            for (Block nukeBlock : WitheredAPIUtil.generateBlockSphere(loc, (int) getGun().getExplosiveYield(), false)) {
                nukeBlock.setType(Material.AIR);
            }
            // Runs after the air pass, so blocks returned by both spheres end as coal. The int
            // cast truncates, so a yield of 4.7 carves radius 4 and coals radius 5.
            for (Block friedBlock : WitheredAPIUtil.generateBlockSphere(loc, (int) getGun().getExplosiveYield() + 1, true)) {
                friedBlock.setType(Material.COAL_BLOCK);
            }
        }
        loc.getWorld().spawnParticle(Particle.REDSTONE, loc, 40, getGun().getExplosiveYield(), getGun().getExplosiveYield(), getGun().getExplosiveYield(), new Particle.DustOptions(Color.BLACK, 30));
    }
}
