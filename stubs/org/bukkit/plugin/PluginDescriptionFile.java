// Bukkit stand-in.
package org.bukkit.plugin;

/**
 * Only three fields, where Bukkit's description holds many more.
 */
public record PluginDescriptionFile(String getName, String getVersion, String getMain) {}
