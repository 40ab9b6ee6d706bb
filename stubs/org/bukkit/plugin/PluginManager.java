// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    public final Map<String, Plugin> plugins = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    public boolean isPluginEnabled(String name) { return plugins.containsKey(name); }
    public Plugin getPlugin(String name) { return plugins.get(name); }
    /**
     * Removes the plugin on disable, so isPluginEnabled only tests presence; Bukkit keeps disabled
     * plugins registered.
     */
    public void disablePlugin(Plugin plugin) { if (plugins.values().remove(plugin)) plugin.onDisable(); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
    }
}
