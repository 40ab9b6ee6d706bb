// Essentials stand-in.
package com.earth2me.essentials;

/**
 * Has no members, unlike the real Essentials plugin class.
 */
public class Essentials extends org.bukkit.plugin.java.JavaPlugin {}
