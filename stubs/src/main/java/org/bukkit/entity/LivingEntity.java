// Stand-in for the Paper/Bukkit API: an entity with eyes and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {

    private final List<PotionEffect> effects = new ArrayList<>();

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    // Eyes one block above the feet.
    public Location getEyeLocation() {
        Location loc = getLocation();
        return new Location(loc.getWorld(), loc.getX(), loc.getY() + 1, loc.getZ());
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects;
    }
}
