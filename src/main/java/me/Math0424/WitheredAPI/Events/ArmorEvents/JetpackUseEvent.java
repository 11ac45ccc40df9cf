package me.Math0424.WitheredAPI.Events.ArmorEvents;

import me.Math0424.WitheredAPI.Armor.Type.Jetpack;
import me.Math0424.WitheredAPI.Events.WitheredEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class JetpackUseEvent extends WitheredEvent {

    private static final HandlerList handlers = new HandlerList();
    private final Jetpack jetpack;

    public JetpackUseEvent(Jetpack jetpack, Player player) {
        super(player);
        this.jetpack = jetpack;
    }

    public Jetpack getJetpack() {
        return jetpack;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
