/*
 * Stores item types whose state lives inside an ItemStack's persistent data, under a
 * plugin-namespaced key named "<data tag name>-data". Subclasses supply the tag name, the AutoTag
 * codec, the item stack and any extra fields through baseSerialize and baseDeSerialize. serialize
 * writes name, material and modelId before the subclass adds its fields, and deSerialize reads
 * them back in the same order. getContainerClone copies a prototype, gives the copy a fresh stack
 * and writes the copy into it. getContainerItem reverses this by reading a container back out of a
 * stack.
 */
package me.Math0424.WitheredAPI.Core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import me.Math0424.WitheredAPI.Util.ItemStackUtil;
import me.Math0424.WitheredAPI.WitheredAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * Make sure to add a empty default constructor
 *
 * @param <T> the type of container
 */
public abstract class Container<T extends Container<T>> implements Cloneable, ISerializableItem<T> {

    /**
     * Stays null until a clone or a lookup attaches a stack; updateItemMapping does nothing while
     * it is null.
     */
    protected ItemStack itemStack;
    protected String name;
    protected Material material;
    protected int modelId;

    /**
     * @param name of item
     * @param material of item
     * @param modelId model id commonly used for resourcepacks
     */
    public Container(String name, Material material, int modelId) {
        this.name = name;
        this.material = material;
        this.modelId = modelId;
    }

    public abstract String getDataTagName();

    protected abstract AutoTag<T> getTag();

    public abstract T baseDeSerialize(Map<String, Object> map);

    public abstract void baseSerialize(Map<String, Object> map);

    public abstract ItemStack getItemStack();

    @Override
    public T deSerialize(Map<String, Object> map) {
        name = (String) map.get("name");
        // The material is stored by its enum constant name, so valueOf restores it; an unknown
        // name throws IllegalArgumentException, and a missing modelId fails when the null is
        // unboxed.
        material = Material.valueOf((String) map.get("material"));
        modelId = (Integer) map.get("modelId");
        // The base fields are set on this instance before the subclass reads the rest, and the
        // result is whatever the subclass returns.
        return baseDeSerialize(map);
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("material", material.toString());
        map.put("modelId", modelId);
        // The subclass writes into the same map after the base keys, so it can overwrite "name",
        // "material" or "modelId".
        baseSerialize(map);
        return map;
    }

    @Override
    protected T clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares every referenced object,
            // including itemStack, with the original.
            return (T) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void updateItemMapping() {
        if (itemStack == null) {
            return;
        }
        try {
            // This key must match the one built in getContainerItem; for example, a tag name of
            // "gun" gives the key "gun-data" in the plugin's namespace.
            NamespacedKey key = new NamespacedKey(WitheredAPI.getPlugin(), getDataTagName() + "-data");
            ItemMeta itemMeta = itemStack.getItemMeta();
            // The meta from getItemMeta is a copy, so setItemMeta is needed to store the change;
            // any exception is swallowed and the stack keeps its previous data.
            itemMeta.getPersistentDataContainer().set(key, getTag(), (T) this);
            itemStack.setItemMeta(itemMeta);
        } catch (Exception ignored) {
        }
    }

    /**
     * Gets a Container from an itemstack or null if invalid
     *
     * @param tag mainclass type of generic
     * @param item itemstack of item
     * @param <T> the given Container
     * @return a built Container
     */
    public static <T extends Container<T>> T getContainerItem(Class<T> tag, ItemStack item) {
        if (item == null || item.getType() == Material.AIR || item.getItemMeta() == null) {
            return null;
        }

        try {
            // The blank instance is only used to reach getDataTagName and getTag; without a public
            // no-arg constructor this throws, and the outer catch returns null.
            T container = tag.newInstance();
            ItemMeta itemMeta = item.getItemMeta();
            PersistentDataContainer tagContainer = itemMeta.getPersistentDataContainer();
            NamespacedKey key = new NamespacedKey(WitheredAPI.getPlugin(), container.getDataTagName() + "-data");

            if (!tagContainer.has(key, container.getTag())) {
                return null;
            }

            try {
                // The decoded container replaces the blank one and is tied to the given stack, so
                // later calls to updateItemMapping write back into that same item.
                container = tagContainer.get(key, container.getTag());
                container.itemStack = item;
            } catch (Exception e) {
                Bukkit.getLogger().log(Level.SEVERE, "Warning: Item is corrupted! removing...");
                itemMeta.setDisplayName(ChatColor.RED + "Outdated " + container.getDataTagName());
                itemMeta.setLore(Arrays.asList(
                        ChatColor.RED + "Hey sorry! we tried",
                        ChatColor.RED + "To recover this " + container.getDataTagName() + "'s data",
                        ChatColor.RED + "We couldnt, sorry about that",
                        ChatColor.AQUA + "This item is outdated... removing"
                ));
                tagContainer.remove(key);
                item.setItemMeta(itemMeta);
                item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
                return null;
            }

            return container;

        } catch (Exception e) {
            return null;
        }


    }

    protected static <E extends Container<E>> E getContainerClone(E protoContainer) {
        E copy = protoContainer.clone();
        // The new stack always has a count of 1 and takes its material, name and modelId from the
        // prototype.
        copy.itemStack = ItemStackUtil.createItemStack(protoContainer.material, protoContainer.name, 1, protoContainer.modelId);
        copy.updateItemMapping();
        return copy;
    }
}
