// Stand-in for the Paper/Bukkit API: a world of blocks that records the particles, sounds and drops made in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {

    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    public final List<String> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block());
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        particles.add(particle + " x" + count);
    }

    public void playSound(Entity entity, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        // The server refuses to drop an empty stack.
        if (item.getType() == Material.AIR) throw new IllegalArgumentException("Cannot drop air");
        drops.add(item);
    }
}
