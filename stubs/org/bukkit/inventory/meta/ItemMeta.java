// Bukkit stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

/**
 * A class here, while Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
    String name; List<String> lore = List.of();
    public void setDisplayName(String name) { this.name = name; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public boolean equals(Object o) { return o instanceof ItemMeta m && Objects.equals(name, m.name) && lore.equals(m.lore); }
}
