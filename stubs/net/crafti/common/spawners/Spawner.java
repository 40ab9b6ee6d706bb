// Crafti stand-in.
package net.crafti.common.spawners;

public class Spawner {}
