// Stand-in for the Paper/Bukkit API: sounds.
package org.bukkit;

public enum Sound {
    ENTITY_WOLF_WHINE
}
