// Stand-in for a Minecraft server and its plugin manager: enables a plug-in jar, then runs typed lines.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.StringUtil;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    public final PrintStream out;

    public Server(File jar, File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        ConfigurationSection description = new ConfigurationSection(new Yaml().load(loader.getResourceAsStream("plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, description.getString("name")));
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name.toLowerCase(), new Command(name, description.getString("commands." + name + ".usage"), plugin));
        }
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]), new File("plugins"), System.out);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            server.handle(in.nextLine());
        }
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * Only stores the listener and ignores the plugin, unlike Bukkit, which also registers the
     * listener's event handler methods.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void handle(String line) {
        String[] words = line.split(" ", -1);
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
            return;
        }
        CommandSender sender = words[0].equals("console") ? new CommandSender("console", List.of()) : players.get(words[0]);
        boolean tab = words[1].equals("tab");
        String label = words[tab ? 2 : 1].substring(1);
        String[] args = Arrays.copyOfRange(words, tab ? 3 : 2, words.length);
        Command command = getCommand(label);
        if (tab) {
            List<String> suggestions = command.executor instanceof TabCompleter completer
                    ? completer.onTabComplete(sender, command, label, args) : null;
            if (suggestions == null) {
                suggestions = StringUtil.copyPartialMatches(words[words.length - 1], players.keySet(), new ArrayList<>());
            }
            sender.sendMessage(suggestions.toString());
        } else if (!command.executor.onCommand(sender, command, label, args)) {
            sender.sendMessage(command.usage.replace("<command>", label));
        }
    }
}
