// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {

    /** What the game would only show or play: sounds, particles, explosions and lightning. */
    public static final class Shown {

        public final String what;
        public final Location where;
        public final double amount;
        public final float pitch;

        public Shown(String what, Location where, double amount, float pitch) {
            this.what = what;
            this.where = where.clone();
            this.amount = amount;
            this.pitch = pitch;
        }
    }

    public final List<Shown> shown = new ArrayList<>();
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private boolean storm;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
    }

    public Block getBlockAt(Location loc) {
        return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
    }

    public int getHighestBlockYAt(int x, int z) {
        int y = -1;
        for (Block b : blocks.values()) {
            if (b.getX() == x && b.getZ() == z && b.getType().isSolid()) {
                y = Math.max(y, b.getY());
            }
        }
        return y;
    }

    /** The live list; entities leave it when removed. */
    public List<Entity> getEntities() {
        // Bukkit's CraftWorld builds a new list on each call; this stub hands out its own.
        return entities;
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player) {
                players.add((Player) e);
            }
        }
        return players;
    }

    public List<Entity> getNearbyEntities(Location loc, double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (Entity e : entities) {
            Location l = e.getLocation();
            // Tests each entity's feet position only, where Bukkit tests entity bounding boxes
            // against the box.
            if (Math.abs(l.getX() - loc.getX()) <= x && Math.abs(l.getY() - loc.getY()) <= y && Math.abs(l.getZ() - loc.getZ()) <= z) {
                near.add(e);
            }
        }
        return near;
    }

    public <T extends Entity> T spawn(Location loc, Class<T> clazz) {
        try {
            T entity = clazz.getConstructor().newInstance();
            entity.teleport(loc);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Steps along the ray to the first solid block (or liquid when fluids collide), then takes a nearer entity box. */
    public RayTraceResult rayTrace(Location start, Vector direction, double maxDistance, FluidCollisionMode fluidCollisionMode,
                                   boolean ignorePassableBlocks, double raySize, Predicate<Entity> filter) {
        Vector from = start.toVector();
        Vector dir = direction.clone().normalize();
        RayTraceResult result = null;
        double nearest = maxDistance;
        // Samples every 0.05 blocks and ignores ignorePassableBlocks; Bukkit traces block by block
        // exactly and, with SOURCE_ONLY, also hits source fluid blocks, which this stub passes
        // through.
        for (double t = 0; t <= maxDistance; t += 0.05) {
            Block b = getBlockAt(from.clone().add(dir.clone().multiply(t)).toLocation(this));
            if (!b.isPassable() || b.isLiquid() && fluidCollisionMode == FluidCollisionMode.ALWAYS) {
                // The ray enters the sample's block no later than the sample; rounding may put it a hair past.
                nearest = enter(from, dir, b.getX(), b.getY(), b.getZ(), b.getX() + 1, b.getY() + 1, b.getZ() + 1, Double.MAX_VALUE);
                nearest = nearest < 0 ? t : nearest;
                result = new RayTraceResult(from.clone().add(dir.clone().multiply(nearest)), b, null);
                break;
            }
        }
        for (Entity e : new ArrayList<>(entities)) {
            Location l = e.getLocation();
            double w = e.getWidth() / 2 + raySize;
            double t = enter(from, dir, l.getX() - w, l.getY() - raySize, l.getZ() - w, l.getX() + w, l.getY() + e.getHeight() + raySize, l.getZ() + w, nearest);
            if (t >= 0 && (filter == null || filter.test(e))) {
                nearest = t;
                result = new RayTraceResult(from.clone().add(dir.clone().multiply(t)), null, e);
            }
        }
        return result;
    }

    /** Where the ray enters the box, if it does within the limit; -1 if not. */
    private static double enter(Vector from, Vector dir, double x1, double y1, double z1, double x2, double y2, double z2, double limit) {
        double[] min = {x1, y1, z1}, max = {x2, y2, z2};
        double[] o = {from.getX(), from.getY(), from.getZ()}, d = {dir.getX(), dir.getY(), dir.getZ()};
        double enter = 0, exit = limit;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (o[i] < min[i] || o[i] > max[i]) {
                    return -1;
                }
                continue;
            }
            double t1 = (min[i] - o[i]) / d[i], t2 = (max[i] - o[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? enter : -1;
    }

    public boolean createExplosion(Location loc, float power, boolean setFire, boolean breakBlocks, Entity source) {
        // Only recorded: no blocks break, nothing is damaged or set alight, and it always returns
        // true, unlike Bukkit.
        shown.add(new Shown("explosion", loc, power, 0));
        return true;
    }

    public LightningStrike strikeLightning(Location loc) {
        shown.add(new Shown("lightning", loc, 1, 0));
        LightningStrike strike = new LightningStrike();
        strike.teleport(loc);
        return strike;
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
        shown.add(new Shown(particle.name(), location, count, 0));
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, T data) {
        // The offsets are dropped; Bukkit spreads the particles by them.
        spawnParticle(particle, location, count, data);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        playSound(location, sound.name(), volume, pitch);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        // Only recorded in shown; Bukkit plays the sound to players in range.
        shown.add(new Shown(sound, location, volume, pitch));
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    /** One server tick for every entity in the world. */
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.isDead()) {
                e.tick();
            }
        }
    }
}
