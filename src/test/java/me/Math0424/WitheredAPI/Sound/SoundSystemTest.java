/*
 * Exercises SoundSystem against the sounds each player and world record: who hears a sound and
 * from where, by distance and range; casing sounds that follow shots on later ticks, soft or hard
 * by the block underfoot; and placement of non-distant and random distant sounds.
 */
package me.Math0424.WitheredAPI.Sound;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.Math0424.WitheredAPI.TestServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SoundSystemTest {

    /** What each player heard; "@10" marks a sound moved to 10 blocks from the listener. */
    static String heard(Player p, Location from) {
        // A sound played exactly at from adds only its name; otherwise its rounded distance from
        // the listener follows, as in "bullet_impact@10".
        return p.heard.stream().map(s -> s.what + (s.where.distance(from) < 1e-9 ? ""
                : "@" + Math.round(s.where.distance(p.getLocation())))).collect(Collectors.joining(" "));
    }

    /**
     * Counts sounds played into the world as a whole, which is where casing sounds are expected.
     */
    static long casings(World w, String what) {
        return w.shown.stream().filter(s -> s.what.equals(what)).count();
    }

    @Test
    void playSoundReachesEachPlayerByDistanceBand() {
        CraftWorld w = TestServer.world();
        Location at = new Location(w, 0, 0, 0);
        List<Player> players = Arrays.stream(new int[] {10, 40, 70, 150, 250, 350})
                .mapToObj(x -> (Player) TestServer.join(w, x, 0, 0)).collect(Collectors.toList());
        SoundSystem.playSound(at, SoundType.SHOTGUN, 1, 300);
        SoundSystem.playSound(at, SoundType.BULLET_IMPACT, 1, 50);
        // At 10 both sounds come from the source; at 40, inside the impact's range of 50, the
        // impact moves to 10 blocks off; from 70 on only the shotgun is heard, moved to 10 blocks
        // and named close, nearby or far by distance; at 350, beyond 300, nothing.
        assertEquals(Arrays.asList("shotgun_close bullet_impact", "shotgun_close bullet_impact@10", "shotgun_close@10",
                "shotgun_nearby@10", "shotgun_far@10", ""), players.stream().map(p -> heard(p, at)).collect(Collectors.toList()));
    }

    @Test
    void fireGunSoundPlaysTheShotThenOneRunOfCasingsSoftOrHardByTheBlockUnderfoot() {
        CraftWorld w = TestServer.world();
        Player p = TestServer.join(w, 0, 1, 0);
        w.getBlockAt(0, 0, 0).setType(Material.STONE);
        SoundSystem.fireGunSound(p, SoundType.SHOTGUN, 1, 300);
        // Two shots one tick apart; the counts below show they yield one run of casings, not two.
        TestServer.server.tick(1);
        SoundSystem.fireGunSound(p, SoundType.SHOTGUN, 1, 300);
        TestServer.server.tick(1);
        assertEquals("shotgun_close shotgun_close", heard(p, p.getLocation()));
        assertEquals(0, casings(w, "shell_casing_hard"));
        TestServer.server.tick(20);
        assertEquals(1, casings(w, "shell_casing_hard"));
        // The block at y=0, under a player at y=1, picks the casing sound; sand gives the soft
        // variant.
        w.getBlockAt(0, 0, 0).setType(Material.SAND);
        SoundSystem.fireGunSound(p, SoundType.LARGE_PISTOL, 1, 300);
        TestServer.server.tick(3);
        assertEquals(1, casings(w, "bullet_casing_small_soft"));
    }

    @Test
    void nonDistantSoundAtThePlayerAndRandomDistantSoundAround() {
        CraftWorld w = TestServer.world();
        Player p = TestServer.join(w, 0, 0, 0);
        SoundSystem.playNonDistantSound(p, SoundType.LASER_GUN, 2);
        SoundSystem.playRandomDistantSound("thunder", 1, p);
        assertEquals("laser_gun", p.heard.get(0).what);
        assertEquals(0, p.heard.get(0).where.distance(p.getLocation()));
        Location l = p.heard.get(1).where;
        assertEquals("thunder", p.heard.get(1).what);
        // The random distant sound lands within 50 blocks on x and z, at a height from 0 up to 20.
        assertTrue(Math.abs(l.getX()) < 50 && Math.abs(l.getZ()) < 50 && l.getY() >= 0 && l.getY() < 20);
        assertEquals(2, p.heard.get(0).pitch);
    }
}
