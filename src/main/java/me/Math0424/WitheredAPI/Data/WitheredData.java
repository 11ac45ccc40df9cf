package me.Math0424.WitheredAPI.Data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A player's data: the player's uuid and one IWitheredData component per class. FileManager
 * saves and loads it.
 */
public class WitheredData {

    private UUID playerUUID;
    private final HashMap<Class<? extends IWitheredData>, IWitheredData> components = new HashMap<>();

    /**
     * Empty data for loading into.
     */
    public WitheredData() {
    }

    /**
     * New data for a player who has none.
     */
    public WitheredData(UUID playerUUID) {
        this.playerUUID = playerUUID;
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    /**
     * A component replaces any earlier one of its class.
     */
    public void addComponent(IWitheredData component) {
        components.put(component.getClass(), component);
    }

    public HashMap<Class<? extends IWitheredData>, IWitheredData> getComponents() {
        return components;
    }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("playerUUID", playerUUID.toString());
        return map;
    }

    public void deSerialize(Map<String, Object> map) {
        playerUUID = UUID.fromString((String) map.get("playerUUID"));
    }
}
