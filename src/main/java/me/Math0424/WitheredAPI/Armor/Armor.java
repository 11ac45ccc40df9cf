/*
 * Defines configured armor pieces and keeps each constructed one in a shared static list, so
 * building a piece also registers it for getByName. The constructor derives a per-use damage cost
 * from the material's max durability and the configured use count, then builds a template item
 * that getItemStack hands out as copies. The armor type classes read these values on each move or
 * flight toggle to decide whether a piece still works and how far its damage advances.
 */
package me.Math0424.WitheredAPI.Armor;

import java.util.ArrayList;

import me.Math0424.WitheredAPI.Armor.Type.ArmorType;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Armor {

    /**
     * Shared by all instances and filled only by the constructor; getArmor returns this live list,
     * not a copy.
     */
    private static final ArrayList<Armor> armor = new ArrayList<>();
    
    private final String name;
    private final Double maxSpeed;
    private final Double acceleration;
    private final Material material;
    private final Integer maxHeight;
    private final String ammoId;
    private final Integer modelId;
    private Integer uses;
    private final Integer fixTime;
    private final Integer usesFixedPerReload;
    private final ArmorType armorType;
    private ItemStack itemStack;
    private final Short durability;
    private final Double fixAmount;
    private final Double damagePerUse;


    public Armor(String name, ArmorType armorType, Material material, int modelId, Double maxSpeed, Double acceleration, int maxHeight, String ammoId, int uses, int fixTime, int usesFixedPerReload) {
        this.name = name;
        this.armorType = armorType;
        this.material = material;
        this.maxHeight = maxHeight;
        this.maxSpeed = maxSpeed;
        this.acceleration = acceleration;
        this.ammoId = ammoId;
        this.uses = uses;
        this.fixTime = fixTime;
        this.modelId = modelId;
        this.usesFixedPerReload = usesFixedPerReload;

        this.durability = material.getMaxDurability();
        // Caps uses at the material's max durability so each use costs at least one damage point:
        // 300 uses on a 240-durability material become 240, giving damagePerUse 1.0.
        if (this.uses > durability) {
            this.uses = (int) durability;
        }
        damagePerUse = durability / (double) this.uses;
        // With max 240, 100 uses and 5 uses fixed per reload, damagePerUse is 2.4 and fixAmount
        // 12.0.
        fixAmount = damagePerUse * usesFixedPerReload;

        armor.add(this);
        createItemStack();

    }

    private void createItemStack() {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setCustomModelData(modelId);
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(meta);
        this.itemStack = item;
    }


    public static ArrayList<Armor> getArmor() {
        return armor;
    }

    public String getName() {
        return name;
    }

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public Double getAcceleration() {
        return acceleration;
    }

    public Material getMaterial() {
        return material;
    }

    public Integer getMaxHeight() {
        return maxHeight;
    }

    public String getAmmoId() {
        return ammoId;
    }

    public Integer getUses() {
        return uses;
    }

    public Integer getFixTime() {
        return fixTime;
    }

    public Integer getUsesFixedPerReload() {
        return usesFixedPerReload;
    }

    public ArmorType getArmorType() {
        return armorType;
    }

    /**
     * Returns a copy, so callers can change their item without altering the template.
     */
    public ItemStack getItemStack() {
        return itemStack.clone();
    }

    public Short getDurability() {
        return durability;
    }

    public Double getFixAmount() {
        return fixAmount;
    }
    
    public Double getDamagePerUse() {
        return damagePerUse;
    }

    /**
     * Color codes are stripped from both sides, so a colored display name still matches; the first
     * registered match wins, and null means no armor has that name.
     */
    public static Armor getByName(String s) {
        String name = ChatColor.stripColor(s);
        for (Armor item : armor) {
            if (name.equals(ChatColor.stripColor(item.getName()))) {
                return item;
            }
        }
        return null;
    }


}
