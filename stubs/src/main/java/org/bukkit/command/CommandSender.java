// Stand-in for the Bukkit API's CommandSender: the server prints each message it gets after its name.
package org.bukkit.command;

import java.util.List;

import org.bukkit.Bukkit;

public class CommandSender {
    private final String name;
    private final List<String> permissions;

    public CommandSender(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        Bukkit.getServer().out.println(name + ": " + message);
    }
}
