package me.Math0424.WitheredAPI.Events.BulletEvents;

import me.Math0424.WitheredAPI.Guns.Gun.Gun;
import me.Math0424.WitheredAPI.Events.WitheredEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.entity.LivingEntity;

public class BulletHitEntityEvent extends WitheredEvent {

    private static final HandlerList handlers = new HandlerList();
    private final LivingEntity entity;
    private final Gun gun;

    public BulletHitEntityEvent(LivingEntity entity, Gun gun, Player player) {
        super(player);
        this.entity = entity;
        this.gun = gun;
    }

    public LivingEntity getEntity() {
        return entity;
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
