/*
 * Binds vouchers.yml to the given plugin through the shared config base; CmdExecutor builds a new
 * one on reload.
 */
package net.fenvolix.vouchers.configs;

import net.crafti.common.utils.config.CraftiConfig;
import net.fenvolix.vouchers.FenvolixVouchersPlugin;

public class VouchersConfig extends CraftiConfig {

    public VouchersConfig(FenvolixVouchersPlugin plugin) {
        super(plugin, "vouchers.yml");
    }
}
