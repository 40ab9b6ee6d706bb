// Crafti stand-in.
package net.crafti.common.utils;

import java.util.*;

public class PlaceholderBuilder extends ArrayList<ObjectSet<String, String>> {
    public void add(String placeholder, String value) { add(new ObjectSet<>(placeholder, value)); }
    public List<ObjectSet<String, String>> getPlaceholders() { return this; }
}
