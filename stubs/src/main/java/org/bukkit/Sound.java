// Stand-in for the Minecraft 1.16.5 server (Bukkit API): only what WitheredAPI calls, as plain state.
package org.bukkit;

public enum Sound {
    BLOCK_FIRE_EXTINGUISH, BLOCK_LAVA_EXTINGUISH, ENTITY_ARROW_HIT, ENTITY_ARROW_HIT_PLAYER, ENTITY_COW_STEP,
    ENTITY_IRON_GOLEM_ATTACK, ENTITY_ITEM_BREAK
}
