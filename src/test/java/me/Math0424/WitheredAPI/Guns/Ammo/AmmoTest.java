/*
 * Builds an Ammo item and reads it back through Container: the name and model data are on the
 * item, the read-back data matches, the id is the name without its colour code, and the gold
 * nugget's stack size becomes 16.
 */
package me.Math0424.WitheredAPI.Guns.Ammo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.Math0424.WitheredAPI.Core.Container;
import me.Math0424.WitheredAPI.TestServer;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class AmmoTest {

    @Test
    void ammoItemReadsBackWithPlainIdAndSetsItsMaterialsStackSize() {
        TestServer.world();
        Ammo ammo = new Ammo("§eRifle Ammo", Material.GOLD_NUGGET, 5, 16);
        ItemStack item = ammo.getItemStack();
        assertEquals("§eRifle Ammo", item.getItemMeta().getDisplayName());
        assertEquals(5, item.getItemMeta().getCustomModelData());
        Ammo back = Container.getContainerItem(Ammo.class, item);
        assertEquals(ammo.serialize(), back.serialize());
        assertEquals("Rifle Ammo", back.getId());
        // A fresh nugget stack also reports 16, because the stack size lives on the item type.
        assertEquals(16, new ItemStack(Material.GOLD_NUGGET).getMaxStackSize());
    }
}
