// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory {
    /**
     * Ignores the material, unlike Bukkit.
     */
    public ItemMeta getItemMeta(Material material) {
        return new ItemMeta();
    }
}
