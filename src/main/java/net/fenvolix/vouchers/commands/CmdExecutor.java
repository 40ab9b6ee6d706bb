/*
 * Handles the voucher command. give clones a voucher's item into an online player's inventory,
 * with an optional amount. list shows the config vouchers, and reload rebuilds the vouchers file
 * object and then calls the plugin's loadVouchers. Each branch only sets a reply string, which is
 * sent once with the shared prefix at the end. A give that fits returns early and sends nothing.
 */
package net.fenvolix.vouchers.commands;

import com.google.common.collect.Lists;

import net.crafti.common.commands.core.Command;
import net.fenvolix.vouchers.FenvolixVouchersPlugin;
import net.fenvolix.vouchers.configs.VouchersConfig;
import net.fenvolix.vouchers.utils.VouchersUtil;
import net.fenvolix.vouchers.voucher.Voucher;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CmdExecutor extends Command {

    private final FenvolixVouchersPlugin plugin;

    public CmdExecutor(FenvolixVouchersPlugin plugin) {
        super("voucher");
        this.plugin = plugin;
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Default reply, kept when no subcommand matches or when give has fewer than three
        // arguments.
        String reply = "Usage: /voucher give <player> <voucher> [amount] | list | reload";
        String sub = args.length == 0 ? "" : args[0].toLowerCase();
        if (sub.equals("give") && args.length > 2) {
            Player player = Bukkit.getPlayer(args[1]);
            Voucher voucher = this.plugin.getVoucher(args[2]);
            // Failure text is chosen up front, and an offline player is reported before an unknown
            // voucher; with both valid it is replaced below or the method returns.
            reply = player == null ? args[1] + " is not online." : "Unknown voucher " + args[2] + ".";
            if (player != null && voucher != null) {
                try {
                    // Cloned so that setting the amount leaves the voucher's template item
                    // unchanged.
                    ItemStack item = voucher.getItemStack().clone();
                    // The amount defaults to 1; a non-numeric fourth argument makes parseInt
                    // throw, which the catch below reports.
                    item.setAmount(args.length > 3 ? Integer.parseInt(args[3]) : 1);
                    // addItem returns the leftovers, so an empty map means the whole stack fit.
                    if (player.getInventory().addItem(item).isEmpty()) {
                        return;
                    }
                    // Bukkit's addItem may already have placed part of the stack before handing
                    // back the rest.
                    reply = args[1] + "'s inventory is full.";
                } catch (NumberFormatException e) {
                    reply = args[3] + " is not a number.";
                }
            }
        } else if (sub.equals("list")) {
            // Names are joined with a comma and a space, in the order getConfigVouchers returns
            // them.
            reply = "Vouchers: " + String.join(", ", Lists.transform(this.plugin.getConfigVouchers(), Voucher::getVoucher));
        } else if (sub.equals("reload")) {
            // The file object is rebuilt before loadVouchers runs, so loading works from a fresh
            // config object.
            this.plugin.vouchersFile = new VouchersConfig(this.plugin);
            reply = "Loaded " + this.plugin.loadVouchers() + " vouchers.";
        }
        sender.sendMessage(VouchersUtil.prefix + reply);
    }
}
