// Crafti stand-in.
package net.crafti.common.utils.config;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftiConfig {
    final FileConfiguration config;
    public CraftiConfig(JavaPlugin plugin, String name) {
        File file = new File(plugin.getDataFolder(), name);
        try {
            if (plugin.getDataFolder().mkdirs() || !file.exists()) Files.copy(plugin.getClass().getResourceAsStream("/" + name), file.toPath());
            config = new FileConfiguration(new Yaml().load(Files.readString(file.toPath())));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public FileConfiguration getConfig() { return config; }
}
