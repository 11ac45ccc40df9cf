// Stand-in for the Minecraft 1.16.5 server (NMS v1_16_R3): only what WitheredAPI calls, as plain state.
package net.minecraft.server.v1_16_R3;

public final class ItemStack {

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }
}
