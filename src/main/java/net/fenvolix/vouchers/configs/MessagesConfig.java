/*
 * Binds messages.yml to the running plugin instance through the shared config base class.
 */
package net.fenvolix.vouchers.configs;

import net.crafti.common.utils.config.CraftiConfig;
import net.fenvolix.vouchers.FenvolixVouchersPlugin;

public class MessagesConfig extends CraftiConfig {

    public MessagesConfig() {
        super(FenvolixVouchersPlugin.getPlugin(), "messages.yml");
    }
}
