/*
 * Checks Gun items built from one fixed IGun, G. IGun.register turns G into a Gun, the Gun's item
 * holds its data, and Container.getContainerItem reads a Gun back from an item. Changes made
 * through a read Gun are written onto the same ItemStack, which the tests confirm by reading it
 * again. The shared GUN is registered once, and tests that would alter its base stats register
 * their own.
 */
package me.Math0424.WitheredAPI.Guns.Gun;

import static me.Math0424.WitheredAPI.Guns.Attachments.AttachmentValues.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import me.Math0424.WitheredAPI.Core.AutoTag;
import me.Math0424.WitheredAPI.Core.Container;
import me.Math0424.WitheredAPI.Guns.Attachments.Attachment;
import me.Math0424.WitheredAPI.Guns.Attachments.AttachmentValues;
import me.Math0424.WitheredAPI.Guns.Bullets.BulletType;
import me.Math0424.WitheredAPI.Guns.Quality;
import me.Math0424.WitheredAPI.Sound.SoundType;
import me.Math0424.WitheredAPI.TestServer;
import me.Math0424.WitheredAPI.WitheredAPI;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class GunTest {

    /**
     * Fixed stats behind the expected numbers: damage 10, spread 5, reload rate 3, fire rate 2, 8
     * bullets, 30 rounds, 4 bullets per reload, burst fire.
     */
    static class G implements IGun {
        public List<String> illegalAttachmentClassifiers() { return Arrays.asList("barrel"); }
        public List<Attachment> attachments() { return new ArrayList<>(); }
        public String name() { return "§cRifle"; }
        public int modelId() { return 7; }
        public String ammoId() { return "rifle"; }
        public int maxAmmoCount() { return 30; }
        public double bulletDrop() { return .1; }
        public double bulletSpeed() { return 4; }
        public double bulletDamage() { return 10; }
        public double bulletHeadShotDamage() { return 20; }
        public double bulletFalloff() { return .5; }
        public int bulletSpread() { return 5; }
        public int bulletCount() { return 8; }
        public int reloadRate() { return 3; }
        public int fireRate() { return 2; }
        public int maxBurstRoundCount() { return 3; }
        public int bulletsPerReload() { return 4; }
        public int ammoPerReload() { return 1; }
        public boolean isPrimaryGun() { return true; }
        public float explosiveYield() { return 1; }
        public BulletType bulletType() { return BulletType.REGULAR; }
        public SoundType fireSound() { return SoundType.MEDIUM_AUTOMATIC; }
        public FireType fireType() { return FireType.BURST_FIRE; }
        public float firePitch() { return 1; }
        public int fireVolume() { return 6; }
    }

    static final Gun GUN = IGun.register(new G());

    static { TestServer.world(); }

    static Gun read(ItemStack i) {
        return Container.getContainerItem(Gun.class, i);
    }

    /**
     * kv alternates an AttachmentValues key and a Double, so it must have an even length; an odd
     * length indexes past the end.
     */
    static Attachment att(String cls, Object... kv) {
        HashMap<AttachmentValues, Double> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((AttachmentValues) kv[i], (Double) kv[i + 1]);
        return new Attachment("§7" + cls, Material.BONE, 3, cls, m);
    }

    @Test
    void gunItemCarriesNameModelLoreFullMagazineAndReadsBack() {
        ItemStack item = GUN.getItemStack(), other = Gun.getGunItemStack(GUN, Quality.NEW);
        ItemMeta m = item.getItemMeta();
        assertEquals(Material.DIAMOND_PICKAXE, item.getType());
        assertEquals(1, item.getAmount());
        assertEquals("§cRifle", m.getDisplayName());
        assertEquals(7, m.getCustomModelData());
        // Lore lines: quality, ammo id, primary, and the fire type written the way capitalize
        // writes BURST_FIRE.
        assertEquals(Arrays.asList("§dQuality: §dNew", "§dAmmo rifle", "§ePrimary", "§9Burst Fire"), m.getLore());
        Gun g = read(item);
        Map<String, Object> want = GUN.serialize(), got = g.serialize();
        // The uuid and creation date are made per item, so they are copied into the expected map;
        // a new item starts with a full 30 rounds.
        assertNotNull(got.get("uuid"));
        want.put("uuid", got.get("uuid"));
        want.put("creationDate", got.get("creationDate"));
        want.put("ammoCount", 30);
        assertEquals(want, got);
        // isSameGun holds only for the item the Gun was read from; isSimilarGun also holds for
        // another item of the same gun and quality, but not for another quality.
        assertTrue(Gun.isSameGun(item, g) && !Gun.isSameGun(other, g));
        assertTrue(Gun.isSimilarGun(other, g));
        assertFalse(Gun.isSimilarGun(Gun.getGunItemStack(GUN, Quality.POOR), g));
        // An item with no gun data reads back as null.
        assertNull(read(new ItemStack(Material.STONE)));
    }

    @Test
    void attachmentsChangeStatsFlagsAndLoreAndConflictByClassifier() {
        Attachment scope = att("scope", BULLET_DAMAGE, 2.5, SCOPE, 4.0);
        Attachment back = Container.getContainerItem(Attachment.class, scope.getItemStack());
        assertEquals(scope.serialize(), back.serialize());
        ItemStack item = GUN.getItemStack();
        Gun g = read(item);
        g.addAttachment(back);
        g.addAttachment(att("grip", BULLET_SPREAD, -2.0));
        // Conflict is by classifier: a second scope conflicts and a mag does not.
        assertTrue(g.isConflictingAttachment(att("scope")));
        assertFalse(g.isConflictingAttachment(att("mag")));
        Gun r = read(item);
        // Read from the item again: damage 10 + 2.5 = 12.5 and spread 5 - 2 = 3, so attachment
        // changes reach the stored data.
        assertEquals(12.5, r.getBulletDamage());
        assertEquals(3, r.getBulletSpread());
        assertEquals(4.0, r.getModifiers().get(SCOPE));
        assertEquals(Arrays.asList("", "§7Attachments:", "§7 - §7scope", "§7 - §7grip"), item.getItemMeta().getLore().subList(4, 8));
        assertTrue(Gun.isSimilarGun(item, r));
        r.removeAttachment("scope");
        assertEquals(10.0, read(item).getBulletDamage());
        assertFalse(read(item).getModifiers().containsKey(SCOPE));
        // Removing one attachment drops one lore line; clearing all of them removes the section
        // and leaves the four base lines.
        assertEquals(7, item.getItemMeta().getLore().size());
        r.clearAttachments();
        assertEquals(5, read(item).getBulletSpread());
        assertEquals(4, item.getItemMeta().getLore().size());
    }

    @Test
    void startingAttachmentsAreFittedByRegister() {
        // Attachments listed by the IGun are fitted at registration, so the spread is already 5 -
        // 2 = 3.
        Gun g = read(IGun.register(new G() {
            public List<Attachment> attachments() { return Arrays.asList(att("grip", BULLET_SPREAD, -2.0)); }
        }).getItemStack());
        assertEquals("grip", g.getAttachments().get(0).getClassifier());
        assertEquals(3, g.getBulletSpread());
    }

    @Test
    void qualityRecoloursLoreAndScalesOnlyACopy() {
        ItemStack item = GUN.getItemStack();
        Gun g = read(item);
        // setQuality returns true on a change and false when that quality is already set.
        assertTrue(g.setQuality(Quality.POOR));
        assertFalse(g.setQuality(Quality.POOR));
        assertEquals("§dQuality: §4Poor", item.getItemMeta().getLore().get(0));
        assertEquals(Quality.POOR, read(item).getQuality());
        Gun p = g.getGunWithQualityApplied();
        // The quality-applied copy at POOR has spread 7, reload rate 4 and damage 5, while g keeps
        // 5, 3 and 10.
        assertEquals(Arrays.asList(7, 4, 5.0), Arrays.asList(p.getBulletSpread(), p.getReloadRate(), p.getBulletDamage()));
        assertEquals(Arrays.asList(5, 3, 10.0), Arrays.asList(g.getBulletSpread(), g.getReloadRate(), g.getBulletDamage()));
    }

    @Test
    void firingBookkeepingReachesItemDataAndDurabilityBar() {
        ItemStack item = GUN.getItemStack();
        Gun g = read(item);
        g.addToBulletsFired();
        g.addToBulletsFired();
        g.addToKills();
        Gun r = read(item);
        // Two shots of 8 bullets give 16 bullets, 2 shots, 30 - 2 = 28 rounds, burst count 2 and
        // one kill.
        assertEquals(Arrays.asList(16, 2, 28, 2, 1), Arrays.asList(r.getBulletsFired(), r.getShotsFired(),
                r.getAmmoCount(), r.getCurrentBurstCount(), r.getPlayerKills()));
        // Durability shows spent ammo: 2/30 of the diamond pickaxe's 1561 is 104.07, kept as 104;
        // at 15 rounds 780.5 gives 780, and full ammo gives 0.
        assertEquals(104, item.getDurability());
        g.setAmmoCount(15);
        assertEquals(780, item.getDurability());
        // A reload adds 4 bullets, taking 15 to 19; from 28 it stops at the maximum of 30.
        g.addToReload();
        g.resetBurstRoundCount();
        r = read(item);
        assertEquals(19, r.getAmmoCount());
        assertEquals(0, r.getCurrentBurstCount());
        g.setAmmoCount(28);
        g.addToReload();
        assertEquals(30, read(item).getAmmoCount());
        assertEquals(0, item.getDurability());
    }

    @Test
    void attachmentStatsStopAtTheirLowerBoundsAndComeBackWhenRemoved() {
        // A separate registration, so the -99 attachment leaves GUN alone; the stats stop at 1, 1,
        // 1, 0, 0 and 0.
        Gun g = IGun.register(new G());
        g.addAttachment(att("x", BULLET_COUNT, -99.0, RELOAD_RATE, -99.0, FIRE_RATE, -99.0,
                MAX_AMMO_COUNT, -99.0, BULLET_DAMAGE, -99.0, FIRE_PITCH, -99.0));
        assertEquals(Arrays.asList(1, 1, 1, 0, 0.0, 0f), Arrays.asList(g.getBulletCount(), g.getReloadRate(),
                g.getFireRate(), g.getMaxAmmoCount(), g.getBulletDamage(), g.getFirePitch()));
        ItemStack item = Gun.getGunItemStack(g, Quality.NEW);
        // Adding 2.7 to max ammo and then removing x gives 32 from 32.7, so the removal recomputes
        // from the base stats and not from the clamped ones.
        read(item).addAttachment(att("mag", MAX_AMMO_COUNT, 2.7));
        read(item).removeAttachment("x");
        assertEquals(32, read(item).getMaxAmmoCount());
        read(item).removeAttachment("mag");
        Gun r = read(item);
        assertEquals(Arrays.asList(8, 3, 2, 30, 10.0, 1f), Arrays.asList(r.getBulletCount(), r.getReloadRate(),
                r.getFireRate(), r.getMaxAmmoCount(), r.getBulletDamage(), r.getFirePitch()));
    }

    @Test
    void unreadableGunDataTurnsTheItemIntoAnOutdatedGun() {
        ItemStack item = GUN.getItemStack();
        NamespacedKey key = new NamespacedKey(WitheredAPI.getPlugin(), "gun-data");
        ItemMeta m = item.getItemMeta();
        // Storing Attachment data under the gun key makes the Gun read fail.
        m.getPersistentDataContainer().set(key, new AutoTag<>(Attachment.class), att("x"));
        item.setItemMeta(m);
        assertNull(read(item));
        m = item.getItemMeta();
        assertEquals("§cOutdated gun", m.getDisplayName());
        assertEquals("§bThis item is outdated... removing", m.getLore().get(3));
        assertFalse(m.getPersistentDataContainer().has(key, new AutoTag<>(Gun.class)));
        assertEquals(1, item.getEnchantmentLevel(Enchantment.KNOCKBACK));
    }
}
