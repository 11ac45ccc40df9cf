package me.Math0424.WitheredAPI.Grenades.Types;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SingularityGrenade {

    /**
     * The players a singularity holds, each with the centre that holds it.
     */
    private static final HashMap<Player, Location> inSingularity = new HashMap<>();

    public static HashMap<Player, Location> getInSingularity() {
        return inSingularity;
    }
}
