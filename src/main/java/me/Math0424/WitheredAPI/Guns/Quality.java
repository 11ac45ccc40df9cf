/*
 * Five grades declared from NEW through POOR, with ordinals 0 to 4.
 */
package me.Math0424.WitheredAPI.Guns;

@SuppressWarnings("ALL")
public enum Quality {

    NEW,
    FAIR,
    USED,
    WORN,
    POOR;

}
