/*
 * Plays weapon sounds to every player in a world, choosing the volume and the apparent source by
 * each listener's distance from the shot. A gun shot can also schedule a short sequence of
 * follow-up sounds, such as casings, played under the shooter's feet. Casing sounds pick a soft or
 * hard variant from the block they land on. hasPostNoise allows only one such sequence per player
 * at a time. Far listeners hear a cue placed 10 blocks away from them, pointing toward the source.
 */
package me.Math0424.WitheredAPI.Sound;

import java.util.ArrayList;

import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;
import me.Math0424.WitheredAPI.WitheredAPI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class SoundSystem {

    /**
     * Block types that make casing sounds play their "_soft" variant instead of "_hard".
     */
    private final static ArrayList<Material> softBlocks = new ArrayList<>();
    /**
     * Players whose follow-up sequence is still running; fireGunSound adds them and the task
     * removes them after the last sound.
     */
    public static ArrayList<Player> hasPostNoise = new ArrayList<>();

    static {
        softBlocks.addAll(Tag.SAND.getValues());
        softBlocks.addAll(Tag.CARPETS.getValues());
        softBlocks.addAll(Tag.WOOL.getValues());
        softBlocks.addAll(Tag.BAMBOO_PLANTABLE_ON.getValues());
        softBlocks.addAll(Tag.BEDS.getValues());
        softBlocks.add(Material.GRASS_BLOCK);
        softBlocks.add(Material.GRASS_PATH);
        softBlocks.add(Material.BONE_BLOCK);
        softBlocks.add(Material.COAL_BLOCK);
    }

    /**
     * The main sound always plays; the follow-up sequence is skipped when there are no post sounds
     * or one is already running for this player.
     */
    public static void fireGunSound(Player p, SoundType sound, float pitch, double range) {
        playSound(p.getLocation(), sound, pitch, range);
        if (sound.getPostSound().length == 0 || hasPostNoise.contains(p)) return;
        hasPostNoise.add(p);
        new BukkitRunnable() {
            int current = 0;
            @Override
            public void run() {
                // The location is read again on each run, so casings land one block below wherever
                // the shooter is now.
                playPostSound(p.getLocation().subtract(0,1,0), sound.getPostSound()[current]);
                // Example: LARGE_AUTOMATIC has one post sound, so index 0 plays and the task stops
                // on that same run.
                if (current == sound.getPostSound().length - 1) {
                    cancel();
                    hasPostNoise.remove(p);
                    return;
                }
                current++;
            }
        }.runTaskTimer(WitheredAPI.getPlugin(), 3, 5);
    }

    /**
     * For sounds without distance bands and range 100: a player 20 away hears it at the source at
     * volume 4, a player 60 away gets the directional cue, and a player 120 away hears nothing.
     */
    public static void playSound(Location loc, SoundType sound, float pitch, double range) {
        String name = sound.name().toLowerCase();
        if (sound.hasDistance()) {
            playShotSound(loc, pitch, range, name + "_close", name + "_nearby", name + "_far");
        } else {
            for (Player p : loc.getWorld().getPlayers()) {
                double dist = p.getLocation().distance(loc);
                if (dist < Math.min(30, range)) {
                    p.playSound(loc, name, 4, pitch);
                } else if (dist < range) {
                    playDistantSound(name, pitch, p, loc);
                }
            }
        }
    }

    private static void playPostSound(Location loc, SoundType sound) {
        // Casing sounds play nothing on passable blocks that are not soft, such as air.
        if (sound == SoundType.BULLET_CASING_SMALL || sound == SoundType.BULLET_CASING_LARGE || sound == SoundType.SHELL_CASING) {
            if (softBlocks.contains(loc.getBlock().getType())) {
                loc.getWorld().playSound(loc, sound.name().toLowerCase() + "_soft", 1, sound.getPitch());
            } else if (!loc.getBlock().isPassable()) {
                loc.getWorld().playSound(loc, sound.name().toLowerCase() + "_hard", 1, sound.getPitch());
            }
        } else {
            loc.getWorld().playSound(loc, sound.name().toLowerCase(), 1, sound.getPitch());
        }
    }

    /**
     * Example with range 300: under 50 the close sound plays at the source; from 50 to 99 a
     * distant close sound plays; from 99 to 198 nearby; from 198 to 300 far. With range 100, the
     * second band is never reached because 50 exceeds 33.
     */
    private static void playShotSound(Location loc, float pitch, double range, String shortRange, String mediumRange, String longRange) {
        for (Player p : loc.getWorld().getPlayers()) {
            double dist = p.getLocation().distance(loc);
            if (dist < Math.min(50, range)) {
                p.playSound(loc, shortRange, 3, pitch);
            } else if (dist < range * 0.33) {
                playDistantSound(shortRange, pitch, p, loc);
            } else if (dist < range * 0.66) {
                playDistantSound(mediumRange, pitch, p, loc);
            } else if (dist < range) {
                playDistantSound(longRange, pitch, p, loc);
            }
        }
    }

    private static void playDistantSound(String sound, float pitch, Player p, Location loc) {
        // Unit direction from the listener to the source, scaled to 10 blocks, so the quiet cue
        // comes from the right side.
        Vector playVector = loc.toVector().subtract(p.getLocation().toVector()).normalize().multiply(10);
        p.playSound(p.getLocation().add(playVector), sound, 1, pitch);
    }

    /**
     * Plays at the listener's own position with no distance bands, and ignores the enum's pitch.
     */
    public static void playNonDistantSound(Player p, SoundType sound, float pitch) {
        String name = sound.name().toLowerCase();
        p.playSound(p.getLocation(), name, 3, pitch);
    }

    /**
     * The offset comes from WitheredAPIUtil.randomPosNeg(50) on x and z and random(20) on y, so
     * the apparent source varies on each call.
     */
    public static void playRandomDistantSound(String sound, float pitch, Player p) {
        Location playSound = p.getLocation().add(WitheredAPIUtil.randomPosNeg(50),
                WitheredAPIUtil.random(20), WitheredAPIUtil.randomPosNeg(50));
        p.playSound(playSound, sound, 3, pitch);
    }


}
