/*
 * Contract for a player data component saved by FileManager.
 */
package me.Math0424.WitheredAPI.Data;

import java.util.Map;

public interface IWitheredData {

    Map<String, Object> serialize();

    void deSerialize(Map<String, Object> map);

}
