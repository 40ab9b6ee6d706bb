// Crafti stand-in.
package net.crafti.common.utils;

import java.util.TreeMap;

public class RandomCollection<E> {
    final TreeMap<Double, E> map = new TreeMap<>(); double total;
    public void add(double weight, E element) { if (weight > 0) map.put(total += weight, element); }
    public E next() { return map.higherEntry(Math.random() * total).getValue(); }
}
