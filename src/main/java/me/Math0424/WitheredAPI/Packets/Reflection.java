package me.Math0424.WitheredAPI.Packets;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;

/**
 * Finds the running server's classes and fields by name.
 */
public final class Reflection {

    private static final String OBC_PREFIX = Bukkit.getServer().getClass().getPackage().getName();
    private static final String NMS_PREFIX = OBC_PREFIX.replace("org.bukkit.craftbukkit", "net.minecraft.server");

    /**
     * Reads and writes one field of any object of its class.
     */
    public interface FieldAccessor<T> {

        T get(Object target);

        void set(Object target, Object value);
    }

    private Reflection() {
    }

    /**
     * @param lookupName class name where {nms} and {obc} stand for the server's packages
     */
    @SuppressWarnings("unchecked")
    public static Class<Object> getUntypedClass(String lookupName) {
        String name = lookupName.replace("{nms}", NMS_PREFIX).replace("{obc}", OBC_PREFIX);
        try {
            return (Class<Object>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Cannot find " + name, e);
        }
    }

    /**
     * The index-th field, counting from 0, of the given type in the class or its superclasses.
     */
    public static <T> FieldAccessor<T> getField(Class<?> target, Class<T> fieldType, int index) {
        for (Field field : target.getDeclaredFields()) {
            if (fieldType.isAssignableFrom(field.getType()) && index-- <= 0) {
                field.setAccessible(true);
                return new FieldAccessor<T>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public T get(Object target) {
                        try {
                            return (T) field.get(target);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException("Cannot access " + field, e);
                        }
                    }

                    @Override
                    public void set(Object target, Object value) {
                        try {
                            field.set(target, value);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException("Cannot access " + field, e);
                        }
                    }
                };
            }
        }
        if (target.getSuperclass() != null) {
            return getField(target.getSuperclass(), fieldType, index);
        }
        throw new IllegalArgumentException("Cannot find field with type " + fieldType);
    }
}
