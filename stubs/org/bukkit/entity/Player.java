// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public record Player(String getName, Set<String> permissions, PlayerInventory getInventory) implements CommandSender {
    public Player(String name) { this(name, new HashSet<>(), new PlayerInventory()); }
    /**
     * Only added nodes count; Bukkit also applies operator status and permission defaults.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
}
