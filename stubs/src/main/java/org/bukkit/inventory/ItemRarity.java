// Stand-in for the Paper/Bukkit API: item rarities.
package org.bukkit.inventory;

public enum ItemRarity {
    EPIC
}
