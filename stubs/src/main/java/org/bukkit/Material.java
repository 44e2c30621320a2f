// Stand-in for the Paper/Bukkit API: block and item types.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS_BLOCK, PODZOL, MUD, HAY_BLOCK, WATER, LAVA, WATER_CAULDRON, MUTTON, PUMPKIN_PIE, WHEAT
}
