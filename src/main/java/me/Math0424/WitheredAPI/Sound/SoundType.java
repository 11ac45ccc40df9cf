/*
 * Lists sound kinds, each with a base pitch, a flag for distance-banded playback, and optional
 * follow-up sounds. SoundSystem turns the lowercased name into the sound key.
 */
package me.Math0424.WitheredAPI.Sound;

public enum SoundType {

    /**
     * The casing entries here are the ones used as follow-up sounds and given "_soft" or "_hard"
     * suffixes.
     */
    BULLET_CASING_SMALL(1, false), BULLET_CASING_LARGE(1, false), SHELL_CASING(1, false),
    EMPTY_CHAMBER(1, false), BULLET_IMPACT(1, false), MECH_SLAM(1, false),

    LARGE_AUTOMATIC(1, true, BULLET_CASING_LARGE), MEDIUM_AUTOMATIC(1.2f, true, BULLET_CASING_LARGE),
    SMALL_AUTOMATIC(1.4f, true, BULLET_CASING_LARGE), LARGE_PISTOL(1, true, BULLET_CASING_SMALL),
    MEDIUM_PISTOL(1, true, BULLET_CASING_SMALL), SMALL_PISTOL(1, true, BULLET_CASING_SMALL),
    SHOTGUN(1, true, SHELL_CASING), SILENCED_AUTOMATIC(1, true, BULLET_CASING_SMALL),
    ROCKET_LAUNCHER(1, true), GRENADE_LAUNCHER(0.5f, true, BULLET_CASING_LARGE),
    NUKE_GUN(1, true), NUKE_BULLET(1, true), SNIPER_GUN(1, true, BULLET_CASING_LARGE),
    LASER_GUN(1, true), TELEPORT_GUN(1, true), ACID_GUN(1, true), TRACER_GUN(1, true),
    FLAMETHROWER_GUN(1, true), ELECTRIC_HIT(1, false);

    private final SoundType[] postSound;
    private final float pitch;
    private final boolean hasDistance;

    /**
     * When no follow-up is passed, the varargs array is empty, not null, so length checks are
     * always safe.
     */
    SoundType(float pitch, boolean hasDistance, SoundType... postSound) {
        this.postSound = postSound;
        this.pitch = pitch;
        this.hasDistance = hasDistance;
    }

    public boolean hasDistance() {
        return hasDistance;
    }

    /**
     * Returns the internal array itself, so changing it affects every later caller.
     */
    public SoundType[] getPostSound() {
        return postSound;
    }

    /**
     * SoundSystem applies this pitch only to follow-up sounds; main sounds use the pitch the
     * caller passes in.
     */
    public float getPitch() {
        return pitch;
    }
}
