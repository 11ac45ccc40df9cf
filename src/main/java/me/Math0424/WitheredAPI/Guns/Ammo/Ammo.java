/*
 * Ammo is an item kind that keeps no fields of its own. It passes its name, material and model id
 * to Container. It serializes nothing, deserializes by returning itself and builds its item from a
 * container clone.
 */
package me.Math0424.WitheredAPI.Guns.Ammo;

import java.util.Map;

import me.Math0424.WitheredAPI.Core.AutoTag;
import me.Math0424.WitheredAPI.Core.Container;
import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("unused")
public class Ammo extends Container<Ammo> {

    public Ammo() {
        super("", Material.DIAMOND_PICKAXE,0);
    }

    public Ammo(String name, Material m, int modelId, int maxStackSize) {
        super(name, m, modelId);
        WitheredAPIUtil.setMaxStackSize(new ItemStack(m), maxStackSize);
    }

    /**
     * Strips chat color codes from the display name, so a colored name and its plain text give the
     * same id.
     */
    public String getId() {
        return ChatColor.stripColor(name);
    }

    @Override
    public ItemStack getItemStack() {
        return getContainerClone(this).itemStack;
    }

    protected AutoTag<Ammo> getTag() {
        return new AutoTag<Ammo>(Ammo.class);
    }

    @Override
    public String getDataTagName() {
        return "ammo";
    }

    @Override
    public Ammo baseDeSerialize(Map<String, Object> map) {
        return this;
    }

    @Override
    public void baseSerialize(Map<String, Object> map) {
    }

}
