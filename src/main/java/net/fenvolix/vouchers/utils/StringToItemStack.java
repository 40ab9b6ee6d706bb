/*
 * Turns a material name, matched ignoring case, into a new one-item stack of that material, or
 * null when no material has that name.
 */
package net.fenvolix.vouchers.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class StringToItemStack {

    public static ItemStack getMaterial(String name) {
        return Arrays.stream(Material.values()).filter(material -> material.name().equalsIgnoreCase(name)).findFirst().map(ItemStack::new).orElse(null);
    }
}
