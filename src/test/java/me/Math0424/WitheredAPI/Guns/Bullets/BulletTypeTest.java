/*
 * Fires each bullet type on the test server and checks where its effects land. Guns come from an
 * anonymous IGun whose damage, falloff, bullet count, yield and drop are parameters. Shooters and
 * targets are spawned in a fresh world, and the server is ticked so projectiles fly. Hits are read
 * from health, potion effects, blocks, the world's shown records and each player's heard records.
 * A Canceller registered once in the static block cancels every WitheredEvent whose player is in
 * its static world, which one test switches between null and its own world.
 */
package me.Math0424.WitheredAPI.Guns.Bullets;

import static me.Math0424.WitheredAPI.Guns.Bullets.BulletType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import me.Math0424.WitheredAPI.Events.WitheredEvent;
import me.Math0424.WitheredAPI.Guns.Attachments.Attachment;
import me.Math0424.WitheredAPI.Guns.Attachments.AttachmentValues;
import me.Math0424.WitheredAPI.Guns.Gun.FireType;
import me.Math0424.WitheredAPI.Guns.Gun.Gun;
import me.Math0424.WitheredAPI.Guns.Gun.IGun;
import me.Math0424.WitheredAPI.Sound.SoundType;
import me.Math0424.WitheredAPI.TestServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class BulletTypeTest {

    /** Cancels every bullet event of the shooters in one world. */
    public static class Canceller implements Listener {
        /**
         * While null it matches no shooter's world, so nothing is cancelled.
         */
        static World world;

        @EventHandler
        public void on(WitheredEvent e) {
            if (e.getPlayer().getWorld() == world) {
                e.setCancelled(true);
            }
        }
    }

    static {
        TestServer.server.getPluginManager().registerEvents(new Canceller(), TestServer.plugin);
    }

    static Gun gun(BulletType type, double damage, double falloff, int count, float yield) {
        return gun(type, damage, falloff, count, yield, 0);
    }

    /** Head-shot damage is twice the damage; no spread; speed 2, a hit-scan range of 20. */
    static Gun gun(BulletType type, double damage, double falloff, int count, float yield, double drop) {
        // Each call registers a separate IGun.
        Gun g = IGun.register(new IGun() {
            public List<String> illegalAttachmentClassifiers() { return new ArrayList<>(); }
            public List<Attachment> attachments() { return new ArrayList<>(); }
            public String name() { return "test"; }
            public int modelId() { return 1; }
            public String ammoId() { return "ammo"; }
            public int maxAmmoCount() { return 30; }
            public double bulletDrop() { return drop; }
            public double bulletSpeed() { return type == LASER || type == ELECTRIC ? 20 : 2; }
            public double bulletDamage() { return damage; }
            public double bulletHeadShotDamage() { return damage * 2; }
            public double bulletFalloff() { return falloff; }
            public int bulletSpread() { return 0; }
            public int bulletCount() { return count; }
            public int reloadRate() { return 1; }
            public int fireRate() { return 1; }
            public int maxBurstRoundCount() { return 1; }
            public int bulletsPerReload() { return 1; }
            public int ammoPerReload() { return 1; }
            public boolean isPrimaryGun() { return true; }
            public float explosiveYield() { return yield; }
            public BulletType bulletType() { return type; }
            public SoundType fireSound() { return SoundType.SHOTGUN; }
            public FireType fireType() { return FireType.values()[0]; }
            public float firePitch() { return 1; }
            public int fireVolume() { return 1; }
        });
        g.getModifiers().put(AttachmentValues.HIT_NOTIFY, 1.0);
        return g;
    }

    static LivingEntity target(World w, double x, double y, double z) {
        return w.spawn(new Location(w, x, y, z), LivingEntity.class);
    }

    static boolean shown(World w, String what) {
        return w.shown.stream().anyMatch(s -> s.what.equals(what));
    }

    static boolean heard(Player p, String what) {
        return p.heard.stream().anyMatch(s -> s.what.equals(what));
    }

    @ParameterizedTest
    @EnumSource(names = {"REGULAR", "SNIPER", "TRACER", "FLAME", "RANDOM", "ACID", "GRENADE", "GRENADELAUNCHER", "ROCKET",
            "TRACKERROCKET", "TELEPORT", "ZEUS", "NUKE"})
    void projectileShowsItsEffectWhereItHits(BulletType type) {
        CraftWorld w = TestServer.world();
        // The tracker rocket is aimed 30 degrees off and has to turn to the target.
        Player p = TestServer.join(w, 0, 0, 0), t = TestServer.join(w, 0, 0, 10);
        p.teleport(new Location(w, 0, 0, 0, type == TRACKERROCKET ? 30 : 0, 0));
        // Stone at (1,1,9), which the NUKE case expects to be turned to air.
        w.getBlockAt(1, 1, 9).setType(Material.STONE);
        // Damage 5, no falloff, one bullet and yield 3.
        type.fire(p, gun(type, 5, 0, 1, 3));
        TestServer.server.tick(10);
        switch (type) {
            case TRACER: assertTrue(t.hasPotionEffect(PotionEffectType.GLOWING)); return;
            case TELEPORT: assertEquals(9.7, p.getLocation().getZ(), 0.01); return;
            case ZEUS: assertTrue(shown(w, "lightning")); return;
            case NUKE:
                assertEquals(Material.AIR, w.getBlockAt(1, 1, 9).getType());
                assertEquals(Material.COAL_BLOCK, w.getBlockAt(0, 4, 9).getType());
                assertTrue(heard(p, "nuke_bullet_close"));
                break;
            // The target 10 blocks ahead at shooter height loses 10, the head-shot damage of twice
            // 5.
            case REGULAR: assertEquals(10, t.getHealth()); assertTrue(heard(p, "ENTITY_ARROW_HIT_PLAYER")); break;
            case SNIPER: assertTrue(t.hasPotionEffect(PotionEffectType.SLOW)); break;
            case ACID: assertTrue(t.hasPotionEffect(PotionEffectType.POISON)); break;
            case FLAME: assertTrue(t.getFireTicks() > 0); break;
            case RANDOM: break;
            default: assertTrue(shown(w, "explosion"));
        }
        // Cases that break rather than return must also leave the target hurt and the shooter
        // credited as killer; RANDOM checks only this.
        assertTrue(t.getHealth() < 20);
        assertSame(p, t.getKiller());
    }

    @Test
    void headShotBodyShotFalloffNeverBelowNothingAndBulletCount() {
        CraftWorld w = TestServer.world();
        LivingEntity head = target(w, 0, 0, 10), body = target(w, 4, 0.5, 10), far = target(w, -4, 0, 10);
        // Damage 2, head shot 4, three bullets. With falloff 0.1 the head target 10 away takes 3 *
        // (4 - 0.1 * 10) = 9, and the body target, 0.5 higher and sqrt(100.25) away, takes body
        // damage less falloff. The third gun's falloff of 1 over 10 blocks exceeds its damage, and
        // the far target stays at 20 rather than gaining health.
        REGULAR.fire(TestServer.join(w, 0, 0, 0), gun(REGULAR, 2, 0.1, 3, 0));
        REGULAR.fire(TestServer.join(w, 4, 0, 0), gun(REGULAR, 2, 0.1, 3, 0));
        REGULAR.fire(TestServer.join(w, -4, 0, 0), gun(REGULAR, 2, 1, 3, 0));
        TestServer.server.tick(10);
        assertEquals(20 - 3 * (4 - 1), head.getHealth(), 1e-9);
        assertEquals(20 - 3 * (2 - 0.1 * Math.sqrt(100.25)), body.getHealth(), 1e-9);
        assertEquals(20, far.getHealth());
    }

    @Test
    void explosionDamageFallsOffToNothingAtTheRadius() {
        CraftWorld w = TestServer.world();
        Player p = TestServer.join(w, 0, 0, 0);
        w.getBlockAt(0, 1, 10).setType(Material.STONE);
        LivingEntity near = target(w, 0, 0, 11), far = target(w, 2, 0, 11), out = target(w, 4, 0, 11);
        ROCKET.fire(p, gun(ROCKET, 8, 0, 1, 4));
        TestServer.server.tick(10);
        // The blast point is the first explosion recorded by the world.
        Location at = w.shown.stream().filter(s -> s.what.equals("explosion")).findFirst().get().where;
        // Damage 8 is scaled by 1 - d/4, with the yield 4 as radius: a target 2 away would lose 4,
        // and the one at x 4 is outside the radius and untouched.
        assertEquals(20 - 8 * (1 - near.getLocation().distance(at) / 4), near.getHealth(), 1e-9);
        assertEquals(20 - 8 * (1 - far.getLocation().distance(at) / 4), far.getHealth(), 1e-9);
        assertEquals(20, out.getHealth());
        assertSame(p, far.getKiller());
    }

    @Test
    void hitScanHitsAtOnceAndElectricAlsoLivingEntitiesInTheWater() {
        CraftWorld w = TestServer.world();
        Player p = TestServer.join(w, 0, 0, 0);
        LivingEntity t = target(w, 0, 0, 7), wet = target(w, 2, 0, 7), dry = target(w, -2, 0, 7);
        w.getBlockAt(0, 0, 7).setType(Material.WATER);
        w.getBlockAt(2, 0, 7).setType(Material.WATER);
        w.getBlockAt(-2, 3, 7).setType(Material.STONE);
        LASER.fire(p, gun(LASER, 3, 0, 1, 0));
        // Hit-scan damage is applied during fire itself, with no tick: 20 - 3 = 17.
        assertEquals(17, t.getHealth());
        assertEquals(20, wet.getHealth());
        ELECTRIC.fire(p, gun(ELECTRIC, 3, 0, 1, 0));
        // Electric takes the target in the water from 17 to 11, twice the damage of 3; the other
        // wet entity loses 3 and the dry one keeps 20.
        assertEquals(11, t.getHealth());
        assertEquals(17, wet.getHealth());
        assertEquals(20, dry.getHealth());
        assertSame(p, wet.getKiller());
    }

    @Test
    void cancellingBulletEventsStopsTheirEffects() {
        // Pass 0 runs with nothing cancelled, and pass 1 runs in a fresh world set as Canceller's,
        // expecting no damage, no bullet_impact sound and the stone at (0,1,10) left standing.
        for (int cancel = 0; cancel < 2; cancel++) {
            CraftWorld w = TestServer.world();
            Canceller.world = cancel == 1 ? w : null;
            Player p = TestServer.join(w, 0, 0, 0);
            LivingEntity t = target(w, 0, 0, 5);
            w.getBlockAt(0, 1, 10).setType(Material.STONE);
            REGULAR.fire(p, gun(REGULAR, 2, 0, 1, 0));
            TestServer.server.tick(5);
            // Removing the target leaves the later shots nothing in their path before the stone.
            t.remove();
            REGULAR.fire(p, gun(REGULAR, 2, 0, 1, 0));
            TestServer.server.tick(10);
            NUKE.fire(p, gun(NUKE, 2, 0, 1, 2));
            TestServer.server.tick(10);
            assertEquals(cancel == 0, t.getHealth() < 20);
            assertEquals(cancel == 0, heard(p, "bullet_impact"));
            assertEquals(cancel == 0, w.getBlockAt(0, 1, 10).getType() == Material.AIR);
        }
    }

    @Test
    void wallShotLandsOnTheWallAndMissedBulletsGoBelowTheWorld() {
        CraftWorld w = TestServer.world();
        Player p = TestServer.join(w, 0.5, 64, 0.5);
        for (int x = -3; x <= 3; x++) {
            for (int y = 50; y < 80; y++) {
                w.getBlockAt(x, y, 9).setType(Material.STONE);
            }
        }
        TELEPORT.fire(p, gun(TELEPORT, 2, 0, 1, 0));
        TestServer.server.tick(10);
        // The teleport shot stops at the wall's face, so the shooter ends at exactly z 9.
        assertEquals(9, p.getLocation().getZ(), 1e-9);
        w = TestServer.world();
        p = TestServer.join(w, 0.5, 64, 0.5);
        REGULAR.fire(p, gun(REGULAR, 2, 0, 3, 0, 0.1));
        // In this world with no wall, three dropping bullets fly forward and a grenade goes almost
        // straight up at pitch -80.
        p.teleport(new Location(w, 0.5, 64, 0.5, 0, -80));
        GRENADE.fire(p, gun(GRENADE, 2, 0, 1, 0, 0.2));
        TestServer.server.tick(1);
        // One tick in, the shooter plus three bullets and one grenade make five entities; after
        // 100 more ticks only the shooter is left.
        assertEquals(5, w.getEntities().size());
        TestServer.server.tick(100);
        assertEquals(1, w.getEntities().size());
    }

    @Test
    void smartAndNoneFireNothing() {
        CraftWorld w = TestServer.world();
        Player p = TestServer.join(w, 0, 0, 0);
        SMART.fire(p, gun(SMART, 2, 0, 1, 0));
        NONE.fire(p, gun(NONE, 2, 0, 1, 0));
        // SMART and NONE spawn nothing, leaving only the shooter.
        assertEquals(1, w.getEntities().size());
    }
}
