// Stand-in for the Paper/Bukkit API: a plug-in loaded by the server.
package org.bukkit.plugin;

public interface Plugin {
}
