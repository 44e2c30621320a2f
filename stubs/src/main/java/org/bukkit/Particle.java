// Stand-in for the Paper/Bukkit API: particle types.
package org.bukkit;

public enum Particle {
    HEART, ANGRY_VILLAGER
}
