// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit;

public final class Color {

    public static final Color WHITE = new Color(0xFFFFFF);
    public static final Color BLACK = new Color(0);
    public static final Color RED = new Color(0xFF0000);
    public static final Color BLUE = new Color(0x0000FF);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public int asRGB() {
        return rgb;
    }
}
