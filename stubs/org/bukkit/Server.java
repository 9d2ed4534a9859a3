// Stands in for a Bukkit server: loads the plug-in, kills living things, runs commands.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ItemFactory itemFactory = new ItemFactory();
    private JavaPlugin plugin;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ItemFactory getItemFactory() {
        return itemFactory;
    }

    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.server = this;
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new Command((String) name));
        }
        plugin.onEnable();
        return plugin;
    }

    public void kill(LivingEntity victim, Player killer) throws Exception {
        victim.die(killer);
        pluginManager.callEvent(new EntityDeathEvent(victim));
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // An unregistered name throws NullPointerException here, whereas Bukkit's dispatchCommand
        // returns false.
        return plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin();
        Player player = new Player();
        player.setItemInHand(new ItemStack(Material.DIAMOND_SWORD, 1));
        CommandSender console = System.out::println;
        for (String arg : args) {
            if (arg.startsWith("/")) {
                System.out.println(server.dispatchCommand(console, arg.substring(1)));
            } else {
                server.kill((LivingEntity) Class.forName("org.bukkit.entity." + arg).newInstance(), player);
                System.out.println(player.getItemInHand().getItemMeta().getLore());
            }
        }
        server.plugin.onDisable();
    }
}
