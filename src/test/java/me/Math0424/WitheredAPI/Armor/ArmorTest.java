/*
 * Exercises the armor items on the test server: each test builds an Armor, puts it in the slot its
 * type needs on a freshly joined player, then fires move or flight-toggle events through the
 * plugin manager and checks the resulting velocity, durability and flight state. A listener
 * registered once in the static block reads two static fields shared by all tests: it cancels
 * speed-boot use for whichever player is in canceller, and it stores the latest ArmorFailEvent in
 * failed, so a test that sets canceller must clear it afterwards.
 */
package me.Math0424.WitheredAPI.Armor;

import static me.Math0424.WitheredAPI.Armor.Type.ArmorType.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import me.Math0424.WitheredAPI.Armor.Type.ArmorType;
import me.Math0424.WitheredAPI.Events.ArmorEvents.*;
import me.Math0424.WitheredAPI.Grenades.Types.SingularityGrenade;
import me.Math0424.WitheredAPI.TestServer;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

public class ArmorTest implements Listener {

    /**
     * Player whose speed-boot uses get cancelled; while null, no player matches and nothing is
     * cancelled.
     */
    static Player canceller;
    /**
     * Latest fail event seen; tests set it to null before a move to tell whether that move raised
     * one.
     */
    static ArmorFailEvent failed;

    static {
        TestServer.server.getPluginManager().registerEvents(new ArmorTest(), TestServer.plugin);
    }

    @EventHandler
    public void onUse(SpeedBootsUseEvent e) {
        e.setCancelled(e.getPlayer() == canceller);
    }

    @EventHandler
    public void onFail(ArmorFailEvent e) {
        failed = e;
    }

    // Max damage of the material over uses gives 3 damage per use; max height 60.
    static Armor armor(String name, ArmorType t, Material m, int uses) {
        // Iron pieces give the 3 per use: chestplate 240/80, boots 195/65, leggings 225/75; the 7
        // is what the first test expects as custom model data.
        return new Armor("§a" + name, t, m, 7, 1.0, 0.5, 60, "", uses, 1, 1);
    }

    static Player wearing(Armor a, double y) {
        Player p = TestServer.join(TestServer.world(), 0, y, 0);
        PlayerInventory v = p.getInventory();
        // The slot follows the type: jetpack to the chest, speed boots to the feet, anything else
        // to the legs.
        if (a.getArmorType() == JETPACK) v.setChestplate(a.getItemStack());
        else if (a.getArmorType() == SPEEDBOOTS) v.setBoots(a.getItemStack());
        else v.setLeggings(a.getItemStack());
        return p;
    }

    static void move(Player p, double dy) {
        // Only fires the event, from the current location to one dy higher; a dy of 0 is a level
        // move.
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(p, p.getLocation(), p.getLocation().add(0, dy, 0)));
    }

    static void assertVelocity(Player p, double x, double y, double z) {
        Vector v = p.getVelocity();
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.getX(), v.getY(), v.getZ()}, 1e-9);
    }

    @Test
    void itemIsNamedModelledWithAttributesHiddenAndFoundByName() {
        Armor a = armor("ArmorTest1", JETPACK, IRON_CHESTPLATE, 80);
        ItemMeta m = a.getItemStack().getItemMeta();
        assertEquals("§aArmorTest1", m.getDisplayName());
        assertEquals(7, m.getCustomModelData());
        assertTrue(m.getItemFlags().contains(ItemFlag.HIDE_ATTRIBUTES));
        assertSame(a, Armor.getByName("ArmorTest1"));
        assertSame(a, Armor.getByName("§cArmorTest1"));
        assertNull(Armor.getByName("ArmorTest0"));
    }

    @Test
    void jetpackLiftsSneakingAirbornePlayerButNotInSingularity() {
        Player p = wearing(armor("ArmorTest2", JETPACK, IRON_CHESTPLATE, 80), 50);
        p.setSneaking(true);
        move(p, 1);
        assertVelocity(p, 0, 0.5, 2);
        assertEquals(3, p.getInventory().getChestplate().getDurability());
        // While the player is in the singularity map the move gives no lift, so the velocity stays
        // what the first lift set; the entry is removed again so no later test sees it.
        SingularityGrenade.getInSingularity().put(p, p.getLocation());
        move(p, 1);
        SingularityGrenade.getInSingularity().remove(p);
        assertVelocity(p, 0, 0.5, 2);
    }

    @Test
    void jetpackGivesNothingAboveMaxHeightOrOnLevelMove() {
        // Starts at 60.5, above the height limit of 60 set by the helper, then sits at exactly 60
        // for a level move; neither case lifts or wears the chestplate.
        Player p = wearing(armor("ArmorTest7", JETPACK, IRON_CHESTPLATE, 80), 60.5);
        p.setSneaking(true);
        move(p, 1);
        p.teleport(new Location(p.getWorld(), 0, 60, 0));
        move(p, 0);
        assertVelocity(p, 0, 0, 0);
        assertEquals(0, p.getInventory().getChestplate().getDurability());
    }

    @Test
    void speedBootsPushSprintingGroundedPlayer() {
        Player p = wearing(armor("ArmorTest3", SPEEDBOOTS, IRON_BOOTS, 65), 50);
        p.setOnGround(true);
        p.setSprinting(true);
        p.setVelocity(new Vector(0.2, 0.3, 0));
        move(p, 0);
        // The push keeps x at 0.2, zeroes y and sets z to 1, with one use of wear.
        assertVelocity(p, 0.2, 0, 1);
        assertEquals(3, p.getInventory().getBoots().getDurability());
    }

    @Test
    void powerLegsOfferFlightAboveSolidGroundAndLaunchOnToggle() {
        // At 49.6 the player is 0.6 above the top of the block at y 48, so flight is offered only
        // once that block is solid.
        Player p = wearing(armor("ArmorTest4", POWERLEGS, IRON_LEGGINGS, 75), 49.6);
        move(p, 0);
        assertFalse(p.getAllowFlight());
        p.getWorld().getBlockAt(0, 48, 0).setType(STONE);
        move(p, 0);
        assertTrue(p.getAllowFlight());
        PlayerToggleFlightEvent e = new PlayerToggleFlightEvent(p, true);
        Bukkit.getPluginManager().callEvent(e);
        // The toggle is cancelled, flight is taken away, the player is launched and the launch
        // costs one use of wear.
        assertTrue(e.isCancelled());
        assertFalse(p.getAllowFlight());
        assertVelocity(p, 0, 1, 0.5);
        assertEquals(3, p.getInventory().getLeggings().getDurability());
    }

    @Test
    void cancelledUseStopsPushAndFailEventsComeAtCheckedDamage() {
        Armor a = armor("ArmorTest5", SPEEDBOOTS, IRON_BOOTS, 65);
        // Assigning canceller makes the listener cancel this player's boot use, so neither push
        // nor wear happens.
        Player p = canceller = wearing(a, 50);
        ItemStack boots = p.getInventory().getBoots();
        p.setOnGround(true);
        p.setSprinting(true);
        move(p, 0);
        assertVelocity(p, 0, 0, 0);
        assertEquals(0, boots.getDurability());
        // Cleared so later moves and other tests are not cancelled.
        canceller = null;
        // With 3 per use out of 195, a use from 132 raises ALMOSTOUT, and a use from 189 raises
        // BROKE and leaves the boots at 192.
        boots.setDurability((short) 132);
        move(p, 0);
        assertSame(a, failed.getArmor());
        assertEquals(ArmorFailReason.ALMOSTOUT, failed.getReason());
        boots.setDurability((short) 189);
        move(p, 0);
        assertEquals(ArmorFailReason.BROKE, failed.getReason());
        assertEquals(192, boots.getDurability());
    }

    @Test
    void fractionalWearLastsExactlyItsUsesAndStillWarns() {
        // With 100 uses the wear per use is fractional, 2.4 on the chestplate and 1.95 on the
        // boots; sneaking, sprinting and ground state are set so each type acts on every rising
        // move.
        for (ArmorType t : new ArmorType[] {JETPACK, SPEEDBOOTS}) {
            Armor a = armor("ArmorTest8" + t, t, t == JETPACK ? IRON_CHESTPLATE : IRON_BOOTS, 100);
            Player p = wearing(a, 50);
            p.setSneaking(true);
            p.setSprinting(true);
            p.setOnGround(t == SPEEDBOOTS);
            List<String> warned = new ArrayList<>();
            for (int use = 1; use <= 101; use++) {
                failed = null;
                move(p, 1);
                if (failed != null) warned.add(use + " " + failed.getReason());
            }
            // Expected warnings are ALMOSTOUT at use 50 for the jetpack or 80 for the boots and
            // BROKE at use 99; moves 100 and 101 raise nothing, and the item ends at the Armor's
            // own durability.
            assertEquals(Arrays.asList((t == JETPACK ? 50 : 80) + " ALMOSTOUT", "99 BROKE"), warned);
            assertEquals(a.getDurability(), (t == JETPACK ? p.getInventory().getChestplate() : p.getInventory().getBoots()).getDurability());
        }
    }

    @Test
    void armorIsUsableOnlyWhileOneMoreUseStaysWithinMaxDamage() {
        Armor a = armor("ArmorTest6", JETPACK, IRON_CHESTPLATE, 80);
        ItemStack i = a.getItemStack();
        // 237 plus one use of 3 is 240, the chestplate's maximum, so it is still usable; from 238
        // one use would reach 241.
        i.setDurability((short) 237);
        assertTrue(JETPACK.getBaseArmor().canUseArmor(a, i));
        i.setDurability((short) 238);
        assertFalse(JETPACK.getBaseArmor().canUseArmor(a, i));
    }
}
