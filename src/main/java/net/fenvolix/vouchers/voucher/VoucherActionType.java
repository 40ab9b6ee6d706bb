/*
 * The four payout modes of a voucher; getType matches names ignoring case and returns null for
 * unknown text.
 */
package net.fenvolix.vouchers.voucher;

import java.util.Arrays;

public enum VoucherActionType {
    INSTANT, CHANCE, ITEMS_FROM_LIST, ITEMS_FROM_LIST_AMOUNT;

    public static VoucherActionType getType(String name) {
        return Arrays.stream(values()).filter(type -> type.name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
