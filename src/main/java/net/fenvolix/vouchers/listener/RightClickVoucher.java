/*
 * Redeems the held item when the plugin recognises it as a voucher and the interaction is a right
 * click. It cancels the event so that the item's normal use is suppressed.
 */
package net.fenvolix.vouchers.listener;

import net.fenvolix.vouchers.FenvolixVouchersPlugin;
import net.fenvolix.vouchers.voucher.Voucher;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class RightClickVoucher implements Listener {

    private final FenvolixVouchersPlugin plugin;

    public RightClickVoucher(FenvolixVouchersPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Voucher voucher = this.plugin.getVoucherByItem(event.getItem());
        // Action names are matched by prefix, so both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK
        // qualify, while left clicks and physical actions do not.
        if (voucher != null && event.getAction().name().startsWith("RIGHT")) {
            event.setCancelled(true);
            voucher.redeem(event.getPlayer(), event.getItem());
        }
    }
}
