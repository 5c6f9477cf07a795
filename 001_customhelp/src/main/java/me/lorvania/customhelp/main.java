package me.lorvania.customhelp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.StringUtil;

/**
 * Serves /help pages from the config: "main-page" with no argument, otherwise the page under
 * "pages" whose sub-command equals the first argument.
 */
public class main extends JavaPlugin implements Listener, CommandExecutor, TabCompleter {
    @Override
    public void onEnable() {
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled config only when no config file exists yet, so edited pages are kept.
        saveDefaultConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if (!(sender instanceof Player)) { //avís quan s'executi la comanda sense estar in-game.
            sender.sendMessage(color(getConfig().getString("no-console")));
            return false;
        }
        if (cmd.getName().equalsIgnoreCase("help")) {
            Player player = (Player) sender; //encasteja l'objecte Sender a un objecte Player
            if (args.length >= 1) {
                //.getConfigurationSection("pages.").getKeys(false) ens obté una llista de totes les pàgines de la configuració.
                for (String pageName : getConfig().getConfigurationSection("pages.").getKeys(false)) {
                    // The match ignores case, and the first page in key order whose sub-command
                    // matches wins.
                    if (args[0].equalsIgnoreCase(getConfig().getString("pages." + pageName + ".sub-command"))) {
                        if (player.hasPermission("customhelp.help")) {
                            //S'obté de la configuracio la llista de linies de text de la pàgina sel·leccionada i per cada línea del missatge....
                            for (String pagesmessage : getConfig().getStringList("pages." + pageName + ".message")) {
                                // Every line is replaced separately, so the placeholder may appear
                                // in any line of the page.
                                pagesmessage = pagesmessage.replace("{player}", player.getName()); //posa el nom del jugador on indiquiem el placeholder pertinen.
                                player.sendMessage(color(pagesmessage));
                                //en el missatge hi han (&..), el cual indica que fem servir "pintem" l'string resultant de la funció color() definida abaix.
                            }
                            return true;
                        } else {
                            player.sendMessage(color(getConfig().getString("no-permission")));
                            return true;
                        }
                    }
                }
            }
            if (args.length == 0) { //Mostra la pàgina principal si no s'ha indicat cap pàgina.
                if (player.hasPermission("customhelp.help")) {
                    //S'obté de la configuracio la llista de linies de text de la pàgina principal i per cada línea del missatge....
                    for (String mainpage : getConfig().getStringList("main-page")) {
                        mainpage = mainpage.replace("{player}", player.getName()); //posa el nom del jugador on indiquiem el placeholder pertinen.
                        player.sendMessage(color(mainpage));
                        //en el missatge hi han (&..), el cual indica que fem servir "pintem" l'string resultant de la funció color() definida abaix.
                    }
                } else {
                    player.sendMessage(color(getConfig().getString("no-permission")));
                }
            }
            // Only reached when an argument was given but no page matched, because a match returns
            // earlier.
            if (args.length != 0) {
                if (player.hasPermission("customhelp.help")) {
                    player.sendMessage(color(getConfig().getString("page-not-found").replace("{page}", args[0])));
                } else {
                    player.sendMessage(color(getConfig().getString("no-permission")));
                }
            }
        }
        return true;
    }

    public String color(String message) {
        // Turns '&' codes into chat colour codes, so "&aRules" shows "Rules" in green.
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("customhelp.help")){
            List<String> completions = new ArrayList<>();
            if (args.length == 1) {
                String firstArg = args[0];
                for (String page : getConfig().getConfigurationSection("pages.").getKeys(false)) {
                    // Wraps the single sub-command in a list so copyPartialMatches can test it as
                    // a prefix; typing "ru" offers "rules".
                    List<String> commands = new ArrayList<String>(Arrays.asList(getConfig().getString("pages." + page + ".sub-command")));
                    commands.remove(null);
                    StringUtil.copyPartialMatches(firstArg, commands, completions);
                }
            }
            // Sorts the suggestions alphabetically whatever the order of the pages in the config.
            Collections.sort(completions);
            return completions;
        }
    return null;
    }
}
