// Stand-in for the Paper/Bukkit API: an item's name and rarity.
package org.bukkit.inventory.meta;

import net.kyori.adventure.text.Component;
import org.bukkit.inventory.ItemRarity;

/**
 * Bukkit's ItemMeta is an interface; here it is a plain class whose clone is shallow.
 */
public class ItemMeta implements Cloneable {

    private Component displayName;
    private ItemRarity rarity;

    public Component displayName() {
        return displayName;
    }

    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    public ItemRarity getRarity() {
        return rarity;
    }

    public void setRarity(ItemRarity rarity) {
        this.rarity = rarity;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
