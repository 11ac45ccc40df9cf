/*
 * Keeps the per-item state of a gun (quality, attachments, kill and shot counts) inside a Bukkit
 * ItemStack's custom tag container under the plugin's "gun-data" key, serialized to bytes by
 * GunItemTag. An instance is tied to a stack either by mapNewGunItemToItemStack, which creates it,
 * or by getGunItem, which reads it back and reattaches the transient stack. Methods that write to
 * the stack need that link first. modifyGunForFire and modifyGunForReload apply quality and
 * attachment effects to a clone of a Gun template. updateItemStack rewrites the lore and then
 * stores the whole object again, so the lore and the tag match.
 */
package me.Math0424.WitheredAPI.Guns.Gun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import me.Math0424.WitheredAPI.Guns.Ammo;
import me.Math0424.WitheredAPI.Guns.Attachments.Attachment;
import me.Math0424.WitheredAPI.Guns.Attachments.AttachmentOptions;
import me.Math0424.WitheredAPI.Guns.Quality;
import me.Math0424.WitheredAPI.Sound.SoundType;
import me.Math0424.WitheredAPI.WitheredAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.tags.CustomItemTagContainer;
import org.bukkit.inventory.meta.tags.ItemTagType;

public class GunItem implements Serializable {

    private Quality quality;

    private List<Attachment> attachments = new ArrayList<>();
    private List<AttachmentOptions> illegalAttachments = new ArrayList<>();

    private String gunName;

    private int kills;
    private int bulletsFired;

    /**
     * Transient, so it is not serialized and comes back null; getGunItem and
     * mapNewGunItemToItemStack set it again before any method writes to the stack.
     */
    private transient ItemStack item;

    public GunItem(Gun g, Quality q) {
        this.quality = q;
        // The lists from the Gun are stored as returned; this constructor makes no copy of them.
        if (g.getStartingAttachments() != null) attachments = g.getStartingAttachments();
        if (g.getIllegalAttachments() != null) illegalAttachments = g.getIllegalAttachments();
        this.gunName = g.getName();
    }

    public boolean hasAttachments() {
        return attachments.size() != 0;
    }

    /**
     * A conflict means the same parent option, for example a second FOREGRIP while one is already
     * fitted, whatever the modifier values.
     */
    public boolean conflictingAttachments(Attachment attachment) {
        for (Attachment a : attachments) {
            if (a.getParent() == attachment.getParent()) {
                return true;
            }
        }
        return false;
    }

    public void addAttachments(List<Attachment> attachment) {
        for (Attachment a : attachment) {
            // Only equal attachments are skipped here, so two attachments with the same parent can
            // both be added unless the caller checks conflictingAttachments first.
            if (!this.attachments.contains(a)) this.attachments.add(a);
        }
        // Needs the stack to be bound and gunName to resolve through Gun.getByName, because the
        // lore and tag are rebuilt from that template.
        updateAttachmentLore();
    }

    public boolean hasAttachment(AttachmentOptions attachmentOption) {
        return getAttachmentOptions().contains(attachmentOption);
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public Attachment getAttachment(AttachmentOptions attachmentOptions) {
        for (Attachment a: attachments) {
            if (a.getParent() == attachmentOptions) return a;
        }
        return null;
    }

    /**
     * Removes the first attachment whose parent matches, even if it is a different object, and
     * returns at once so the list is not iterated again after it changes.
     */
    public void removeAttachment(Attachment attachment) {
        for (Attachment a : attachments) {
            if (a.getParent() == attachment.getParent()) {
                attachments.remove(a);
                return;
            }
        }
    }

    public List<AttachmentOptions> getAttachmentOptions() {
        List<AttachmentOptions> options = new ArrayList<>();
        for (Attachment a : attachments) options.add(a.getParent());
        return options;
    }

    public List<AttachmentOptions> getIllegalAttachments() {
        return illegalAttachments;
    }

    /**
     * Neither the lore nor the stored tag changes here; they only change on a later
     * updateAttachmentLore or stat update.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getGunName() {
        return gunName;
    }

    /**
     * Quality scaling runs before the attachment offsets, so order matters: a WORN gun with spread
     * 4 goes to 8, then a FOREGRIP with positive modifier 3 brings it to 5. NEW has no case and
     * leaves the clone unchanged.
     */
    public Gun modifyGunForFire(Gun o) {
        Gun g = o.clone();

        switch (quality) {
            case POOR:
                g.setBulletFalloff(g.getBulletFalloff() * 2);
                g.setBulletSpread(g.getBulletSpread() * 3);
                g.setBulletDrop(g.getBulletDrop() * 2);
                g.setBulletDamage(g.getBulletDamage() * 0.8);
                g.setExplosiveYield(g.getExplosiveYield() * 0.8F);
                break;
            case WORN:
                g.setBulletFalloff(g.getBulletFalloff() * 1.5);
                g.setBulletSpread(g.getBulletSpread() * 2);
                g.setBulletDrop(g.getBulletDrop() * 1.5);
                g.setBulletDamage(g.getBulletDamage() * 0.9);
                break;
            case USED:
                g.setBulletFalloff(g.getBulletFalloff() * 1.5);
                // Truncates to int, so a spread of 3 becomes 4.5 and then 4.
                g.setBulletSpread((int) (g.getBulletSpread() * 1.5));
                break;
            case FAIR:
                g.setBulletFalloff(g.getBulletFalloff() * 1.5);
                break;
        }

        for (Attachment a : attachments) {
            switch (a.getParent()) {
                case SILENCER:
                    g.setFireSound(SoundType.SILENCED_AUTOMATIC);
                    g.setFireVolume(a.getPositiveModifier().intValue());
                    break;
                case FOREGRIP:
                    // Clamped at 0, so a large grip modifier cannot make spread negative.
                    g.setBulletSpread((int) Math.max(0, g.getBulletSpread() - a.getPositiveModifier()));
                    break;
                case BUMPSTOCK:
                    g.setBulletSpread((int) Math.max(0, g.getBulletSpread() + a.getNegativeModifier()));
                    // Fire rate is kept at 1 or more, whatever the bumpstock modifier is.
                    g.setFireRate((int) Math.max(1, g.getFireRate() - a.getPositiveModifier()));
                    break;
                case LONGBARREL:
                    g.setBulletFalloff(Math.max(0, g.getBulletFalloff() - a.getPositiveModifier()));
                    break;
                case EXTENDEDMAG:
                // Both mag types add to clip size, with a floor of 1; TAPEDMAG also changes the
                // reload rate in modifyGunForReload.
                case TAPEDMAG:
                    g.setClipSize((int) Math.max(1, g.getClipSize() + a.getPositiveModifier()));
                    break;
                case ARMORPENETRATION:
                    g.setBulletDamage(g.getBulletDamage() + a.getPositiveModifier());
                    break;
                case EXPLOSIVEPUNCH:
                    g.setExplosiveYield(g.getExplosiveYield() + a.getPositiveModifier().floatValue());
                    break;
                case HEADSHOTMULTIPLIER:
                    g.setBulletHeadShotDamage(g.getBulletHeadShotDamage() + a.getPositiveModifier());
                    break;
                case MAXLOAD:
                    g.setBulletCount((int) (g.getBulletCount() + a.getPositiveModifier()));
                    g.setReloadRate((int) (g.getReloadRate() + a.getNegativeModifier()));
                    break;
            }
        }
        return g;
    }

    /**
     * Only FASTMAG and TAPEDMAG act on reloads; all other attachments leave the clone as it is.
     */
    public Gun modifyGunForReload(Gun o) {
        Gun g = o.clone();

        for (Attachment a : attachments) {
            switch (a.getParent()) {
                case FASTMAG:
                    g.setReloadRate((int) (g.getReloadRate() + a.getPositiveModifier()));
                    break;
                case TAPEDMAG:
                    g.setReloadRate((int) (g.getReloadRate() + a.getNegativeModifier()));
                    break;
            }
        }
        return g;
    }

    /**
     * Also takes the template's name as gunName. The lore is built in this order: coloured
     * quality, ammo name, primary or secondary, a blank line, then the attachment list if there is
     * one.
     */
    public void updateItemStack(Gun g) {
        gunName = g.getName();
        ItemMeta meta = item.getItemMeta();

        String strQuality = "";

        switch (quality) {
            case NEW:
                strQuality = ChatColor.LIGHT_PURPLE + quality.name().toLowerCase();
                break;
            case FAIR:
                strQuality = ChatColor.GREEN + quality.name().toLowerCase();
                break;
            case USED:
                strQuality = ChatColor.YELLOW + quality.name().toLowerCase();
                break;
            case WORN:
                strQuality = ChatColor.RED + quality.name().toLowerCase();
                break;
            case POOR:
                strQuality = ChatColor.DARK_RED + quality.name().toLowerCase();
                break;


        }

        List<String> lore = new ArrayList<>();
        lore.add(strQuality);
        Ammo a = Ammo.getById(g.getAmmoId());
        // An ammo id that Ammo.getById cannot resolve shows "error" instead of a name.
        lore.add(ChatColor.LIGHT_PURPLE + "Ammo " + (a == null ? "error" : a.getName()));
        lore.add(g.isPrimaryGun() ? ChatColor.RED + "Primary" : ChatColor.YELLOW + "Secondary");
        lore.add("");
        if (attachments != null && attachments.size() > 0) {
            lore.add(ChatColor.GRAY + "Attachments:");
            for (int i = 0; i < attachments.size(); i++) {
                lore.add(ChatColor.GRAY + " - " + attachments.get(i).getName());
            }
        }

        meta.setLore(lore);
        item.setItemMeta(meta);

        //update gun with changes

        mapGunItemToItemStack();
    }

    public void updateAttachmentLore() {
        updateItemStack(Gun.getByName(gunName));
    }

    public void addToKills() {
        // Each increment serializes the whole object back into the stack at once, so the count
        // survives even if nothing else is saved.
        kills++;
        mapGunItemToItemStack();
    }

    public void addToBulletsFired() {
        bulletsFired++;
            mapGunItemToItemStack();
    }

    /**
     * Replaces any earlier "gun-data" tag with the current fields; the stack reference itself is
     * not stored because it is transient.
     */
    private void mapGunItemToItemStack() {
        NamespacedKey key = new NamespacedKey(WitheredAPI.getPlugin(), "gun-data");
        ItemTagType<byte[], GunItem> gunTag = new GunItemTag();
        ItemMeta itemMeta = item.getItemMeta();

        itemMeta.getCustomTagContainer().setCustomTag(key, gunTag, this);
        item.setItemMeta(itemMeta);
    }

    /**
     * Returns null for a null or air stack and for a stack with no tag. If reading the tag fails,
     * a NEW-quality replacement is built; because fromPrimitive returns null instead of throwing,
     * a bad payload fails at value.item and lands in the catch too.
     */
    public static GunItem getGunItem(ItemStack item) {
        if (item == null || item.getType() == Material.AIR) return null;
        NamespacedKey key = new NamespacedKey(WitheredAPI.getPlugin(), "gun-data");
        ItemTagType<byte[], GunItem> gunTag = new GunItemTag();
        ItemMeta itemMeta = item.getItemMeta();

        CustomItemTagContainer tagContainer = itemMeta.getCustomTagContainer();
        GunItem value = null;
        if (tagContainer.hasCustomTag(key, gunTag)) {
            try {
                value = tagContainer.getCustomTag(key, gunTag);
                value.item = item;
            } catch (Exception e) {
                Bukkit.getLogger().log(Level.SEVERE, ChatColor.RED + "GunItem is outdated! creating new gunItem for " + item);
                // The display name is used as the gun name. Kills, shots fired and attachments
                // added later are lost, and the gun starts again from the template's starting
                // attachments.
                value = mapNewGunItemToItemStack(item, Gun.getByName(item.getItemMeta().getDisplayName()), Quality.NEW);
            }
        }
        return value;
    }

    public static GunItem mapNewGunItemToItemStack(ItemStack item, Gun g, Quality q) {
        NamespacedKey key = new NamespacedKey(WitheredAPI.getPlugin(), "gun-data");
        ItemTagType<byte[], GunItem> gunTag = new GunItemTag();
        ItemMeta itemMeta = item.getItemMeta();
        GunItem gunItem = new GunItem(g, q);
        itemMeta.getCustomTagContainer().setCustomTag(key, gunTag, gunItem);
        item.setItemMeta(itemMeta);
        // The stack is bound before updateItemStack because that method reads and writes item; the
        // second store there writes the lore and the tag together.
        gunItem.item = item;
        gunItem.updateItemStack(g);
        return gunItem;
    }

}
