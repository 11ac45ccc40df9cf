package me.Math0424.WitheredAPI.Guns.Bullets.Regular;

import me.Math0424.WitheredAPI.Guns.Bullets.Base.RegularBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AcidBullet extends RegularBullet {

    public AcidBullet(Player player, Gun gun) {
        super(Material.SLIME_BALL, 1, player, gun);
    }

    /**
     * The base hit, then five seconds of poison.
     */
    @Override
    public boolean entityHit(LivingEntity e) {
        super.entityHit(e);
        e.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 1, false, false, false), true);
        return true;
    }
}
