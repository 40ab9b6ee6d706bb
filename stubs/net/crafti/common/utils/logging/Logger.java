// Crafti stand-in.
package net.crafti.common.utils.logging;

import org.bukkit.*;

public class Logger {
    public static void green(String message) { Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + message); }
    public static void red(String message) { Bukkit.getConsoleSender().sendMessage(ChatColor.RED + message); }
}
