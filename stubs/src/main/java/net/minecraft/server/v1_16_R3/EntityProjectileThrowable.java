// Stand-in for the Minecraft 1.16.5 server (NMS v1_16_R3): only what WitheredAPI calls, as plain state.
package net.minecraft.server.v1_16_R3;

public abstract class EntityProjectileThrowable extends Entity {

    private ItemStack item;

    public EntityProjectileThrowable(EntityTypes<? extends EntityProjectileThrowable> type, World world) {
        super(type, world);
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
