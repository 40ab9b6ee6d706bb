// Crafti stand-in.
package net.crafti.common;

import net.crafti.common.commands.core.Command;
import org.bukkit.Bukkit;

public class Core {
    public static Core getInstance() { return new Core(); }
    public void registerCommand(Command... commands) { for (Command command : commands) Bukkit.commands.put(command.name, command::execute); }
}
