// Stand-in for the Paper/Bukkit API: a player and the inventory.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {

    private final PlayerInventory inventory = new PlayerInventory();

    public Player(Location location) {
        super(EntityType.PLAYER, location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
