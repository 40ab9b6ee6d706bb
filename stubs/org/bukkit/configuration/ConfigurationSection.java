// Bukkit stand-in.
package org.bukkit.configuration;

import java.util.*;

/**
 * A class built from a raw map here, while in Bukkit ConfigurationSection is an interface.
 */
public class ConfigurationSection {
    final Map<String, Object> map = new LinkedHashMap<>();
    public ConfigurationSection(Map<?, ?> raw) { raw.forEach((k, v) -> map.put("" + k, v instanceof Map<?, ?> m ? new ConfigurationSection(m) : v)); }
    public Object get(String path) {
        String[] keys = path.split("\\.", 2);
        Object value = path.isEmpty() ? this : map.get(keys[0]);
        return keys.length < 2 ? value : value instanceof ConfigurationSection s ? s.get(keys[1]) : null;
    }
    public boolean contains(String path) { return get(path) != null; }
    public String getString(String path) { return contains(path) ? "" + get(path) : null; }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    /**
     * Stringifies every element, where Bukkit keeps only strings and primitive values.
     */
    public List<String> getStringList(String path) { return get(path) instanceof List<?> l ? l.stream().map(o -> "" + o).toList() : List.of(); }
    public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof ConfigurationSection s ? s : null; }
    public Set<String> getKeys(boolean deep) { return getValues(deep).keySet(); }
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> values = new LinkedHashMap<>(map);
        map.forEach((k, v) -> { if (deep && v instanceof ConfigurationSection s) s.getValues(true).forEach((key, value) -> values.put(k + "." + key, value)); });
        return values;
    }
}
