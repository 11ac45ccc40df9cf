package me.Math0424.WitheredAPI.Events.BulletEvents;

import me.Math0424.WitheredAPI.Guns.Gun.Gun;
import me.Math0424.WitheredAPI.Events.WitheredEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.block.Block;

public class BulletHitBlockEvent extends WitheredEvent {

    private static final HandlerList handlers = new HandlerList();
    private final Block block;
    private final Gun gun;

    public BulletHitBlockEvent(Block block, Gun gun, Player player) {
        super(player);
        this.block = block;
        this.gun = gun;
    }

    public Block getBlock() {
        return block;
    }

    public Gun getGun() {
        return gun;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
