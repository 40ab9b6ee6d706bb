/*
 * Holds the chat prefix and two message texts as shared static state read by the command and by
 * vouchers. It also translates '&' color codes and logs to the server logger.
 */
package net.fenvolix.vouchers.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class VouchersUtil {

    public static String prefix, already, redeem;

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static void debug(String message) {
        Bukkit.getLogger().info(message);
    }
}
