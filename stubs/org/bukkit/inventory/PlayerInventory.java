// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory extends ArrayList<ItemStack> {
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) { addAll(List.of(stacks)); return new HashMap<>(); }
    public ItemStack getItemInHand() { return isEmpty() ? null : get(0); }
    public void setItemInHand(ItemStack stack) { remove(0); if (stack != null) add(0, stack); }
}
