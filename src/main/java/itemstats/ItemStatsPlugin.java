/*
 * Tracks kills on the weapon a player is holding by writing counter lines into that item's lore.
 * On each entity death with a player killer, the handler sorts the victim into the player,
 * monster, animal or boss group. It then either appends a new "1 ... slain" line through
 * addKillCount or rewrites the existing line through increaseKillCount, which reads the old number
 * with convertToInt. Each returned ItemMeta is set back on the held stack, so the lore text itself
 * is the only stored state.
 */
package itemstats;

import java.util.ArrayList;

import org.bukkit.entity.Animals;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wither;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemStatsPlugin extends JavaPlugin  implements Listener {
	
    @Override
    public void onEnable() {
    	getLogger().info("Setting up ItemStatsPlugin!");
        // Passing this as both listener and plugin is what makes onEntityDeathEvent receive
        // events.
        getServer().getPluginManager().registerEvents(this, this); //Register this plugin's event listeners
        BukkitTestCommandExecutor executor = new BukkitTestCommandExecutor(this);
        getCommand("potato").setExecutor(executor);
        getCommand("potato2").setExecutor(executor);
    }
    @EventHandler
    public void onEntityDeathEvent(EntityDeathEvent e) {
        if (e.getEntity() instanceof LivingEntity) {
            LivingEntity victim = e.getEntity();
            if (victim.isDead() && victim.getKiller() != null) {
                Player p = victim.getKiller();
                // Only a single-item stack is counted, so stacked items never get kill lore.
                if (p.getItemInHand() != null && p.getItemInHand().getAmount() == 1) {
                    ItemStack weapon = p.getItemInHand();
                    if (e.getEntity() instanceof Player) {
                        if (hasKillCount(weapon, "player")) {
                            weapon.setItemMeta(increaseKillCount(weapon, "player"));
                        } else {
                            weapon.setItemMeta(addKillCount(weapon, "player"));
                        }
                    }
                    // Ender dragons and withers are kept out of the monster count so they land
                    // only in the boss branch below.
                    if (e.getEntity() instanceof Monster && !(e.getEntity() instanceof EnderDragon) && !(e.getEntity() instanceof Wither)) {
                        if (hasKillCount(weapon, "monster")) {
                            weapon.setItemMeta(increaseKillCount(weapon, "monster"));
                        } else {
                            weapon.setItemMeta(addKillCount(weapon, "monster"));
                        }
                    }
                    if (e.getEntity() instanceof Animals) {
                        if (hasKillCount(weapon, "animal")) {
                            weapon.setItemMeta(increaseKillCount(weapon, "animal"));
                        } else {
                            weapon.setItemMeta(addKillCount(weapon, "animal"));
                        }
                    }
                    if (e.getEntity() instanceof EnderDragon || e.getEntity() instanceof Wither) {
                        if (hasKillCount(weapon, "boss")) {
                            weapon.setItemMeta(increaseKillCount(weapon, "boss"));
                        } else {
                            weapon.setItemMeta(addKillCount(weapon, "boss"));
                        }
                    }
                }
            }
        }
    }
    /**
     * Matches by substring, so any lore line containing the type word counts; for example, "3
     * players slain" matches "player".
     */
    public boolean hasKillCount(ItemStack item, String countType) {
        if (!item.hasItemMeta() || !item.getItemMeta().hasLore()) {
            return false;
        }
        for (int i = 0; i < item.getItemMeta().getLore().size(); i++) {
            if (item.getItemMeta().getLore().get(i).contains(countType)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Builds the meta holding the first counter line, asking the item factory for a fresh meta of
     * the item's material when the item has none yet. The stack itself is not changed until the
     * caller sets the returned meta.
     */
    public ItemMeta addKillCount(ItemStack item, String countType) {
        if (item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            if (!item.getItemMeta().hasLore()) {
                ArrayList<String> list = new ArrayList<String>();
                list.add("1 " + countType + " slain");
                meta.setLore(list);
                return meta;
            }
            ArrayList<String> list = (ArrayList<String>) item.getItemMeta().getLore();
            list.add("1 " + countType + " slain");
            meta.setLore(list);
            return meta;
        }
        ItemMeta meta = getServer().getItemFactory().getItemMeta(item.getType());
        ArrayList<String> list = new ArrayList<String>();
        list.add("1 " + countType + " slain");
        meta.setLore(list);
        return meta;
    }
    public ItemMeta increaseKillCount(ItemStack item, String countType) {
        if (hasKillCount(item, countType)) {
            ArrayList<String> lore = (ArrayList<String>) item.getItemMeta().getLore();
            for (int i = 0; i < lore.size(); i++) {
                if (lore.get(i).contains(countType)) {
                    ItemMeta meta = item.getItemMeta();
                    // The old number is read from the line's digits, so "1 monster slain" gives 1
                    // and the line becomes "2 monsters slain".
                    int killCount = convertToInt(lore.get(i));
                    killCount++;
                    // "boss" takes "es" rather than "s", so "1 boss slain" becomes "2 bosses
                    // slain".
                    if (countType.contains("boss")) {
                        lore.set(i, killCount + " " + countType + (killCount != 1 ? ("es" ): "") + " slain");
                    } else {
                        lore.set(i, killCount + " " + countType + (killCount != 1 ? ("s" ): "") + " slain");
                    }
                    meta.setLore(lore);
                    return meta;
                }
            }
        }
        // Falls back to the unchanged meta when no lore line matches.
        return item.getItemMeta();
    }
    /**
     * Reads every digit in the string from left to right and skips all other characters, so "12
     * animals slain" yields 12 and a string without digits yields 0.
     */
    public int convertToInt(String s) {
        char[] ca = s.toCharArray();
        int value = 0;
        for (int i = 0; i < ca.length; i++) {
            if (ca [i] == '0' || ca [i] == '1' || ca [i] == '2' || ca [i] == '3' || ca [i] == '4' || ca [i] == '5' || ca [i] == '6' || ca [i] == '7' || ca [i] == '8' || ca [i] == '9') {
                value *= 10;
                value += Integer.parseInt(ca [i]+"");
            }
        }
        return value;
    }
    @Override
    public void onDisable() {
    	getLogger().info("Disabling ItemStatsPlugin.");
    }
}
