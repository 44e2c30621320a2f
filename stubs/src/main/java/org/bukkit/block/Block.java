// Stand-in for the Paper/Bukkit API: one block of a world.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private Material type = Material.AIR;

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    // Air and fluids have no collision; every other type here does.
    public boolean isPassable() {
        return type == Material.AIR || type == Material.WATER || type == Material.LAVA;
    }
}
