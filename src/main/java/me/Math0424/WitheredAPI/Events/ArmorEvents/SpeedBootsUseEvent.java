package me.Math0424.WitheredAPI.Events.ArmorEvents;

import me.Math0424.WitheredAPI.Armor.Type.SpeedBoots;
import me.Math0424.WitheredAPI.Events.WitheredEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class SpeedBootsUseEvent extends WitheredEvent {

    private static final HandlerList handlers = new HandlerList();
    private final SpeedBoots speedBoots;

    public SpeedBootsUseEvent(SpeedBoots speedBoots, Player player) {
        super(player);
        this.speedBoots = speedBoots;
    }

    public SpeedBoots getSpeedBoots() {
        return speedBoots;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
