// Bukkit stand-in, and the start: a console doing the server's part.
package org.bukkit;

import com.earth2me.essentials.Essentials;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.logging.Logger;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    static PluginManager pluginManager;
    static final Map<String, Player> players = new HashMap<>();
    public static final Map<String, BiConsumer<CommandSender, String[]>> commands = new HashMap<>();
    public static PluginManager getPluginManager() { return pluginManager; }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
    public static CommandSender getConsoleSender() { return () -> "CONSOLE"; }
    /**
     * Exact-name lookup here; Bukkit also falls back to matching a name prefix.
     */
    public static Player getPlayer(String name) { return players.get(name); }
    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        var command = commands.get(words[0]);
        // Prints unknown commands as a slash line, which Bukkit does not do.
        if (command == null) System.out.println("/" + line); else command.accept(sender, Arrays.copyOfRange(words, 1, words.length));
        return command != null;
    }
    /**
     * start, line and main do not exist in Bukkit; they run plugins from console lines.
     */
    public static JavaPlugin start() throws Exception {
        pluginManager = new PluginManager();
        var main = (JavaPlugin) Class.forName(new JavaPlugin().getDescription().getMain()).getConstructor().newInstance();
        pluginManager.plugins.put("Essentials", new Essentials());
        pluginManager.plugins.put(main.getDescription().getName(), main);
        main.onEnable();
        return main;
    }
    public static void line(String line) throws Exception {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> players.put(words[1], new Player(words[1]));
            case "perm" -> getPlayer(words[1]).permissions().add(words[2]);
            case "click" -> pluginManager.callEvent(new PlayerInteractEvent(getPlayer(words[1]), Action.RIGHT_CLICK_AIR, getPlayer(words[1]).getInventory().getItemInHand()));
            default -> dispatchCommand(getConsoleSender(), line);
        }
    }
    public static void main(String[] args) throws Exception {
        JavaPlugin main = start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) line(in.nextLine());
        pluginManager.disablePlugin(main);
    }
}
