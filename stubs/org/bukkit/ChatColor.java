// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three colors here, where Bukkit has the full set.
     */
    WHITE, GREEN, RED;
    public String toString() { return "\u00a7" + "fac".charAt(ordinal()); }
    public static String translateAlternateColorCodes(char alt, String text) { return text.replaceAll("(?i)" + alt + "([0-9a-fk-or])", "\u00a7$1"); }
}
