package me.Math0424.WitheredAPI.Events.ArmorEvents;

public enum ArmorFailReason {
    BROKE, ALMOSTOUT
}
