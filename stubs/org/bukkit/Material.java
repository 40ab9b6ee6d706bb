// Bukkit stand-in.
package org.bukkit;

public enum Material { PAPER, BOOK, CHEST, EMERALD }
