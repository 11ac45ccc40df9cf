/*
 * Contract for a value that turns itself into a map and back.
 */
package me.Math0424.WitheredAPI.Core;

import java.util.Map;

public interface ISerializableItem<T> {

    Map<String, Object> serialize();

    T deSerialize(Map<String, Object> map);

}
