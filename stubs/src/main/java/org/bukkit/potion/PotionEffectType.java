// Stand-in for the Paper/Bukkit API: potion effect types.
package org.bukkit.potion;

public enum PotionEffectType {
    REGENERATION
}
