// Stand-in for the Paper/Bukkit API: the static door to the one server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final Server server = new Server();

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
