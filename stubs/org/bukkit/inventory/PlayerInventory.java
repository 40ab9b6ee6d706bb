// Bukkit stand-in: 36 stacks; the first is in hand; used-up stacks leave.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory extends ArrayList<ItemStack> {
    /**
     * Never merges stacks, unlike Bukkit, which tops up similar stacks first.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) { return new HashMap<>(size() < 36 && addAll(List.of(stacks)) ? Map.of() : Map.of(0, stacks[0])); }
    public ItemStack getItemInHand() { removeIf(stack -> stack.amount < 1); return isEmpty() ? null : get(0); }
}
