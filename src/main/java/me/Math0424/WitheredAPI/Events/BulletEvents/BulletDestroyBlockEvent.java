package me.Math0424.WitheredAPI.Events.BulletEvents;

import me.Math0424.WitheredAPI.Guns.Bullets.Base.BaseBullet;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;
import me.Math0424.WitheredAPI.Events.WitheredEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.block.Block;

public class BulletDestroyBlockEvent extends WitheredEvent {

    private static final HandlerList handlers = new HandlerList();
    private final Gun gun;
    private final BaseBullet bullet;
    private final Block block;

    public BulletDestroyBlockEvent(Gun gun, Player player, BaseBullet bullet, Block block) {
        super(player);
        this.gun = gun;
        this.bullet = bullet;
        this.block = block;
    }

    public Gun getGun() {
        return gun;
    }

    public BaseBullet getBullet() {
        return bullet;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
