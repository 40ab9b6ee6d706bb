/*
 * Registry of hooks kept in registration order. getHook matches names ignoring case and returns
 * the first match, or null when none matches, so a later hook with a duplicate name is never
 * returned. getHooks exposes the live list.
 */
package net.fenvolix.vouchers.hooks;

import java.util.ArrayList;
import java.util.List;

import net.fenvolix.vouchers.FenvolixVouchersPlugin;

public class VoucherHooks {

    private final List<VoucherHook> hooks = new ArrayList<>();

    public VoucherHooks(FenvolixVouchersPlugin plugin) {
    }

    public void register(VoucherHook hook) { this.hooks.add(hook); }

    public List<VoucherHook> getHooks() { return this.hooks; }

    public VoucherHook getHook(String name) {
        return this.hooks.stream().filter(hook -> hook.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
