/*
 * Bullet whose displayed item is a random material, picked once at creation and again on each
 * ticked call, so its look keeps changing in flight.
 */
package me.Math0424.WitheredAPI.Guns.Bullets.Regular;

import me.Math0424.WitheredAPI.Guns.Bullets.Base.RegularBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;
import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RandomBullet extends RegularBullet {

    public RandomBullet(Player player, Gun gun) {
        super(Material.values()[WitheredAPIUtil.random(Material.values().length)], 1, player, gun);
    }

    @Override
    public void ticked() {
        // Builds a fresh NMS item copy from a newly drawn material on every call.
        setItem(CraftItemStack.asNMSCopy(new ItemStack(Material.values()[WitheredAPIUtil.random(Material.values().length)])));
    }
}
