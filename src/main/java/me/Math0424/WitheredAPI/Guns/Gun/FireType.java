/*
 * Firing modes a gun can use: automatic, semi-automatic or burst.
 */
package me.Math0424.WitheredAPI.Guns.Gun;

public enum FireType {

    AUTOMATIC,

    SEMI_AUTOMATIC,

    BURST_FIRE
}
