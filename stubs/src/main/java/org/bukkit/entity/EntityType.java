// Stand-in for the Paper/Bukkit API: entity types.
package org.bukkit.entity;

public enum EntityType {
    HORSE, DONKEY, MULE, SHEEP, COW, MOOSHROOM, GOAT, CAT, PIG, WOLF, CHICKEN, RABBIT, PLAYER
}
