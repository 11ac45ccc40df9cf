package me.Math0424.WitheredAPI.Util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;

import me.Math0424.WitheredAPI.WitheredAPI;

import net.minecraft.server.v1_16_R3.Item;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.util.CraftMagicNumbers;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class WitheredAPIUtil {

    private static final Random random = new Random();

    /**
     * Underscores become spaces and each word starts upper case; colour codes are kept and
     * skipped, so "SEMI_AUTOMATIC" gives "Semi Automatic" and "§dnew" gives "§dNew".
     */
    public static String capitalize(String s) {
        StringBuilder out = new StringBuilder();
        boolean wordStart = true;
        char[] chars = s.replace('_', ' ').toLowerCase().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ChatColor.COLOR_CHAR && i + 1 < chars.length) {
                out.append(chars[i]).append(chars[++i]);
                continue;
            }
            out.append(wordStart ? Character.toUpperCase(chars[i]) : chars[i]);
            wordStart = chars[i] == ' ';
        }
        return out.toString();
    }

    /**
     * The server keeps the stack size on the item type, so this changes it for every stack of
     * that type.
     */
    public static void setMaxStackSize(ItemStack item, int size) {
        try {
            Field field = Item.class.getDeclaredField("maxStackSize");
            field.setAccessible(true);
            field.setInt(CraftMagicNumbers.getItem(item.getType()), size);
        } catch (Exception e) {
            log(Level.SEVERE, "Unable to set the max stack size of " + item.getType());
        }
    }

    /**
     * @return 0 up to, not including, max
     */
    public static int random(int max) {
        return random.nextInt(max);
    }

    /**
     * @return -max up to max, not including either end
     */
    public static int randomPosNeg(int max) {
        return random(max) * (random.nextBoolean() ? 1 : -1);
    }

    public static void log(Level level, String message) {
        WitheredAPI.getPlugin().getLogger().log(level, message);
    }

    public static void drawColoredLine(Location from, Location to, Color color) {
        drawColoredLine(from, to.toVector().subtract(from.toVector()), from.distance(to), color);
    }

    /**
     * Dust every quarter block along the direction for the given length.
     */
    public static void drawColoredLine(Location from, Vector direction, double length, Color color) {
        Vector step = direction.clone().normalize().multiply(0.25);
        Location at = from.clone();
        for (double d = 0; d < length; d += 0.25) {
            at.getWorld().spawnParticle(Particle.REDSTONE, at, 1, new Particle.DustOptions(color, 1));
            at.add(step);
        }
    }

    /**
     * The blocks less than radius from the centre; hollow keeps only the outer shell, those at
     * least radius - 1 away.
     */
    public static List<Block> generateBlockSphere(Location center, int radius, boolean hollow) {
        List<Block> blocks = new ArrayList<>();
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    double dist = x * x + y * y + z * z;
                    if (dist < radius * radius && !(hollow && dist < (radius - 1) * (radius - 1))) {
                        blocks.add(center.getWorld().getBlockAt(center.getBlockX() + x, center.getBlockY() + y, center.getBlockZ() + z));
                    }
                }
            }
        }
        return blocks;
    }
}
