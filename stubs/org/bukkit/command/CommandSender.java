// Bukkit stand-in: prints what it is sent.
package org.bukkit.command;

public interface CommandSender {
    String getName();
    default void sendMessage(String message) { System.out.println("[to " + getName() + "] " + message); }
}
