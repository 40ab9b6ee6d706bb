/*
 * Extension point that names itself and loads its own vouchers from a given config.
 */
package net.fenvolix.vouchers.hooks;

import org.bukkit.configuration.file.FileConfiguration;

public interface VoucherHook {

    String getName();

    void loadVouchers(FileConfiguration config);
}
