/*
 * Bullet drawn as a fire charge item whose entity hits deal fire damage instead of plain bullet
 * damage.
 */
package me.Math0424.WitheredAPI.Guns.Bullets.Regular;

import me.Math0424.WitheredAPI.DamageHandler.DamageUtil;
import me.Math0424.WitheredAPI.Guns.Bullets.Base.RegularBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class FlameBullet extends RegularBullet {

	public FlameBullet(Player player, Gun gun) {
		super(Material.FIRE_CHARGE, 1, player, gun);
		setOnFire(5000);
	}

	@Override
	public boolean blockHit(Location hit, Block hitB) {
		// Base block handling runs only when the block at the hit point is passable, while every
		// block hit still plays the hiss below.
		if (hit.getBlock().isPassable()) {
			super.blockHit(hit, hitB);
		}
		hitB.getWorld().playSound(hitB.getLocation(), Sound.BLOCK_FIRE_EXTINGUISH, 1.0F,
				3.0F);
		return true;
	}

	@Override
	public boolean entityHit(LivingEntity e) {
		// super.entityHit is not called, so the gun's bullet damage goes only through the
		// fire-damage path, followed by 25 redstone-block crack particles.
		DamageUtil.setFireDamage(getGun().getBulletDamage(), e, getPlayer(), getGun());
		getBukkitEntity().getLocation().getWorld().spawnParticle(Particle.BLOCK_CRACK,
				getBukkitEntity().getLocation(), 25, Material.REDSTONE_BLOCK.createBlockData());
		return true;
	}

}
