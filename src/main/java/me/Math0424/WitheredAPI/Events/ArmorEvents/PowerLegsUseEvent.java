package me.Math0424.WitheredAPI.Events.ArmorEvents;

import me.Math0424.WitheredAPI.Armor.Type.PowerLegs;
import me.Math0424.WitheredAPI.Events.WitheredEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PowerLegsUseEvent extends WitheredEvent {

    private static final HandlerList handlers = new HandlerList();
    private final PowerLegs powerLegs;

    public PowerLegsUseEvent(PowerLegs powerLegs, Player player) {
        super(player);
        this.powerLegs = powerLegs;
    }

    public PowerLegs getPowerLegs() {
        return powerLegs;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
