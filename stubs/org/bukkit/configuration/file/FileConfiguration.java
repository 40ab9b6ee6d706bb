// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;

/**
 * Has no load or save, unlike Bukkit's abstract FileConfiguration.
 */
public class FileConfiguration extends ConfigurationSection {
    public FileConfiguration(Map<?, ?> raw) { super(raw); }
}
