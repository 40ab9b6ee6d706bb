// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
    public void onEnable() {}
    public void onDisable() {}
    /**
     * Re-reads plugin.yml on every call; Bukkit loads the description once.
     */
    public PluginDescriptionFile getDescription() {
        Map<String, String> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        return new PluginDescriptionFile(yml.get("name"), yml.get("version"), yml.get("main"));
    }
    public File getDataFolder() { return new File("plugins", getDescription().getName()); }
    public Server getServer() { return new Server(); }
}
