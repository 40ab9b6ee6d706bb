// Crafti stand-in.
package net.crafti.common.utils;

import java.util.List;

public class Util {
    public static String placeholder(String text, List<ObjectSet<String, String>> placeholders) { for (var p : placeholders) text = text.replace(p.getA(), p.getB()); return text; }
    public static List<String> placeholders(List<String> lines, List<ObjectSet<String, String>> placeholders) { return lines.stream().map(line -> placeholder(line, placeholders)).toList(); }
}
