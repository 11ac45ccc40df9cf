package me.Math0424.WitheredAPI.Core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.persistence.PersistentDataAdapterContext;
import org.bukkit.persistence.PersistentDataType;

/**
 * Stores a Container as the Java serialization of its serialize() map, so every value comes back
 * with the type it was stored with. Reading rebuilds a new instance through the class's
 * no-argument constructor and deSerialize; data that can't be read throws.
 */
public class AutoTag<T extends Container<T>> implements PersistentDataType<byte[], T> {

    private final Class<T> clazz;

    public AutoTag(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Class<byte[]> getPrimitiveType() {
        return byte[].class;
    }

    @Override
    public Class<T> getComplexType() {
        return clazz;
    }

    @Override
    public byte[] toPrimitive(T container, PersistentDataAdapterContext context) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(new HashMap<>(container.serialize()));
            oos.flush();
            return bos.toByteArray();
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to store " + clazz.getSimpleName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T fromPrimitive(byte[] bytes, PersistentDataAdapterContext context) {
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return clazz.newInstance().deSerialize((Map<String, Object>) ois.readObject());
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to read " + clazz.getSimpleName(), e);
        }
    }
}
