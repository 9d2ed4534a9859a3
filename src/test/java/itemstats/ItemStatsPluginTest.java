/*
 * Runs the plug-in named in plugin.yml on the stub server and checks the kill tallies it writes as
 * lore on the killer's held item, and how its commands reply. Each kill marks the victim dead and
 * fires an EntityDeathEvent. The tests then read the lore back from the ItemStack they gave the
 * player.
 */
package itemstats;

import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class ItemStatsPluginTest {
    private final Server server = new Server();
    private final Player player = new Player();
    /**
     * Assertions read lore from this exact object, so the plug-in must write meta onto the stack
     * the player holds.
     */
    private final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server, plug-in and
     * unmarked sword.
     */
    public ItemStatsPluginTest() throws Exception {
        server.loadPlugin();
        player.setItemInHand(sword);
    }

    @Test
    public void countsKillsByKind() throws Exception {
        // Wither extends Monster here, yet the expected lore counts it as a boss: two monsters,
        // Wither plus EnderDragon as two bosses, one animal, one player.
        for (LivingEntity victim : new LivingEntity[] {new Monster(), new Monster(), new Wither(), new EnderDragon(), new Animals(), new Player()}) {
            server.kill(victim, player);
        }
        // A count of one takes the singular noun, as in "1 animal slain".
        assertEquals(Arrays.asList("2 monsters slain", "2 bosses slain", "1 animal slain", "1 player slain"), sword.getItemMeta().getLore());
    }

    @Test
    public void countsOnlyAKillerHoldingOneItemAndKeepsAFullLore() throws Exception {
        server.kill(new Monster(), null);
        player.setItemInHand(new ItemStack(Material.DIAMOND_SWORD, 2));
        server.kill(new Monster(), player);
        // Neither a kill with no killer nor a kill while holding a stack of two may add meta.
        assertFalse(sword.hasItemMeta() || player.getItemInHand().hasItemMeta());
        ItemMeta meta = new ItemMeta();
        meta.setLore(Arrays.asList("a", "b", "c", "d"));
        sword.setItemMeta(meta);
        player.setItemInHand(sword);
        // With four lore lines already present, the tally is appended as a fifth line.
        server.kill(new Monster(), player);
        assertEquals(Arrays.asList("a", "b", "c", "d", "1 monster slain"), sword.getItemMeta().getLore());
    }

    @Test
    public void potatoCommandsReachTheExecutor() {
        List<String> messages = new ArrayList<>();
        CommandSender console = messages::add;
        // loadPlugin registers only the command names listed in plugin.yml, so both names must be
        // listed there.
        assertTrue(server.dispatchCommand(console, "potato"));
        assertFalse(server.dispatchCommand(console, "potato2"));
        assertFalse(server.dispatchCommand(new Player() {
            public void sendMessage(String message) {
                messages.add(message);
            }
        }, "potato2"));
        // The three calls together send exactly this one message.
        assertEquals(Arrays.asList("This command can only be run by a player"), messages);
    }
}
