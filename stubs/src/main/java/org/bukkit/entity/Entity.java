// Stand-in for the Paper/Bukkit API: an entity with a type and a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private final EntityType type;
    private final Location location;
    private int portalCooldown;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public int getPortalCooldown() {
        return portalCooldown;
    }

    public void setPortalCooldown(int cooldown) {
        portalCooldown = cooldown;
    }
}
