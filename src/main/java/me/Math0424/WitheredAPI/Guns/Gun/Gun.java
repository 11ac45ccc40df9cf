/*
 * Models a gun that lives in an item: it holds base combat stats, per-copy counters such as ammo,
 * kills and shots, a quality grade and a list of fitted attachments. Attachments change numeric
 * stats through applyAttachment, which keeps each stat's pre-attachment value and a running
 * modifier sum so that removing an attachment restores the stat exactly, while flag-like
 * attachment values go into the modifiers map instead. Most state-changing methods follow their
 * change with updateItemMapping and, where the display changes, with updateItemStackLore or
 * updateItemStackDamage, so the item's lore and durability bar track the object. getGunItemStack
 * turns a prototype into a new item copy with its own UUID, creation time and full ammo, and
 * baseSerialize and baseDeSerialize write and read the fields through a key-value map.
 */
package me.Math0424.WitheredAPI.Guns.Gun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.Math0424.WitheredAPI.Core.AutoTag;
import me.Math0424.WitheredAPI.Core.Container;
import me.Math0424.WitheredAPI.Guns.Attachments.Attachment;
import me.Math0424.WitheredAPI.Guns.Attachments.AttachmentValues;
import me.Math0424.WitheredAPI.Guns.Bullets.BulletType;
import me.Math0424.WitheredAPI.Guns.Quality;
import me.Math0424.WitheredAPI.Sound.SoundType;
import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The same class serves as the prototype built from stats and as each item copy; getGunItemStack
 * and getItemStack make copies through getContainerClone rather than changing the prototype.
 */
public class Gun extends Container<Gun> {

    //---------------------| Instance Values
    private String owner;
    /**
     * bulletsFired grows by bulletCount per shot while shotsFired grows by one, so a gun firing 8
     * pellets per shot reaches 16 and 2 after two shots; currentBurstCount only grows under
     * BURST_FIRE and only resetBurstRoundCount zeroes it.
     */
    private int currentBurstCount, playerKills, shotsFired, bulletsFired, ammoCount;
    private Quality quality;
    private UUID uuid;
    /**
     * Boxed, so it stays null until getGunItemStack or baseDeSerialize sets it; getCreationDate
     * unboxes it and throws NullPointerException before then.
     */
    private Long creationDate;
    //---------------------| Modifiers
    private HashMap<AttachmentValues, Double> modifiers = new HashMap<>();
    // Each stat's value before any attachment and the sum of the fitted modifiers, kept exact
    // so that bounds and int casts never stay behind when an attachment is removed.
    private HashMap<AttachmentValues, Double> unattachedStats = new HashMap<>(), attachmentSums = new HashMap<>();

    //---------------------| Quick Ref
    private List<String> illegalAttachmentClassifiers;
    /**
     * Fitted attachments in the order they were added, which is also their order in the lore; the
     * list is final, so baseDeSerialize appends to it instead of replacing it.
     */
    private final List<Attachment> attachments = new ArrayList<>();

    //---------------------| Base Gun Values
    private String ammoId;
    /**
     * Caps addToReload, becomes the starting ammoCount in getGunItemStack and is the divisor for
     * the durability bar in updateItemStackDamage.
     */
    private int maxAmmoCount;
    private double bulletDrop, bulletSpeed, bulletDamage, bulletHeadShotDamage, bulletFalloff;
    /**
     * These are ints, so the compound multiplications in getGunItemStack's quality scaling and the
     * casts in applyAttachment drop any fraction.
     */
    private int bulletSpread, bulletCount, reloadRate, fireRate, maxBurstRoundCount, bulletsPerReload, ammoPerReload;
    private boolean isPrimaryGun;
    private float explosiveYield;

    //---------------------| Bullet, Fire and Audio
    private BulletType bulletType;
    private SoundType fireSound;
    private FireType fireType;
    private float firePitch;
    private int fireVolume;

    /**
     * Leaves every stat at the Java default, with quality, uuid, creationDate and
     * illegalAttachmentClassifiers null, until something such as baseDeSerialize fills them.
     */
    public Gun() {
        super("", Material.AIR, 0);
    }

    /**
     * The parameter order here, with maxBurstRoundCount placed after fireType, must match each
     * caller's argument order, since several neighbours share a type and would swap without any
     * compile error.
     */
    public Gun(List<String> illegalAttachmentClassifiers, String name, String ammoId, int modelId,
               int maxAmmoCount, double bulletDrop, double bulletSpeed, double bulletDamage, double bulletHeadShotDamage,
               double bulletFalloff, int bulletSpread, int bulletCount, int reloadRate, int fireRate,
               int bulletsReloadedPerReload, int ammoPerReload, boolean isPrimaryGun, float explosiveYield,
               BulletType bulletType, SoundType fireSound, FireType fireType, int maxBurstRoundCount, float firePitch, int fireVolume) {
        super(name, Material.DIAMOND_PICKAXE, modelId);

        this.illegalAttachmentClassifiers = illegalAttachmentClassifiers;

        this.ammoId = ammoId;

        this.maxBurstRoundCount = maxBurstRoundCount;
        this.maxAmmoCount = maxAmmoCount;
        this.bulletDrop = bulletDrop;
        this.bulletSpeed = bulletSpeed;
        this.bulletDamage = bulletDamage;
        this.bulletHeadShotDamage = bulletHeadShotDamage;
        this.bulletFalloff = bulletFalloff;
        this.bulletSpread = bulletSpread;
        this.bulletCount = bulletCount;
        this.reloadRate = reloadRate;
        this.fireRate = fireRate;
        this.bulletsPerReload = bulletsReloadedPerReload;
        this.ammoPerReload = ammoPerReload;
        this.isPrimaryGun = isPrimaryGun;
        this.explosiveYield = explosiveYield;
        this.bulletType = bulletType;
        this.fireSound = fireSound;
        this.fireType = fireType;
        this.firePitch = firePitch;
        this.fireVolume = fireVolume;

        // Every constructed gun starts as NEW; getGunItemStack overwrites this with the quality it
        // is given.
        this.quality = Quality.NEW;
    }

    public boolean hasAttachments() {
        return attachments.size() != 0;
    }

    /**
     * Matches only by classifier among the attachments already fitted; an empty list gives false,
     * and illegalAttachmentClassifiers is not consulted here.
     */
    public boolean isConflictingAttachment(Attachment attachment) {
        for (Attachment a : attachments) {
            if (a.getClassifier().equals(attachment.getClassifier())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each attachment is reversed before the list is cleared, because applyAttachment needs the
     * attachment's own modifiers to take them back out of attachmentSums.
     */
    public void clearAttachments() {
        for (Attachment a : attachments) {
            applyAttachment(a, true);
        }
        attachments.clear();
        // Called explicitly because updateItemStackLore returns early when there is no itemStack,
        // so this still runs in that case.
        updateItemMapping();
        updateItemStackLore();
    }

    /**
     * Adds every attachment without a conflict check; lore is rebuilt once at the end rather than
     * per attachment.
     */
    public void addAttachments(List<Attachment> attachment) {
        for (Attachment a : attachment) {
            attachments.add(a);
            applyAttachment(a, false);
        }
        updateItemStackLore();
    }

    public void addAttachment(Attachment attachment) {
        attachments.add(attachment);
        applyAttachment(attachment, false);
        updateItemStackLore();
    }

    /**
     * Only the first attachment with that classifier is removed; with no match the stats stay
     * unchanged and the lore is still rebuilt.
     */
    public void removeAttachment(String classifier) {
        for (Attachment a : attachments) {
            if (a.getClassifier().equals(classifier)) {
                // Removing inside the for-each is only tolerable because of the break just after,
                // since continuing the iteration would throw ConcurrentModificationException.
                attachments.remove(a);
                applyAttachment(a, true);
                break;
            }
        }
        updateItemStackLore();
    }

    private void applyAttachment(Attachment a, boolean remove) {
        // A sign of -1 turns every modifier of the attachment into its negation, so removal runs
        // the same path as fitting and undoes it.
        int r = remove ? -1 : 1;
        for (AttachmentValues m : a.getModifiers().keySet()) {
            // For example, a BULLET_DAMAGE modifier of 2.5 gives v = 2.5 when fitting and v = -2.5
            // when removing.
            double v = a.getModifiers().get(m) * r;
            switch (m) {
                case MAX_AMMO_COUNT:
                    // The int cast drops the fraction, so 10 + 2.7 gives 12, and removing the
                    // attachment gives 10 again.
                    // The lower bounds differ by field: bullet count, reload rate and fire rate
                    // never go below 1, the others never below 0.
                    maxAmmoCount = (int) Math.max(0, fitted(m, maxAmmoCount, v));
                    break;
                case BULLET_DROP:
                    bulletDrop = Math.max(0.0, fitted(m, bulletDrop, v));
                    break;
                case BULLET_SPEED:
                    bulletSpeed = Math.max(0.0, fitted(m, bulletSpeed, v));
                    break;
                case BULLET_DAMAGE:
                    bulletDamage = Math.max(0.0, fitted(m, bulletDamage, v));
                    break;
                case BULLET_HEADSHOT_DAMAGE:
                    bulletHeadShotDamage = Math.max(0.0, fitted(m, bulletHeadShotDamage, v));
                    break;
                case BULLET_FALLOFF:
                    bulletFalloff = Math.max(0.0, fitted(m, bulletFalloff, v));
                    break;
                case BULLET_SPREAD:
                    bulletSpread = (int) Math.max(0, fitted(m, bulletSpread, v));
                    break;
                case BULLET_COUNT:
                    bulletCount = (int) Math.max(1, fitted(m, bulletCount, v));
                    break;
                case RELOAD_RATE:
                    reloadRate = (int) Math.max(1, fitted(m, reloadRate, v));
                    break;
                case FIRE_RATE:
                    fireRate = (int) Math.max(1, fitted(m, fireRate, v));
                    break;
                case BULLET_PER_RELOAD:
                    bulletsPerReload = (int) Math.max(0, fitted(m, bulletsPerReload, v));
                    break;
                case AMMO_PER_RELOAD:
                    ammoPerReload = (int) Math.max(0, fitted(m, ammoPerReload, v));
                    break;
                case EXPLOSIVE_YIELD:
                    explosiveYield = (float) Math.max(0.0f, fitted(m, explosiveYield, v));
                    break;
                case FIRE_PITCH:
                    firePitch = (float) Math.max(0.0f, fitted(m, firePitch, v));
                    break;
                case FIRE_VOLUME:
                    fireVolume = (int) Math.max(0, fitted(m, fireVolume, v));
                    break;
                // These values are not summed: fitting stores the attachment's raw value under the
                // key and removal deletes the key outright, whatever other fitted attachment also
                // set it.
                case SILENCER:
                case SCOPE:
                case HIT_NOTIFY:
                case THERMALS:
                case NIGHT_VISION:
                case LASER_SIGHT:
                case ARMOR_PIERCING:
                    if (remove) {
                        modifiers.remove(m);
                    } else {
                        modifiers.put(m, a.getModifiers().get(m));
                    }
                    break;
                // Any other AttachmentValues key is ignored by this method.
                default:
                    break;
            }
        }
    }

    /**
     * The stat's value before any attachment plus the sum of the fitted modifiers, before the
     * bound and cast in applyAttachment. A removal takes its modifier out of the sum again.
     */
    private double fitted(AttachmentValues m, double stat, double v) {
        // The stat is recorded only the first time this key is seen; later stat arguments are
        // ignored, so a direct change such as setBulletSpreadNoMap is replaced on the next
        // attachment change to that stat.
        unattachedStats.putIfAbsent(m, stat);
        attachmentSums.merge(m, v, Double::sum);
        // Example: base damage 5.0, fit +2 gives 5 + 2 = 7, fit -3 gives 5 + (-1) = 4, remove the
        // +2 gives 5 + (-3) = 2; because the sum is exact, a clamp to 0 along the way does not
        // stick once the negative modifier is gone.
        return unattachedStats.get(m) + attachmentSums.get(m);
    }

    public Gun getGunWithQualityApplied() {
        // Works on a copy, so the stored stats never carry the quality penalty; a null quality
        // returns the copy unchanged.
        Gun apply = clone();
        if (quality == null) {
            return apply;
        }
        // NEW and any unlisted grade leave the copy as it is. Int fields truncate after scaling: a
        // bulletSpread of 7 under FAIR becomes 7 * 1.1 = 7.7, stored as 7.
        switch (quality) {
            case FAIR:
                apply.bulletSpread *= 1.1;
                apply.bulletHeadShotDamage *= .9;
                apply.bulletDamage *= .9;
                apply.explosiveYield *= .9;
                break;
            case USED:
                apply.bulletSpread *= 1.2;
                apply.bulletFalloff *= 1.1;
                apply.bulletHeadShotDamage *= .8;
                apply.bulletDamage *= .8;
                apply.bulletDrop *= 1.1;
                apply.explosiveYield *= .9;
                break;
            case WORN:
                apply.bulletSpread *= 1.3;
                apply.bulletSpeed *= .9;
                apply.bulletFalloff *= 1.1;
                apply.bulletHeadShotDamage *= .6;
                apply.bulletDamage *= .6;
                apply.bulletDrop *= 1.1;
                apply.explosiveYield *= .8;
                break;
            case POOR:
                apply.bulletSpread *= 1.5;
                apply.bulletSpeed *= .8;
                apply.bulletFalloff *= 1.2;
                apply.bulletHeadShotDamage *= .5;
                apply.bulletDamage *= .5;
                apply.bulletDrop *= 1.2;
                apply.explosiveYield *= .7;
                // Only POOR slows reloading; for example a reloadRate of 3 becomes 4.5, stored as
                // 4.
                apply.reloadRate *= 1.5;
                break;
            default:
                break;
        }
        return apply;
    }

    private void updateItemStackLore() {
        // A gun without an item yet, such as a prototype, has no lore to write.
        if (itemStack == null) {
            return;
        }
        ItemMeta meta = itemStack.getItemMeta();

        String strQuality = "";
        // Each grade gets its own colour in front of its lower-case name; the result goes through
        // WitheredAPIUtil.capitalize below.
        switch (quality) {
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
            case NEW:
                strQuality = ChatColor.LIGHT_PURPLE + quality.name().toLowerCase();
                break;
            default:
                break;
        }

        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.LIGHT_PURPLE + "Quality: " + WitheredAPIUtil.capitalize(strQuality));
        lore.add(ChatColor.LIGHT_PURPLE + "Ammo " + ammoId);
        // The lore always lists quality, ammo id, primary or secondary, and fire type, in this
        // order.
        lore.add(ChatColor.YELLOW + (isPrimaryGun ? "Primary" : "Secondary"));
        lore.add(ChatColor.BLUE + WitheredAPIUtil.capitalize(fireType.toString()));
        // The blank separator and the attachment block appear only when at least one attachment is
        // fitted.
        if (attachments != null && !attachments.isEmpty()) {
            lore.add("");
            lore.add(ChatColor.GRAY + "Attachments:");
            for (int i = 0; i < attachments.size(); i++) {
                lore.add(ChatColor.GRAY + " - " + attachments.get(i).getName());
            }
        }

        meta.setLore(lore);
        itemStack.setItemMeta(meta);
        // Follows the lore write so that the mapping is refreshed after every lore rebuild.
        updateItemMapping();
    }

    private void updateItemStackDamage() {
        Damageable d = (Damageable) itemStack.getItemMeta();
        // Damage is the share of ammo already spent times the item's max durability: with
        // durability 100 and 3 of 12 rounds left, 100 - 100 * 0.25 = 75; full ammo gives 0 damage
        // and empty ammo gives the full durability.
        d.setDamage((int) (itemStack.getType().getMaxDurability() - itemStack.getType().getMaxDurability() * ((ammoCount * 1.0) / maxAmmoCount)));
        itemStack.setItemMeta((ItemMeta) d);
    }

    //---------------------| Setters/Getters
    public void addToKills() {
        playerKills++;
        updateItemMapping();
    }

    /**
     * Returns true and rebuilds mapping and lore only when the grade actually changes; setting the
     * same grade is a no-op that returns false.
     */
    public boolean setQuality(Quality q) {
        if (q != quality) {
            quality = q;
            updateItemMapping();
            updateItemStackLore();
            return true;
        }
        return false;
    }

    /**
     * Reads the value an ARMOR_PIERCING attachment stored in modifiers, or 0 when none is fitted.
     */
    public double getArmorPiercing() {
        if (modifiers.containsKey(AttachmentValues.ARMOR_PIERCING)) {
            return modifiers.get(AttachmentValues.ARMOR_PIERCING);
        }
        return 0;
    }

    public void addToBulletsFired() {
        bulletsFired += bulletCount;
        shotsFired++;
        // One shot costs one ammo regardless of bulletCount, and ammoCount has no lower bound
        // here.
        ammoCount -= 1;

        // Only burst guns count rounds in the current burst.
        if (fireType == FireType.BURST_FIRE) {
            currentBurstCount++;
        }

        updateItemStackDamage();
        updateItemMapping();
    }

    public void addToReload() {
        // Adds bulletsPerReload and caps at maxAmmoCount: 28 + 5 with a maximum of 30 gives 30;
        // ammoPerReload plays no part here.
        ammoCount = Math.min(maxAmmoCount, ammoCount + bulletsPerReload);
        updateItemStackDamage();
        updateItemMapping();
    }

    public void setOwner(String s) {
        owner = s;
        updateItemMapping();
    }

    /**
     * No range check, so the value goes into the durability formula as given.
     */
    public void setAmmoCount(int i) {
        ammoCount = i;
        updateItemStackDamage();
        updateItemMapping();
    }

    /**
     * Changes only the field: no mapping or lore update, and the change is not recorded in
     * unattachedStats.
     */
    public void setBulletSpreadNoMap(int i) {
        bulletSpread = i;
    }

    public void resetBurstRoundCount() {
        currentBurstCount = 0;
        updateItemMapping();
    }

    /**
     * Each call yields a separate copy with a fresh random UUID, the current time and a full
     * magazine, so isSameGun tells copies of one prototype apart.
     */
    public static ItemStack getGunItemStack(Gun protoGun, Quality q) {
        Gun gun = getContainerClone(protoGun);
        gun.uuid = UUID.randomUUID();
        gun.creationDate = System.currentTimeMillis();
        gun.quality = q;
        gun.ammoCount = gun.maxAmmoCount;
        gun.updateItemMapping();
        gun.updateItemStackLore();
        return gun.itemStack;
    }

    /**
     * Identity is the UUID alone; an item that yields no Gun gives false.
     */
    public static boolean isSameGun(ItemStack item, Gun g) {
        Gun g2 = getContainerItem(Gun.class, item);
        if (g2 != null) {
            return g.uuid.equals(g2.uuid);
        }
        return false;
    }

    public static boolean isSimilarGun(ItemStack item, Gun g1) {
        Gun g2 = getContainerItem(Gun.class, item);
        if (g2 != null) {
            // Compares a fixed set of stats plus the hash codes of the modifiers map and
            // attachment list; UUID, owner, kills and fire rate are not compared, so separate
            // copies can count as similar.
            return g1.bulletType == g2.bulletType && g1.ammoId.equals(g2.ammoId)
                    && g1.modifiers.hashCode() == g2.modifiers.hashCode() && g1.attachments.hashCode() == g2.attachments.hashCode()
                    && g1.quality == g2.quality && g1.isPrimaryGun == g2.isPrimaryGun && g1.ammoCount == g2.ammoCount
                    && g1.bulletCount == g2.bulletCount
                    && g1.bulletDamage == g2.bulletDamage
                    && g1.bulletDrop == g2.bulletDrop;
        }
        return false;
    }

    //---------------------| Json Serialization

    @Override
    public ItemStack getItemStack() {
        // Goes through getGunItemStack, so each call gives a new copy with a new UUID and NEW
        // quality rather than this gun's own item.
        return getGunItemStack(this, Quality.NEW);
    }

    @Override
    protected AutoTag<Gun> getTag() {
        return new AutoTag<>(Gun.class);
    }

    @Override
    public String getDataTagName() {
        // The key under which this container's data is tagged.
        return "gun";
    }

    @Override
    public void baseSerialize(Map<String, Object> map) {
        map.put("owner", owner);
        map.put("currentBurstCount", currentBurstCount);
        map.put("playerKills", playerKills);
        map.put("shotsFired", shotsFired);
        map.put("bulletsFired", bulletsFired);
        // Enums are stored as strings and read back with valueOf, so their string form must match
        // the constant name.
        map.put("quality", quality.toString());
        map.put("uuid", uuid);
        map.put("creationDate", creationDate);

        map.put("modifiers", modifiers);
        // The pre-attachment stats and modifier sums are saved so that attachments removed after
        // loading still restore the exact base values.
        map.put("unattachedStats", unattachedStats);
        map.put("attachmentSums", attachmentSums);

        map.put("illegalAttachmentClassifiers", illegalAttachmentClassifiers);

        // Each attachment is stored as its own serialised map, in list order.
        List<Map<String, Object>> attach = new ArrayList<>();
        for (Attachment a : attachments) {
            attach.add(a.serialize());
        }
        map.put("attachments", attach);

        map.put("ammoId", ammoId);
        map.put("ammoCount", ammoCount);
        map.put("maxAmmoCount", maxAmmoCount);
        // Stats are saved as they stand, with attachment modifiers already included.
        map.put("bulletDrop", bulletDrop);
        map.put("bulletSpeed", bulletSpeed);
        map.put("bulletDamage", bulletDamage);
        map.put("bulletHeadShotDamage", bulletHeadShotDamage);
        map.put("bulletFalloff", bulletFalloff);
        map.put("bulletSpread", bulletSpread);
        map.put("bulletCount", bulletCount);
        map.put("reloadRate", reloadRate);
        map.put("fireRate", fireRate);
        map.put("maxBurstRoundCount", maxBurstRoundCount);
        map.put("bulletsPerReload", bulletsPerReload);
        map.put("ammoPerReload", ammoPerReload);
        map.put("isPrimaryGun", isPrimaryGun);
        map.put("explosiveYield", explosiveYield);

        map.put("bulletType", bulletType.toString());
        map.put("fireSound", fireSound.toString());
        map.put("fireType", fireType.toString());
        map.put("firePitch", firePitch);
        map.put("fireVolume", fireVolume);
    }

    @Override
    public Gun baseDeSerialize(Map<String, Object> map) {
        this.owner = (String) map.get("owner");
        // Each cast unboxes, so the map must hold the exact boxed type: an Integer for int fields,
        // a Double for double fields and a Float for float fields.
        this.currentBurstCount = (int) map.get("currentBurstCount");
        this.playerKills = (int) map.get("playerKills");
        this.shotsFired = (int) map.get("shotsFired");
        this.bulletsFired = (int) map.get("bulletsFired");
        this.quality = Quality.valueOf((String) map.get("quality"));
        this.uuid = (UUID) map.get("uuid");
        // A missing creation time is replaced by the current time.
        this.creationDate = (long) (map.get("creationDate") == null ? System.currentTimeMillis() : map.get("creationDate"));

        this.modifiers = (HashMap<AttachmentValues, Double>) map.get("modifiers");
        this.unattachedStats = (HashMap<AttachmentValues, Double>) map.getOrDefault("unattachedStats", unattachedStats);
        // When these keys are absent, the empty maps from the field initialisers stay in place.
        this.attachmentSums = (HashMap<AttachmentValues, Double>) map.getOrDefault("attachmentSums", attachmentSums);

        this.illegalAttachmentClassifiers = (List<String>) map.get("illegalAttachmentClassifiers");

        List<Map<String, Object>> attach = (List<Map<String, Object>>) map.get("attachments");
        for (Map<String, Object> a : attach) {
            // Attachments are rebuilt but not passed through applyAttachment, because the stored
            // stats below already include their effect.
            attachments.add(new Attachment().deSerialize(a));
        }

        this.ammoId = (String) map.get("ammoId");
        this.ammoCount = (int) map.get("ammoCount");
        this.maxAmmoCount = (int) map.get("maxAmmoCount");
        this.bulletDrop = (double) map.get("bulletDrop");
        this.bulletSpeed = (double) map.get("bulletSpeed");
        this.bulletDamage = (double) map.get("bulletDamage");
        this.bulletHeadShotDamage = (double) map.get("bulletHeadShotDamage");
        this.bulletFalloff = (double) map.get("bulletFalloff");
        this.bulletSpread = (int) map.get("bulletSpread");
        this.bulletCount = (int) map.get("bulletCount");
        this.reloadRate = (int) map.get("reloadRate");
        this.fireRate = (int) map.get("fireRate");
        this.maxBurstRoundCount = (int) map.get("maxBurstRoundCount");
        this.bulletsPerReload = (int) map.get("bulletsPerReload");
        this.ammoPerReload = (int) map.get("ammoPerReload");
        this.isPrimaryGun = (boolean) map.get("isPrimaryGun");
        this.explosiveYield = (float) map.get("explosiveYield");

        this.bulletType = BulletType.valueOf((String) map.get("bulletType"));
        this.fireSound = SoundType.valueOf((String) map.get("fireSound"));
        this.fireType = FireType.valueOf((String) map.get("fireType"));
        this.firePitch = (float) map.get("firePitch");
        this.fireVolume = (int) map.get("fireVolume");

        return this;
    }

    //---------------------| Getters

    public String getName() {
        return name;
    }

    public List<String> getIllegalAttachments() {
        return illegalAttachmentClassifiers;
    }

    /**
     * Returns the live list; changing it directly bypasses applyAttachment, so stats and lore no
     * longer follow it.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getOwner() {
        return owner;
    }

    public int getCurrentBurstCount() {
        return currentBurstCount;
    }

    public int getPlayerKills() {
        return playerKills;
    }

    public int getShotsFired() {
        return shotsFired;
    }

    public int getBulletsFired() {
        return bulletsFired;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public int getMaxBurstRoundCount() {
        return maxBurstRoundCount;
    }

    public Quality getQuality() {
        return quality;
    }

    /**
     * Returns the live map, so a caller's changes show up in getArmorPiercing and in isSimilarGun.
     */
    public HashMap<AttachmentValues, Double> getModifiers() {
        return modifiers;
    }

    public List<String> getIllegalAttachmentClassifiers() {
        return illegalAttachmentClassifiers;
    }

    public int getModelId() {
        return modelId;
    }

    public String getAmmoId() {
        return ammoId;
    }

    public int getAmmoCount() {
        return ammoCount;
    }

    public int getMaxAmmoCount() {
        return maxAmmoCount;
    }

    public double getBulletDrop() {
        return bulletDrop;
    }

    public double getBulletSpeed() {
        return bulletSpeed;
    }

    public double getBulletDamage() {
        return bulletDamage;
    }

    public double getBulletHeadShotDamage() {
        return bulletHeadShotDamage;
    }

    public double getBulletFalloff() {
        return bulletFalloff;
    }

    public int getBulletSpread() {
        return bulletSpread;
    }

    public int getBulletCount() {
        return bulletCount;
    }

    public int getReloadRate() {
        return reloadRate;
    }

    public int getFireRate() {
        return fireRate;
    }

    public int getBulletsPerReload() {
        return bulletsPerReload;
    }

    public int getAmmoPerReload() {
        return ammoPerReload;
    }

    public boolean isPrimaryGun() {
        return isPrimaryGun;
    }

    public float getExplosiveYield() {
        return explosiveYield;
    }

    public BulletType getBulletType() {
        return bulletType;
    }

    public SoundType getFireSound() {
        return fireSound;
    }

    public FireType getFireType() {
        return fireType;
    }

    public float getFirePitch() {
        return firePitch;
    }

    public int getFireVolume() {
        return fireVolume;
    }
}
