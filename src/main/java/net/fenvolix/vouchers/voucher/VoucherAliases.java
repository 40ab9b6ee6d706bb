/*
 * Holds a voucher's key and template item, and sets the item's display name and lore in the
 * constructor after translating '&' color codes. equals(ItemStack) compares with isSimilar, so the
 * stack amount is ignored but type and meta must match. A null argument gives false.
 */
package net.fenvolix.vouchers.voucher;

import com.google.common.collect.Lists;

import java.util.List;

import net.crafti.common.utils.ObjectSet;
import net.fenvolix.vouchers.utils.VouchersUtil;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VoucherAliases {

    private final String voucher;
    private final ItemStack itemStack;

    public VoucherAliases(String voucher, String displayName, List<String> lore, ItemStack material, List<ObjectSet<String, String>> placeholders) {
        this.voucher = voucher;
        // The passed stack is kept and edited in place, so the caller's stack and this template
        // are the same object.
        this.itemStack = material;
        ItemMeta meta = material.getItemMeta();
        meta.setDisplayName(VouchersUtil.color(displayName));
        // Guava's Lists.transform gives a lazy view, so each lore line is colored when it is read.
        meta.setLore(Lists.transform(lore, VouchersUtil::color));
        // Needed because Bukkit's getItemMeta returns a copy, and edits to it only take effect
        // once set back.
        material.setItemMeta(meta);
    }

    public boolean equals(ItemStack itemStack) {
        return this.itemStack.isSimilar(itemStack);
    }

    public String getVoucher() { return this.voucher; }

    public ItemStack getItemStack() { return this.itemStack; }
}
