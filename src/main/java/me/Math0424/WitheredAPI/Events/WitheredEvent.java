package me.Math0424.WitheredAPI.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * A cancellable event about what a player's weapon or armor does.
 */
public abstract class WitheredEvent extends Event implements Cancellable {

    private final Player player;
    private boolean cancelled;

    public WitheredEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
