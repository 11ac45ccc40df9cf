/*
 * An attachment item holding a classifier string and a map from AttachmentValues to numeric
 * modifiers. It writes both under the keys "modifiers" and "classifier" and reads them back from
 * the same keys. The no-arg form starts with an empty name, AIR and null fields, which stay null
 * until baseDeSerialize fills them.
 */
package me.Math0424.WitheredAPI.Guns.Attachments;

import java.util.HashMap;
import java.util.Map;

import me.Math0424.WitheredAPI.Core.AutoTag;
import me.Math0424.WitheredAPI.Core.Container;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Attachment extends Container<Attachment> {

    private String classifier;
    private HashMap<AttachmentValues, Double> modifiers;

    public Attachment() {
        super("", Material.AIR, 0);
    }

    public Attachment(String id, Material m, int modelId, String classifier, HashMap<AttachmentValues, Double> modifiers) {
        super(id, m, modelId);
        this.classifier = classifier;
        this.modifiers = modifiers;
    }

    public ItemStack getItemStack() {
        return getContainerClone(this).itemStack;
    }

    protected AutoTag<Attachment> getTag() {
        return new AutoTag<>(Attachment.class);
    }

    @Override
    public String getDataTagName() {
        return "attachment";
    }

    @Override
    public Attachment baseDeSerialize(Map<String, Object> map) {
        this.classifier = (String) map.get("classifier");
        // Raw cast: the map's key and value types are not checked here, so wrong entries only
        // surface when a caller reads them.
        this.modifiers = (HashMap) map.get("modifiers");
        return this;
    }

    @Override
    public void baseSerialize(Map<String, Object> map) {
        map.put("modifiers", modifiers);
        map.put("classifier", classifier);
    }

    public String getClassifier() {
        return classifier;
    }

    /**
     * Returns the live map, so changes a caller makes alter this attachment and what baseSerialize
     * writes.
     */
    public HashMap<AttachmentValues, Double> getModifiers() {
        return modifiers;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Gun.isSimilarGun compares attachment lists by hash code, and each gun read from an item
        // has its own attachment objects, so the hash follows the stored data.
        return serialize().hashCode();
    }

}
