// Crafti stand-in.
package net.crafti.common.commands.core;

import org.bukkit.command.CommandSender;

public abstract class Command {
    public final String name;
    public Command(String name) { this.name = name; }
    public abstract void execute(CommandSender sender, String[] args);
}
