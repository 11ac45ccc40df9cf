package me.Math0424.WitheredAPI.Events.ArmorEvents;

import me.Math0424.WitheredAPI.Armor.Armor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ArmorFailEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final Armor armor;
    private final Player player;
    private final ArmorFailReason reason;

    public ArmorFailEvent(Armor armor, Player player, ArmorFailReason reason) {
        this.armor = armor;
        this.player = player;
        this.reason = reason;
    }

    public Armor getArmor() {
        return armor;
    }

    public Player getPlayer() {
        return player;
    }

    public ArmorFailReason getReason() {
        return reason;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
