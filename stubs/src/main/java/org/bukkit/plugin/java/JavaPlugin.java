// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
    private File config;
    private ConfigurationSection loaded;

    public void setDataFolder(File dataFolder) {
        config = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Command getCommand(String name) {
        return getServer().getCommand(name);
    }

    public ConfigurationSection getConfig() {
        if (loaded == null) {
            try {
                // A missing or unreadable file throws here, while Bukkit instead yields an empty
                // config with the jar's config.yml as defaults.
                loaded = new ConfigurationSection(new Yaml().load(Files.readString(config.toPath())));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return loaded;
    }

    public void saveDefaultConfig() {
        if (!config.exists()) {
            try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
                config.getParentFile().mkdirs();
                Files.copy(bundled, config.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
