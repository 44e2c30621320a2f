package me.fenvonex.animalia;

import java.io.InputStream;
import java.util.Properties;

import net.kyori.adventure.text.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Plays the server's part with the stand-in from stubs/: loads the plug-in as Paper does,
 * then fires events in a small world and prints what the plug-in did
 */
public final class ExampleServer {

    /**
     * Create the main class that plugin.yml names and enable it
     */
    static void start() throws Exception {
        Properties yml = new Properties();
        try (InputStream in = ExampleServer.class.getResourceAsStream("/plugin.yml")) {
            yml.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    /**
     * Create an animal at (x, 64, 0) with an age
     * @return the animal
     */
    static Animals animal(World world, EntityType type, int x, int age) {
        Animals animal = new Animals(type, new Location(world, x + 0.5, 64, 0.5));
        animal.setAge(age);
        return animal;
    }

    /**
     * Spawn an animal at (x, 64, 0) with an age, as the server does, after clearing the world's particles
     * @return the animal
     */
    static Animals spawn(World world, EntityType type, int x, int age, SpawnReason reason) {
        Animals animal = animal(world, type, x, age);
        world.particles.clear();
        Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(animal, reason));
        System.out.println(type + " " + reason + ": age " + age + " -> " + animal.getAge() + ", particles " + world.particles);
        return animal;
    }

    private static void click(Player player, Animals pet, String how) {
        pet.getWorld().particles.clear();
        pet.getWorld().sounds.clear();
        Bukkit.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(player, pet));
        System.out.print(pet.getType() + " clicked " + how + ": cooldown " + pet.getPortalCooldown() + ", effects");
        for (PotionEffect effect : pet.getActivePotionEffects()) {
            System.out.print(" " + effect.getType() + " " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
        }
        System.out.println(", particles " + pet.getWorld().particles + ", sounds " + pet.getWorld().sounds);
    }

    public static void main(String[] args) throws Exception {
        start();
        World world = new World();
        // A calf beside hay and water
        world.getBlockAt(2, 64, 0).setType(Material.HAY_BLOCK);
        world.getBlockAt(0, 64, 3).setType(Material.WATER);
        spawn(world, EntityType.COW, 0, -24000, SpawnReason.BREEDING);
        // A piglet on mud in a stone pen, with no water near
        world.getBlockAt(100, 63, 0).setType(Material.MUD);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.abs(x) == 2 || Math.abs(z) == 2) world.getBlockAt(100 + x, 64, z).setType(Material.STONE);
            }
        }
        spawn(world, EntityType.PIG, 100, -24000, SpawnReason.BREEDING);
        // A chick under lava, and a sheep that spawns naturally
        world.getBlockAt(200, 65, 0).setType(Material.LAVA);
        spawn(world, EntityType.CHICKEN, 200, -24000, SpawnReason.EGG);
        spawn(world, EntityType.SHEEP, 300, 0, SpawnReason.NATURAL);

        Bukkit.getPluginManager().callEvent(new EntityDeathEvent(animal(world, EntityType.GOAT, 400, 0)));
        for (ItemStack item : world.drops) {
            ItemMeta meta = item.getItemMeta();
            String name = meta.displayName() instanceof TextComponent text ? " \"" + text.content() + "\"" : "";
            System.out.println("GOAT died, dropped " + item.getType() + " x" + item.getAmount() + name + " " + meta.getRarity());
        }

        Player player = new Player(new Location(world, 500.5, 64, 0.5));
        Animals cat = animal(world, EntityType.CAT, 501, 0);
        click(player, cat, "with an empty hand");
        click(player, cat, "again at once");
        cat.setPortalCooldown(0);
        player.getInventory().setItemInMainHand(new ItemStack(Material.WHEAT));
        click(player, cat, "holding wheat, 100 ticks later");
    }
}
