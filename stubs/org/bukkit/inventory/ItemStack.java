// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    final Material type; int amount = 1; ItemMeta meta = new ItemMeta();
    public ItemStack(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Hands out the live meta, also shared by clone; Bukkit gives copies.
     */
    public ItemMeta getItemMeta() { return meta; }
    public boolean setItemMeta(ItemMeta meta) { this.meta = meta; return true; }
    public boolean isSimilar(ItemStack other) { return other != null && type == other.type && meta.equals(other.meta); }
    public ItemStack clone() { ItemStack copy = new ItemStack(type); copy.amount = amount; copy.meta = meta; return copy; }
}
