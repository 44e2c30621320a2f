/*
 * Drives the plug-in through ExampleServer's helpers and checks what it does to an animal standing
 * in block (0, 64, 0). Tests set blocks, then spawn, kill or pet the animal, and compare its age,
 * drops, effects and portal cooldown against what the stub World recorded. spawn clears particles
 * before firing its event, so each particle check after it sees only that spawn.
 */
package me.fenvonex.animalia;

import static me.fenvonex.animalia.ExampleServer.animal;
import static me.fenvonex.animalia.ExampleServer.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemRarity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Each test fires events at the plug-in that plugin.yml names, enabled once as the server does.
class AnimaliaTest {

    private final World world = new World();

    @BeforeAll
    static void enable() throws Exception {
        // Handlers reach the stub PluginManager only through registerEvents, so any event fired
        // before onEnable would find no handler.
        ExampleServer.start();
    }

    private void set(Material type, int x, int y, int z) {
        // getBlockAt makes an AIR block on first use, so every position not set here reads as
        // passable air.
        world.getBlockAt(x, y, z).setType(type);
    }

    @Test
    void speciesAdjustTheirAge() {
        set(Material.WATER, 0, 64, 3);
        set(Material.HAY_BLOCK, -5, 60, 4);
        // With hay at (-5, 60, 4) and water three blocks off, the calf's -24000 is halved to
        // -12000 with four hearts.
        assertEquals(-12000, spawn(world, EntityType.COW, 0, -24000, SpawnReason.BREEDING).getAge());
        assertEquals(List.of("HEART x4"), world.particles);
        set(Material.LAVA, 0, 65, 0);
        // Water and hay stay; lava in (0, 65, 0), at eye height since the stub puts eyes one above
        // the feet, doubles -24000 to -48000.
        assertEquals(-48000, spawn(world, EntityType.CHICKEN, 0, -24000, SpawnReason.EGG).getAge());
        assertEquals(List.of("ANGRY_VILLAGER x6"), world.particles);
        // Each pass overwrites the block under the feet, and although the lava is still overhead,
        // the piglet ends at -17000, which is 7000 nearer adulthood.
        for (Material ground : List.of(Material.MUD, Material.PODZOL)) {
            set(ground, 0, 63, 0);
            assertEquals(-17000, spawn(world, EntityType.PIG, 0, -24000, SpawnReason.DISPENSE_EGG).getAge());
            assertEquals(List.of("HEART x6"), world.particles);
        }
    }

    @Test
    void hayEaterWithoutHayInRangeKeepsItsAge() {
        set(Material.WATER, 0, 64, 3);
        set(Material.HAY_BLOCK, 5, 64, 0);
        // Hay five blocks east on the same level does not count for the lamb, so it keeps -24000
        // and shows no particles.
        assertEquals(-24000, spawn(world, EntityType.SHEEP, 0, -24000, SpawnReason.BREEDING).getAge());
        assertEquals(List.of(), world.particles);
    }

    @Test
    void crowdingAndDrynessStackAfterTheSpeciesStep() {
        set(Material.HAY_BLOCK, 1, 64, 0);
        for (int x = -4; x < 4; x++) set(Material.STONE, x, 64, -4);
        for (int z = -3; z < 0; z++) set(Material.STONE, -4, 64, z);
        // Eight plus three stones make eleven solid blocks. The hay halves -24000 to -12000,
        // crowding costs the 15000 shown in onlyMoreThanTenSolidBlocksCrowd, and the missing water
        // costs the last 10000, giving -12000 - 15000 - 10000 = -37000.
        assertEquals(-37000, spawn(world, EntityType.COW, 0, -24000, SpawnReason.BREEDING).getAge());
        assertEquals(List.of("HEART x4", "ANGRY_VILLAGER x6", "ANGRY_VILLAGER x4"), world.particles);
        // The same blocks and species with a natural spawn get none of these adjustments.
        assertEquals(-24000, spawn(world, EntityType.COW, 0, -24000, SpawnReason.NATURAL).getAge());
        assertEquals(List.of(), world.particles);
    }

    @Test
    void onlyMoreThanTenSolidBlocksCrowd() {
        set(Material.WATER_CAULDRON, 3, 64, 3);
        set(Material.GRASS_BLOCK, 2, 64, 3);
        set(Material.HAY_BLOCK, 1, 64, 3);
        for (int x = -4; x < 4; x++) set(Material.STONE, x, 64, -4);
        for (int z = -3; z < -1; z++) set(Material.STONE, -4, 64, z);
        // These are ten stones, and the cauldron, grass and hay are not passable in the stub
        // either, yet the chick keeps -24000.
        assertEquals(-24000, spawn(world, EntityType.CHICKEN, 0, -24000, SpawnReason.EGG).getAge());
        set(Material.STONE, -4, 64, -1);
        // The eleventh stone takes 15000 off, giving -39000.
        assertEquals(-39000, spawn(world, EntityType.CHICKEN, 0, -24000, SpawnReason.EGG).getAge());
    }

    @Test
    void adultGoatsDropMeatAndSometimesCheese() {
        // After 300 deaths the set must be exactly {1, 2}, so both amounts have to occur and no
        // other amount may.
        Set<Integer> meat = new HashSet<>();
        int cheese = 0;
        for (int i = 0; i < 300; i++) {
            world.drops.clear();
            Bukkit.getPluginManager().callEvent(new EntityDeathEvent(animal(world, EntityType.GOAT, 0, 0)));
            assertEquals(Material.MUTTON, world.drops.get(0).getType());
            meat.add(world.drops.get(0).getAmount());
            for (ItemStack extra : world.drops.subList(1, world.drops.size())) {
                ItemMeta meta = extra.getItemMeta();
                assertEquals(Material.PUMPKIN_PIE, extra.getType());
                assertEquals(Component.text("Cheese"), meta.displayName());
                assertEquals(ItemRarity.EPIC, meta.getRarity());
                cheese++;
            }
        }
        assertEquals(Set.of(1, 2), meat);
        assertTrue(cheese > 0);
        world.drops.clear();
        // A goat aged -1 is still a baby, and a cow is another species; neither may drop anything.
        Bukkit.getPluginManager().callEvent(new EntityDeathEvent(animal(world, EntityType.GOAT, 0, -1)));
        Bukkit.getPluginManager().callEvent(new EntityDeathEvent(animal(world, EntityType.COW, 0, 0)));
        assertEquals(List.of(), world.drops);
    }

    @Test
    void pettingWithAnEmptyHandHealsOncePerCooldown() {
        Player player = new Player(new Location(world, 0, 64, 0));
        Animals cat = animal(world, EntityType.CAT, 0, 0);
        // The stub never counts the portal cooldown down, so the second click finds 100 left and
        // must add nothing.
        for (int i = 0; i < 2; i++) {
            Bukkit.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(player, cat));
        }
        PotionEffect effect = cat.getActivePotionEffects().iterator().next();
        assertEquals(1, cat.getActivePotionEffects().size());
        assertEquals(PotionEffectType.REGENERATION, effect.getType());
        assertEquals(25, effect.getDuration());
        assertEquals(1, effect.getAmplifier());
        assertEquals(100, cat.getPortalCooldown());
        assertEquals(List.of("HEART x10"), world.particles);
        assertEquals(List.of(Sound.ENTITY_WOLF_WHINE), world.sounds);
    }

    @Test
    void pettingNeedsAnEmptyHandAndAPettableAnimal() {
        Player player = new Player(new Location(world, 0, 64, 0));
        Animals rabbit = animal(world, EntityType.RABBIT, 0, 0);
        Bukkit.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(player, rabbit));
        Animals cat = animal(world, EntityType.CAT, 0, 0);
        // With wheat in the hand, even the cat that the test above petted must be refused.
        player.getInventory().setItemInMainHand(new ItemStack(Material.WHEAT));
        Bukkit.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(player, cat));
        assertEquals(0, rabbit.getPortalCooldown() + cat.getPortalCooldown());
        assertEquals(List.of(), world.particles);
        assertEquals(List.of(), cat.getActivePotionEffects());
    }
}
