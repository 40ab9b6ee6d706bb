// Crafti stand-in.
package net.crafti.common.utils;

public record ObjectSet<A, B>(A getA, B getB) {}
