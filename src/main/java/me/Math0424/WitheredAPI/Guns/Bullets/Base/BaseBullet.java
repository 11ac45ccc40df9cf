package me.Math0424.WitheredAPI.Guns.Bullets.Base;

import java.util.concurrent.ThreadLocalRandom;

import me.Math0424.WitheredAPI.Guns.Gun.Gun;

import net.minecraft.server.v1_16_R3.EntitySnowball;
import net.minecraft.server.v1_16_R3.EntityTypes;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftItemStack;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

/**
 * A projectile the server ticks. Each tick it calls ticked(), is removed below the world as any
 * entity is, then flies its velocity: on a solid block it calls blockHit, on a living entity other
 * than the shooter entityHit, then genericHit at that spot, and a hook's true removes it. Otherwise
 * it moves on and drops by the gun's bullet drop.
 */
public abstract class BaseBullet extends EntitySnowball {

    private Player player;
    private Gun gun;

    /**
     * For hit-scan bullets, which do all their work in their constructor and never fly.
     */
    public BaseBullet() {
        super(EntityTypes.SNOWBALL, null);
    }

    /**
     * Launches from the shooter's eye along the look direction, with the gun's spread, at the
     * gun's bullet speed.
     *
     * @param look material of the item the bullet shows
     * @param modelId custom model data of that item
     */
    public BaseBullet(Material look, int modelId, Player player, Gun gun) {
        super(EntityTypes.SNOWBALL, ((CraftWorld) player.getWorld()).getHandle());
        this.player = player;
        this.gun = gun;

        ItemStack item = new ItemStack(look);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setCustomModelData(modelId);
            item.setItemMeta(meta);
        }
        setItem(CraftItemStack.asNMSCopy(item));

        // Spread is in hundredths; sprinting widens it and sneaking narrows it, as for hit-scan bullets.
        double spread = gun.getBulletSpread() / 100.0;
        if (player.isSprinting()) {
            spread += 0.1;
        } else if (player.isSneaking() && spread > 0.1) {
            spread -= 0.1;
        }
        Location eye = player.getEyeLocation();
        Vector direction = eye.getDirection().add(new Vector(spread * random(), spread * random(), spread * random()));
        getBukkitEntity().teleport(eye);
        getBukkitEntity().setVelocity(direction.normalize().multiply(gun.getBulletSpeed()));
        getWorld().addEntity(this);
    }

    @Override
    public void tick() {
        ticked();
        entityBaseTick();
        if (getBukkitEntity().isDead()) {
            return;
        }
        Location at = getBukkitEntity().getLocation();
        Vector velocity = getBukkitEntity().getVelocity();
        RayTraceResult r = at.getWorld().rayTrace(at, velocity, velocity.length(), FluidCollisionMode.NEVER, true, 0,
                e -> e instanceof LivingEntity && e.getEntityId() != player.getEntityId());
        if (r == null) {
            getBukkitEntity().teleport(at.add(velocity));
            getBukkitEntity().setVelocity(velocity.setY(velocity.getY() - gun.getBulletDrop()));
            return;
        }
        Location hit = r.getHitPosition().toLocation(at.getWorld());
        getBukkitEntity().teleport(hit);
        boolean remove = r.getHitEntity() != null ? entityHit((LivingEntity) r.getHitEntity()) : blockHit(hit, r.getHitBlock());
        genericHit(hit);
        if (remove) {
            die();
        } else {
            getBukkitEntity().teleport(at.add(velocity));
        }
    }

    /**
     * Called every tick before the bullet moves.
     */
    public void ticked() {
    }

    /**
     * @return true to remove the bullet
     */
    public boolean blockHit(Location hit, Block block) {
        return true;
    }

    /**
     * @return true to remove the bullet
     */
    public boolean entityHit(LivingEntity entity) {
        return true;
    }

    /**
     * Called after blockHit or entityHit, at the spot that was hit.
     */
    public void genericHit(Location hit) {
    }

    /**
     * @return the spread's sign and size, between -1 and 1
     */
    public double random() {
        return ThreadLocalRandom.current().nextDouble(-1, 1);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Gun getGun() {
        return gun;
    }

    public void setGun(Gun gun) {
        this.gun = gun;
    }
}
