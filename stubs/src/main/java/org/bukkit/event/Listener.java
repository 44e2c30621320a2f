// Stand-in for the Paper/Bukkit API: a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}
