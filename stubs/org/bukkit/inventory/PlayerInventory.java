// Bukkit stand-in: the first stack is in hand; used-up stacks leave.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory extends ArrayList<ItemStack> {
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) { addAll(List.of(stacks)); return new HashMap<>(); }
    public ItemStack getItemInHand() { removeIf(stack -> stack.amount < 1); return isEmpty() ? null : get(0); }
}
