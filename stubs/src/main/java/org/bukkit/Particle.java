// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit;

public enum Particle {
    REDSTONE, BLOCK_CRACK;

    public static class DustOptions {

        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        public Color getColor() {
            return color;
        }

        public float getSize() {
            return size;
        }
    }
}
