// Crafti stand-in.
package net.crafti.common.utils.config;

import org.bukkit.configuration.ConfigurationSection;

public record ConfigItem(ConfigurationSection parent, String path) {}
