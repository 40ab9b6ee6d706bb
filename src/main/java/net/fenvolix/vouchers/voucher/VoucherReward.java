/*
 * One entry of a voucher's random reward collection: the console commands to run, plus an optional
 * name and display item. The one-argument constructor leaves the name and display item null.
 */
package net.fenvolix.vouchers.voucher;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class VoucherReward {

    private final String name;
    private final ItemStack display;
    private final List<String> reward;

    public VoucherReward(List<String> reward) {
        this(null, null, reward);
    }

    public VoucherReward(String name, ItemStack display, List<String> reward) {
        this.name = name;
        this.display = display;
        this.reward = reward;
    }

    public List<String> getReward() { return this.reward; }
}
