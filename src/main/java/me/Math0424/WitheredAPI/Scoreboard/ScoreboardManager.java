/*
 * Declares an empty public class holding no state or behavior.
 */
package me.Math0424.WitheredAPI.Scoreboard;

public class ScoreboardManager {}
