/*
 * Handles the potato and potato2 commands registered by the plugin: potato reports success without
 * doing anything, while potato2 only checks whether a player sent it and then returns false.
 */
package itemstats;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BukkitTestCommandExecutor implements CommandExecutor{
	
	private ItemStatsPlugin plugin;
	
	public BukkitTestCommandExecutor(ItemStatsPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("potato")) {
			return true;
		}
		if (command.getName().equalsIgnoreCase("potato2")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("This command can only be run by a player");
			} else {
				Player p = (Player) sender;
			} 
		}
		// Returning false lets Bukkit reply with the command's configured usage text.
		return false;
	}
}
