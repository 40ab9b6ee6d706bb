/*
 * A redeemable voucher whose key and item come from VoucherAliases, with per-type settings filled
 * in by setters after construction. redeem first checks deny permissions and consumes one item
 * from the clicked stack. It then runs console commands chosen by type: the fixed reward list, the
 * success or failure list after a percent roll, or rewards drawn from the random collection, with
 * {player} replaced in each. A stack also matches the voucher when any alias item matches it.
 * aliases must be set before equals is called, and denyPermissions before redeem.
 */
package net.fenvolix.vouchers.voucher;

import java.util.List;

import net.crafti.common.utils.ObjectSet;
import net.crafti.common.utils.RandomCollection;
import net.crafti.common.utils.Util;
import net.fenvolix.vouchers.utils.VouchersUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Voucher extends VoucherAliases {

    private final VoucherActionType type;
    private final String displayName;
    /**
     * May be null; redeem then skips substitution on drawn reward commands.
     */
    private final List<ObjectSet<String, String>> placeholders;
    private String animation;
    private List<VoucherAliases> aliases;
    private List<String> reward, successful, failure, denyPermissions;
    /**
     * chance is a percent compared against a roll in [0, 100); amounts is the number of draws for
     * the multi-draw type.
     */
    private int chance, amounts;
    private RandomCollection<VoucherReward> voucherRewardList;
    private boolean hook;

    public Voucher(String voucher, VoucherActionType type, String displayName, List<String> lore, ItemStack material, List<ObjectSet<String, String>> placeholders) {
        super(voucher, displayName, lore, material, placeholders);
        this.type = type;
        this.displayName = displayName;
        this.placeholders = placeholders;
    }

    @Override
    public boolean equals(ItemStack itemStack) {
        return super.equals(itemStack) || this.aliases.stream().anyMatch(alias -> alias.equals(itemStack));
    }

    public void redeem(Player player, ItemStack item) {
        // Holding any listed permission blocks redemption before an item is consumed; an empty
        // list lets everyone redeem.
        if (this.denyPermissions.stream().anyMatch(player::hasPermission)) {
            player.sendMessage(VouchersUtil.prefix + VouchersUtil.already);
            return;
        }
        // Decrements the clicked stack in place, so a stack of 1 drops to 0.
        item.setAmount(item.getAmount() - 1);

        switch (this.type) {
            case INSTANT -> run(player, this.reward);
            // Math.random() * 100 lies in [0, 100), so chance 30 succeeds on rolls below 30, about
            // 30% of the time; 0 never succeeds and 100 always does.
            case CHANCE -> run(player, Math.random() * 100 < this.chance ? this.successful : this.failure);
            default -> {
                // ITEMS_FROM_LIST draws once, and any other type reaching here draws amounts
                // times. amounts 3 runs three independent draws, which may repeat a reward; 0 runs
                // none.
                for (int i = 0; i < (this.type == VoucherActionType.ITEMS_FROM_LIST ? 1 : this.amounts); i++) {
                    List<String> commands = this.voucherRewardList.next().getReward();
                    // Placeholders apply only to drawn reward commands, not to the reward, success
                    // or failure lists.
                    run(player, this.placeholders == null ? commands : Util.placeholders(commands, this.placeholders));
                }
            }
        }
        // Sent after every command has been dispatched; {voucher} becomes the color-translated
        // display name.
        player.sendMessage(VouchersUtil.prefix + VouchersUtil.redeem.replace("{voucher}", VouchersUtil.color(this.displayName)));
    }

    private void run(Player player, List<String> commands) {
        // Commands run as the console sender rather than as the player. {player} is replaced by
        // name, so "eco give {player} 1000" for Steve becomes "eco give Steve 1000".
        commands.forEach(command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", player.getName())));
    }

    public void setAnimation(String animation) { this.animation = animation; }

    public void setAliases(List<VoucherAliases> aliases) { this.aliases = aliases; }

    public void setReward(List<String> reward) { this.reward = reward; }

    public void setChance(int chance) { this.chance = chance; }

    public void setSuccessful(List<String> successful) { this.successful = successful; }

    public void setFailure(List<String> failure) { this.failure = failure; }

    public void setAmounts(int amounts) { this.amounts = amounts; }

    public void setVoucherRewardList(RandomCollection<VoucherReward> voucherRewardList) { this.voucherRewardList = voucherRewardList; }

    public void setDenyPermissions(List<String> denyPermissions) { this.denyPermissions = denyPermissions; }

    public void setHook(boolean hook) { this.hook = hook; }

    public boolean isHook() { return this.hook; }
}
