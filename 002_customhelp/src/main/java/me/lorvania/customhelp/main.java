/*
 * Runs a player-only /help command whose pages come from the plugin config. onEnable saves the
 * default config and binds the command. onCommand sends the main page for a bare /help, or the
 * page whose sub-command matches the first argument, swapping {player} for the sender's name.
 * onTabComplete offers the configured sub-commands that match the typed prefix.
 */
package me.lorvania.customhelp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.StringUtil;

public class main extends JavaPlugin implements Listener,CommandExecutor,TabCompleter {

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		getCommand("help").setExecutor(this);
		saveDefaultConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(color(this.getConfig().getString("no-console")));
			// Returning false makes Bukkit also show the command's usage text to the console
			// sender.
			return false;
		}
		Player p = (Player) sender;

		// when player typed only /help and do not type sub command
		if (args.length < 1) {
			if (p.hasPermission("customhelp.help")) {
				List<String> mainpage = getConfig().getStringList("main-page.message");
				// {player} and color register
				for (String s : mainpage) {
					s = s.replace("{player}", p.getName());
					p.sendMessage(color(s));
				}

			} else {
				p.sendMessage(color(this.getConfig().getString("no-permission")));
			}
		} else {
			// Keys are scanned in config order, so if two pages share a sub-command, the first one
			// listed wins.
			for (String key : getConfig().getConfigurationSection("pages.").getKeys(false)) {

				if (args[0].equalsIgnoreCase(this.getConfig().getString("pages." + key + ".sub-command"))) {

					if (p.hasPermission("customhelp.help")) {

						List<String> pagesmessage = getConfig().getStringList("pages." + key + ".message");

						// {player} and color register
						for (String s : pagesmessage) {
							s = s.replace("{player}", p.getName());
							p.sendMessage(color(s));
						}

					} else {
						p.sendMessage(color(this.getConfig().getString("no-permission")));
					}
					// Returning here ends the scan, so the not-found message below is skipped once
					// a page matches.
					return true;
				}
			}
		}

		// no page matched the given sub command
		if (args.length != 0) {
			if (p.hasPermission("customhelp.help")) {
				p.sendMessage(color(this.getConfig().getString("page-not-found").replace("{page}", args[0])));
			} else {
				p.sendMessage(color(this.getConfig().getString("no-permission")));
			}
		}
		return true;
	}

	public String color(String message) {
		// For example "&aHi" becomes green "Hi"; "&" not followed by a colour or format code stays
		// as typed.
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	//TabComplete
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("customhelp.help")) {
	        List<String> completions = new ArrayList<>();
	        if (args.length==1) {
	            String partialCommand = args[0];
	            for (String key : getConfig().getConfigurationSection("pages.").getKeys(false)) {
	                List<String> commands = new ArrayList<>(Arrays.asList(this.getConfig().getString("pages." + key + ".sub-command")));
	                // A page without a sub-command yields null from getString; removing it keeps
	                // nulls out of the match list.
	                commands.remove(null);
	                StringUtil.copyPartialMatches(partialCommand, commands, completions);
	            }
	        }
	        Collections.sort(completions);
	        return completions;
		}
		// A null result lets Bukkit fall back to its default completion of player names.
		return null;
	}
}
