package me.fenvonex.animalia;

import java.util.ArrayList;
import java.util.Random;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Animals;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemRarity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Animals from the mod Animalia updated + extended
 *
 * Right-clicking animals with an empty hand will heal them
 * Claustrophobic mobs & mobs with no water nearby will suffer a
 * set-back to their age
 * Mobs have different requirements to allow them to change their current age
 * Goat Meat & Goat Cheese (Mutton & Pumpkin Pie) drop on death
 */
public final class Animalia extends JavaPlugin implements Listener {

    /**
     * Mobs that can halve their age by having hay nearby
     */
    public ArrayList<EntityType> hay_eaters = new ArrayList<>();

    /**
     * Mobs that you can interact with (right-click) to heal (pet)
     */
    public ArrayList<EntityType> pettable = new ArrayList<>();

    /**
     *  Check if the animal has hay within a 10x10x10 area
     * @param animal the animal that will be checked
     * @return boolean for if the mob has food nearby
     */
    private boolean hasHayNearby(Animals animal) {
        // Offsets run from -5 to 4, so the 10x10x10 box reaches one block farther on the negative
        // side of each axis. It returns on the first hay block, after at most 1000 lookups.
        int x,y,z;
        for (x = -5; x < 5; x++) {
            for (y = -5; y < 5; y++) {
                for (z = -5; z < 5; z++) {
                    double xRel = animal.getLocation().getBlockX() + x;
                    double yRel = animal.getLocation().getBlockY() + y;
                    double zRel = animal.getLocation().getBlockZ() + z;
                    Location loc = new Location(animal.getLocation().getWorld(),xRel,yRel,zRel);
                    Block b = loc.getWorld().getBlockAt(loc);
                    if (b.getType().equals(Material.HAY_BLOCK))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Check if there is water or a water cauldron within a 24x24x24 area
     * @param animal the animal to check for water near it
     * @return boolean for whether the mob animal has water nearby
     */
    private boolean hasWaterNearby(Animals animal) {
        int x,y,z;
        // Offsets run from -12 to 11, with the same one-block skew. With no water in range this is
        // 13824 block lookups for each bred or hatched animal.
        for (x = -12; x < 12; x++) {
            for (y = -12; y < 12; y++) {
                for (z = -12; z < 12; z++) {
                    double xRel = animal.getLocation().getBlockX() + x;
                    double yRel = animal.getLocation().getBlockY() + y;
                    double zRel = animal.getLocation().getBlockZ() + z;
                    Location loc = new Location(animal.getLocation().getWorld(),xRel,yRel,zRel);
                    Block b = loc.getWorld().getBlockAt(loc);
                    if (b.getType().equals(Material.WATER) || b.getType().equals(Material.WATER_CAULDRON))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Check if there are more than 10 non-occupiable blocks in the surrounding 8x8 layer
     * @param animal the animal whose surroundings will be checked
     * @return boolean for whether the mob animal has more than 10 non-occupiable spaces
     */
    private boolean isClaustrophobic(Animals animal) {
        int x,z;
        int blocks_detected = 0;
        // Only the layer at the animal's feet height is scanned: 8x8 = 64 blocks, including the
        // animal's own block.
        for (x = -4; x < 4; x++) {
            for (z = -4; z < 4; z++) {
                double xRel = animal.getLocation().getBlockX() + x;
                double yRel = animal.getLocation().getBlockY();
                double zRel = animal.getLocation().getBlockZ() + z;
                Location loc = new Location(animal.getLocation().getWorld(),xRel,yRel,zRel);
                Block b = loc.getWorld().getBlockAt(loc);
                // Passable blocks, grass, water cauldrons and hay never count toward crowding.
                if (b.isPassable()) continue;
                if (b.getType().equals(Material.GRASS_BLOCK)) continue;
                if (b.getType().equals(Material.WATER_CAULDRON)) continue;
                if (b.getType().equals(Material.HAY_BLOCK)) continue;
                blocks_detected++;
            }
        }
        // At least 11 of the 64 blocks must count for the animal to be crowded.
        return blocks_detected > 10;
    }

    /**
     * Add hay eaters to the hay_eaters ArrayList
     */
    private void addHayEaters() {
        EntityType horse = EntityType.HORSE;
        EntityType sheep = EntityType.SHEEP;
        EntityType cow = EntityType.COW;
        EntityType goat = EntityType.GOAT;
        EntityType mooshroom = EntityType.MOOSHROOM;
        EntityType donkey = EntityType.DONKEY;
        EntityType mule = EntityType.MULE;
        hay_eaters.add(horse);
        hay_eaters.add(donkey);
        hay_eaters.add(mule);
        hay_eaters.add(sheep);
        hay_eaters.add(cow);
        hay_eaters.add(mooshroom);
        hay_eaters.add(goat);
    }

    /**
     * Add pettables to the pettable ArrayList
     */
    private void addPettable() {
        EntityType horse = EntityType.HORSE;
        EntityType sheep = EntityType.SHEEP;
        EntityType cow = EntityType.COW;
        EntityType mooshroom = EntityType.MOOSHROOM;
        EntityType donkey = EntityType.DONKEY;
        EntityType mule = EntityType.MULE;
        EntityType cat = EntityType.CAT;
        EntityType pig = EntityType.PIG;
        EntityType goat = EntityType.GOAT;
        EntityType dog = EntityType.WOLF;
        EntityType chicken = EntityType.CHICKEN;
        pettable.add(horse);
        pettable.add(donkey);
        pettable.add(mule);
        pettable.add(sheep);
        pettable.add(cow);
        pettable.add(mooshroom);
        pettable.add(cat);
        pettable.add(pig);
        pettable.add(goat);
        pettable.add(dog);
        pettable.add(chicken);
    }

    /**
     * Dropped on death, 25% chance of one extra piece
     * @return Mutton
     */
    private ItemStack goatMeat() {
        ItemStack meat = new ItemStack(Material.MUTTON);
        Random random = new Random();
        // Only one of the four values triggers, giving 25%. The stack then holds 2 mutton.
        int n = random.nextInt(4);
        if (n == 1) {
            meat.add();
        }
        return meat;
    }

    /**
     * Slim chance of dropping Cheese (Pumpkin Pie with epic rarity) (6.25%)
     * @return Pumpkin Pie, or AIR
     */
    private ItemStack goatCheese() {
        Random random = new Random();
        // One value in 16 gives 6.25%.
        int n = random.nextInt(16);
        if (n == 1) {
            ItemStack cheese = new ItemStack(Material.PUMPKIN_PIE);
            ItemMeta cheeseMeta = cheese.getItemMeta();
            cheeseMeta.displayName(Component.text("Cheese"));
            cheeseMeta.setRarity(ItemRarity.EPIC);
            cheese.setItemMeta(cheeseMeta);
            return cheese;
        }
        // AIR is returned rather than null on the other 15 in 16 rolls.
        return new ItemStack(Material.AIR);
    }

    @Override
    public void onEnable() {
        // Plugin startup logic
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        addHayEaters();
        addPettable();
        getLogger().info("GOOOOD MORNING VIETNAM");
    }

    @Override
    public void onDisable() {
    }

    /**
     * EventHandler for whenever a mob is spawned
     * Used for mobs that are bred or produced by an egg
     * Calls the other methods to check for conditions that cause certain effects
     * Effects:
     *
     * Hay eaters (Horse, Donkey, Mule, Sheep, Cow, Mooshroom, Goat) - halve age when hay is
     * nearby, emit heart particles
     * Chicken - double age, emit angry villager particles - when lava is above it
     * Pig - add 7000 to age, emit heart particles - requires standing on mud/podzol
     * Claustrophobic animals - subtract 15000 from age, emit angry villager particles
     * Animals without water nearby - subtract 10000 from age, emit angry villager particles
     * @param event the spawn event
     */
    @EventHandler
    public void creatureSpawn(CreatureSpawnEvent event) {

        CreatureSpawnEvent.SpawnReason sr = event.getSpawnReason();
        // Only bred, egg-hatched and dispensed-egg animals are adjusted. Natural, spawner and
        // other spawns keep their age.
        if (sr.equals(CreatureSpawnEvent.SpawnReason.BREEDING) ||
        sr.equals(CreatureSpawnEvent.SpawnReason.DISPENSE_EGG)
        || sr.equals(CreatureSpawnEvent.SpawnReason.EGG)) {
            if (!(event.getEntity() instanceof Animals)) return;
            Animals animal = (Animals) event.getEntity();
            // Species adjustments run before the crowding and water penalties, so halving or
            // doubling acts only on the spawn age, and the penalties are then subtracted from that
            // result. Example: -24000 halved by hay is -12000, then crowding gives -27000 and no
            // water gives -37000.
            if (hay_eaters.contains(animal.getType())) {
                if (hasHayNearby(animal)) {
                    int age = animal.getAge();
                    // Baby age is negative and counts up toward 0, so halving shortens the wait:
                    // -24000 becomes -12000.
                    animal.setAge(age/2);
                    animal.getWorld().spawnParticle(Particle.HEART, animal.getEyeLocation(), 4);
                }
            }
            // Chicken & Pig specific traits
            else if (animal.getType().equals(EntityType.CHICKEN)) {
                Location loc = animal.getLocation();
                // Reads the block one above the chicken's feet location.
                Location locAbove = new Location(loc.getWorld(), loc.getX(), loc.getY() + 1, loc.getZ());
                if (locAbove.getWorld().getBlockAt(locAbove).getType().equals(Material.LAVA)) {
                    int age = animal.getAge();
                    // Doubling a negative age lengthens the wait: -24000 becomes -48000.
                    animal.setAge(age * 2);
                    animal.getWorld().spawnParticle(Particle.ANGRY_VILLAGER, animal.getEyeLocation(), 6);
                }
            }
            else if (animal.getType().equals(EntityType.PIG)) {
                Location loc = animal.getLocation();
                // Reads the block directly under the pig's feet.
                Location locBelow = new Location(loc.getWorld(), loc.getX(), loc.getY() - 1, loc.getZ());
                if (locBelow.getWorld().getBlockAt(locBelow).getType().equals(Material.MUD) || locBelow.getWorld().getBlockAt(locBelow).getType().equals(Material.PODZOL)) {
                    int age = animal.getAge();
                    // Adding moves the age toward adulthood: -24000 becomes -17000, and any age of
                    // -7000 or more ends at 0 or above.
                    animal.setAge(age + 7000);
                    animal.getWorld().spawnParticle(Particle.HEART, animal.getEyeLocation(), 6);
                }
            }
            // Check if animal is claustrophobic, then check for water in general radius
            if (isClaustrophobic(animal)) {
                int age = animal.getAge();
                // The crowding and water penalties are independent, so one animal can receive both
                // and they stack.
                animal.setAge(age - 15000);
                animal.getWorld().spawnParticle(Particle.ANGRY_VILLAGER, animal.getEyeLocation(), 6);
            }
            if (!hasWaterNearby(animal)) {
                int age = animal.getAge();
                animal.setAge(age - 10000);
                animal.getWorld().spawnParticle(Particle.ANGRY_VILLAGER, animal.getEyeLocation(), 4);
            }
        }
    }

    /**
     * Used for killed mobs to decide items to drop on death
     * Causes adult Goats to drop Goat Meat on death, with a small chance of dropping Cheese (Pumpkin Pie)
     * @param event the death event
     */
    @EventHandler
    public void creatureDied(EntityDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.getType().equals(EntityType.GOAT)) {
            Animals animal = (Animals) entity;
            // Babies have a negative age, so only adults drop these items. They are dropped
            // alongside the normal loot, not in place of it.
            if (animal.getAge() >= 0) {
                ItemStack meat = goatMeat();
                ItemStack cheese = goatCheese();
                entity.getWorld().dropItemNaturally(entity.getEyeLocation(),meat);
                // The server refuses to drop AIR, so a missed cheese roll drops nothing.
                if (!cheese.getType().equals(Material.AIR))
                    entity.getWorld().dropItemNaturally(entity.getEyeLocation(),cheese);
            }
        }
    }

    /**
     *  Causes pettables to gain Regeneration 2 (0:01) and emit hearts when pet with an empty hand.
     *  The portal cooldown is used as a 100 tick petting cooldown.
     * @param event the interact event
     */
    @EventHandler
    public void interactWithCreature(PlayerInteractAtEntityEvent event) {
        Player plr = event.getPlayer();

        // Only the main hand is checked, so an item in the off hand does not block petting.
        if (plr.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
            EntityType et = event.getRightClicked().getType();
            if (pettable.contains(et)) {
                LivingEntity pet = (LivingEntity) event.getRightClicked();
                // Portal cooldown counts down by itself each tick, so 0 means the last petting was
                // at least 100 ticks (5 seconds at 20 ticks per second) ago.
                if (pet.getPortalCooldown() == 0) {
                    // This also keeps the pet from using a nether portal for those 100 ticks.
                    pet.setPortalCooldown(100);
                    pet.getWorld().spawnParticle(Particle.HEART, pet.getEyeLocation(), 10);
                    // Amplifier 1 is Regeneration II, which heals every 25 ticks, so 25 ticks heal once.
                    pet.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 25, 1));
                    pet.getWorld().playSound(pet, Sound.ENTITY_WOLF_WHINE, 1, 1);
                }
            }
        }
    }

}
