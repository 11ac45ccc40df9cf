package me.Math0424.WitheredAPI.DamageHandler;

/**
 * What dealt a weapon's damage.
 */
public enum DamageExplainer {
    BULLET, FLAME, ACID, LASER, ELECTRIC, GUNGRENADE, ROCKET, NUKE
}
