/*
 * Lets Bukkit's custom tag container hold a GunItem as a byte array by using standard Java object
 * serialization. Errors never escape: a failed write stores an empty array and a failed read
 * returns null. GunItem.getGunItem turns that null into a rebuilt item.
 */
package me.Math0424.WitheredAPI.Guns.Gun;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.bukkit.inventory.meta.tags.ItemTagAdapterContext;
import org.bukkit.inventory.meta.tags.ItemTagType;

public class GunItemTag implements ItemTagType<byte[], GunItem> {

    public Class<byte[]> getPrimitiveType() {
        return byte[].class;
    }

    public Class<GunItem> getComplexType() {
        return GunItem.class;
    }

    @Override
    public byte[] toPrimitive(GunItem gun, ItemTagAdapterContext itemTagAdapterContext) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(gun);
            oos.flush();
            return bos.toByteArray();
        } catch (Exception e) {
            // An empty array fails on the next read with an EOF error, so fromPrimitive returns
            // null for it.
            return new byte[0];
        }
    }

    @Override
    public GunItem fromPrimitive(byte[] bytes, ItemTagAdapterContext itemTagAdapterContext) {
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bis);
            // The transient ItemStack field comes back null; the caller must set it again.
            return (GunItem)ois.readObject();
        } catch (Exception e) {
            return null;
        }
    }

}
