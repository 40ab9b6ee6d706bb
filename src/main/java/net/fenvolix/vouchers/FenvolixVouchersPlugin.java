/*
 * Bukkit plugin entry point that, on enable, requires Essentials, registers a command executor,
 * voucher hooks and a right-click listener, then builds vouchers from the vouchers config and
 * loads message strings from the messages config. Vouchers are gathered into one shared list in
 * three stages: plain entries under "voucher", whatever each registered hook loads, and template
 * entries under "types" expanded once per option with placeholders. The hooks and the vouchers
 * config must both exist before loadVouchers runs, which fixes the order of steps in onEnable.
 * Static fields expose the running instance and the Essentials handle.
 */
package net.fenvolix.vouchers;

import com.earth2me.essentials.Essentials;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.crafti.common.Core;
import net.crafti.common.commands.core.Command;
import net.crafti.common.utils.ObjectSet;
import net.crafti.common.utils.PlaceholderBuilder;
import net.crafti.common.utils.RandomCollection;
import net.crafti.common.utils.Util;
import net.crafti.common.utils.config.ConfigItem;
import net.crafti.common.utils.config.CraftiConfig;
import net.crafti.common.utils.item.ItemBuilder;
import net.crafti.common.utils.logging.Logger;
import net.fenvolix.vouchers.commands.CmdExecutor;
import net.fenvolix.vouchers.configs.MessagesConfig;
import net.fenvolix.vouchers.configs.VouchersConfig;
import net.fenvolix.vouchers.hooks.VoucherHook;
import net.fenvolix.vouchers.hooks.VoucherHooks;
import net.fenvolix.vouchers.listener.RightClickVoucher;
import net.fenvolix.vouchers.utils.StringToItemStack;
import net.fenvolix.vouchers.utils.VouchersUtil;
import net.fenvolix.vouchers.voucher.Voucher;
import net.fenvolix.vouchers.voucher.VoucherActionType;
import net.fenvolix.vouchers.voucher.VoucherAliases;
import net.fenvolix.vouchers.voucher.VoucherReward;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class FenvolixVouchersPlugin extends JavaPlugin {

    /**
     * Set in onEnable and cleared in onDisable; addVoucher reads the voucher list through this
     * static rather than through this.
     */
    private static FenvolixVouchersPlugin plugin;
    private static Essentials ess;

    /**
     * Every voucher loaded from config, from hooks, or added through addVoucher; loadVouchers
     * clears and rebuilds it, and getVouchers hands out this same list.
     */
    private final List<Voucher> vouchers = new ArrayList<>();

    private VoucherHooks voucherHooks;

    public CraftiConfig vouchersFile;
    public CraftiConfig messagesFile;

    @Override
    public void onEnable() {
        // Start time, used only for the elapsed-milliseconds figure in the final debug line.
        long current = System.currentTimeMillis();

        plugin = this;

        // Without Essentials the plugin disables itself and returns before anything is registered,
        // so the static ess stays unset.
        if (!Bukkit.getPluginManager().isPluginEnabled("Essentials")) {
            VouchersUtil.debug("Essentials not found, disabling FenvolixVouchers.");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

            ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");


        // Checks that a common-library class can be loaded; a failure is logged and the plugin is
        // disabled.
        try {
            Class.forName("net.crafti.common.spawners.Spawner");
            Logger.green(ChatColor.WHITE + "Successfully hooked into Grizzly!");
        } catch (ClassNotFoundException exception) {
            Bukkit.getLogger().info("Could not hook into Grizzly.");
            getServer().getPluginManager().disablePlugin(this);
        }

        Core.getInstance().registerCommand(new Command[]{new CmdExecutor(this)});

        // Created before loadVouchers, which iterates these hooks and is also handed to
        // makeVoucher for hook-type lookups.
        this.voucherHooks = new VoucherHooks(this);
        Bukkit.getPluginManager().registerEvents(new RightClickVoucher(this), this);

        // Must be assigned before loadVouchers, which reads its configuration.
        this.vouchersFile = new VouchersConfig(this);

        loadVouchers();

        this.messagesFile = new MessagesConfig();

        // Reads from messagesFile, so it has to follow that assignment.
        loadMessagesFile();

        VouchersUtil.debug("FenvolixVouchers [" + this.getDescription().getVersion() + "] has been enabled. Took " + (System.currentTimeMillis() - current) + "ms.");
    }

    @Override
    public void onDisable() {
        plugin = null;
        VouchersUtil.debug("FenvolixVouchers [" + this.getDescription().getVersion() + "] has been disabled.");
    }

    /**
     * Linear, case-insensitive search on the voucher name; returns the first match or null. Both
     * duplicate checks rely on it.
     */
    public Voucher getVoucher(String name) {
        for (Voucher voucher : vouchers) {
            if (voucher.getVoucher().equalsIgnoreCase(name)) {
                return voucher;
            }
        }
        return null;
    }

    /**
     * Matching is left to Voucher.equals with an ItemStack argument, so what counts as a match is
     * defined there; returns null when nothing matches.
     */
    public Voucher getVoucherByItem(ItemStack itemStack) {
        for (Voucher voucher : this.vouchers) {
            if (voucher.equals(itemStack)) {
                return voucher;
            }
        }
        return null;
    }

    /**
     * The config must contain a "voucher" section, because getConfigurationSection is called on it
     * without a null check. The return value is the list size after all three stages, not just the
     * plain entries.
     */
    public int loadVouchers() {
        this.vouchers.clear();
        FileConfiguration config = this.vouchersFile.getConfig();
        for (String index : config.getConfigurationSection("voucher").getKeys(false)) {
            // The trailing dot lets makeVoucher append keys directly, e.g. "voucher.vip." +
            // "type".
            String path = "voucher." + index + ".";
            try {
                // Null placeholders means no substitution anywhere in the built voucher.
                Voucher voucher = makeVoucher(config, index, path, null);

                if (voucher != null) {
                    this.vouchers.add(voucher);
                }
            } catch (Exception e) {
                VouchersUtil.debug("Voucher " + index + " cannot be added.");
                e.printStackTrace();
            }
        }

        // Every hook gets the same config; a hook that throws is reported and the next one still
        // runs.
        for (VoucherHook hook : this.voucherHooks.getHooks()) {
            try {
                hook.loadVouchers(config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs last, so template vouchers whose names clash with earlier ones are the ones
        // rejected.
        loadTypeVouchers(config);

        return this.vouchers.size();
    }

    /**
     * Each key under types.<type>.options becomes one voucher whose default name is the type key
     * joined to the option key, e.g. "rank" + "vip" gives "rankvip". Placeholders are {index} for
     * the option key and {key} for every option value, with nested keys as dotted paths because
     * getValues(true) is deep. The item definition is read from types.<type>.item.
     */
    public void loadTypeVouchers(FileConfiguration config) {
        if (!config.contains("types")) return;

        for (String index : config.getConfigurationSection("types").getKeys(false)) {
            String path = "types." + index + ".";

            try {
                // The try wraps the whole option loop, so an exception on one option skips the
                // remaining options of that type.
                for (String optionsIndex : config.getConfigurationSection(path + "options").getKeys(false)) {
                    String name = index + optionsIndex;

                    PlaceholderBuilder placeholderBuilder = new PlaceholderBuilder();
                    placeholderBuilder.add("{index}", optionsIndex);

                    Map<String, Object> options = config.getConfigurationSection(path + "options." + optionsIndex).getValues(true);

                    for (Map.Entry<String, Object> entry : options.entrySet()) {
                        placeholderBuilder.add("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
                    }

                    // An optional voucher template overrides the default name, e.g. "{display}
                    // Voucher" with display "VIP Rank" gives "VIP Rank Voucher".
                    String forceVoucherName = config.getString(path + "voucher");

                    if (forceVoucherName != null) {
                        name = Util.placeholder(forceVoucherName, placeholderBuilder.getPlaceholders());
                    }

                    // {name} is added before spaces are stripped, so display text keeps "VIP Rank
                    // Voucher" while the stored id becomes "VIPRankVoucher".
                    placeholderBuilder.add("{name}", name);
                    name = name.replaceAll(" ", "");

                    Voucher voucher = makeVoucher(config, name, path + "item.", placeholderBuilder.getPlaceholders());

                    if (voucher != null) {
                        // Names are compared case-insensitively against everything already loaded.
                        if (getVoucher(name) != null) Logger.red("Couldn't add voucher " + name + " because it already exists.");
                        else this.vouchers.add(voucher);
                    }
                }
            } catch (Exception e) {
                VouchersUtil.debug("Voucher " + index + " cannot be added.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null, after a debug message, when the type, display name or material is missing or
     * the material can't be parsed, and also when hook-type names a registered hook, leaving that
     * entry to the hook.
     */
    public Voucher makeVoucher(FileConfiguration config, String index, String path, List<ObjectSet<String, String>> placeholders) {
        VoucherActionType type = VoucherActionType.getType(config.getString(path + "type"));

        if (type == null) {
            VouchersUtil.debug("Can not find any type for voucher " + index);
            return null;
        }

        String displayName = config.getString(path + "name");
        if (displayName == null) {
            VouchersUtil.debug("Can not find any displayName for voucher " + index);
            return null;
        }

        if (placeholders != null) {
            displayName = Util.placeholder(displayName, placeholders);
        }

        // A hook-type naming an unknown hook falls through and the entry is built as an ordinary
        // voucher.
        if (config.getString(path + "hook-type") != null && config.getString(path) != null) {
            VoucherHook hook = this.voucherHooks.getHook(config.getString(path + "hook-type"));

            if (hook != null) {
                return null;
            } else {
                VouchersUtil.debug("Found hook-type on " + index + " voucher but hook does not exist, adding it as a regular voucher.");
            }
        }

        String mat = config.getString(path + "material");
        if (mat == null) {
            VouchersUtil.debug("Can not find any material for voucher " + index);
            return null;
        }
        if (placeholders != null) {
            mat = Util.placeholder(mat, placeholders);
        }
        ItemStack material;
        // A null result means the material text could not be turned into an item.
        if ((material = StringToItemStack.getMaterial(mat)) == null) {
            VouchersUtil.debug("Can not find material (" + mat + ") for voucher " + index);
            return null;
        }

        // Lore keeps placeholder values as written, spaces included, unlike the command lists
        // below.
        List<String> lore = getStringList(config, path + "lore", placeholders);

        Voucher voucher = new Voucher(index, type, displayName, lore, material, placeholders);

        if (config.contains(path + "animation")) voucher.setAnimation(config.getString(path + "animation"));

        // Each alias needs its own name and material; an alias missing either, or with an
        // unparseable material, is skipped with continue while the others are still built under
        // the parent's index.
        List<VoucherAliases> aliases = Lists.newArrayList();
        if (config.contains(path + "aliases")) {
            for (String aliasesIndex : config.getConfigurationSection(path + "aliases").getKeys(false)) {
                String aliasesPath = path + "aliases." + aliasesIndex + ".";

                try {
                    String aliasesDisplayName = config.getString(aliasesPath + "name");
                    if (aliasesDisplayName == null) {
                        VouchersUtil.debug("Can not find any displayName for voucher " + index + " and aliases " + aliasesIndex);
                        continue;
                    }
                    if (placeholders != null) {
                        aliasesDisplayName = Util.placeholder(aliasesDisplayName, placeholders);
                    }

                    String aliasesMat = config.getString(aliasesPath + "material");
                    if (aliasesMat == null) {
                        VouchersUtil.debug("Can not find any material for voucher " + index + " and aliases " + aliasesIndex);
                        continue;
                    }
                    if (placeholders != null) {
                        aliasesMat = Util.placeholder(aliasesMat, placeholders);
                    }
                    ItemStack aliasesMaterial;
                    if ((aliasesMaterial = StringToItemStack.getMaterial(aliasesMat)) == null) {
                        VouchersUtil.debug("Can not find material (" + aliasesMat + ") for voucher " + index + " and aliases " + aliasesIndex);
                        continue;
                    }

                    List<String> aliasesLore = getStringList(config, aliasesPath + "lore", placeholders);

                    VoucherAliases voucherAliases = new VoucherAliases(index, aliasesDisplayName, aliasesLore, aliasesMaterial, placeholders);

                    aliases.add(voucherAliases);
                } catch (Exception e) {
                    VouchersUtil.debug("Voucher aliases " + aliasesIndex + " cannot be added for voucher " + index);
                    e.printStackTrace();
                }
            }
        }
        voucher.setAliases(aliases);

        // Only the fields of the chosen type are read. getInt yields 0 when chance or amount is
        // absent, and the item-list types need an items section.
        if (type == VoucherActionType.INSTANT) {
            List<String> reward = getStringListForCommands(config, path + "reward", placeholders);
            voucher.setReward(reward);
        } else if (type == VoucherActionType.CHANCE) {
            int chance = config.getInt(path + "chance");
            List<String> successful = getStringListForCommands(config, path + "successful", placeholders);
            List<String> failure = getStringListForCommands(config, path + "failure", placeholders);
            voucher.setChance(chance);
            voucher.setSuccessful(successful);
            voucher.setFailure(failure);
        } else if (type == VoucherActionType.ITEMS_FROM_LIST) {
            getMultipleItemsFromConfig(config, path, index, voucher);
        } else if (type == VoucherActionType.ITEMS_FROM_LIST_AMOUNT) {
            int amount = config.getInt(path + "amount");
            voucher.setAmounts(amount);
            getMultipleItemsFromConfig(config, path, index, voucher);
        }

        // Read through the command variant, so spaces are stripped from substituted values just as
        // in the reward lists.
        List<String> denyPermissions = getStringListForCommands(config, path + "denyPermissions", placeholders);
        voucher.setDenyPermissions(denyPermissions);

        return voucher;
    }

    private List<String> getStringList(FileConfiguration config, String path, List<ObjectSet<String, String>> placeholders) {
        List<String> stringList = config.getStringList(path);

        if (placeholders != null) {
            stringList = Util.placeholders(stringList, placeholders);
        }

        return stringList;
    }

    /**
     * Works on copies of the placeholders with spaces removed from each value, so a {name} of "VIP
     * Rank Voucher" lands in commands as "VIPRankVoucher", matching the stored id. The caller's
     * list is left unchanged.
     */
    private List<String> getStringListForCommands(FileConfiguration config, String path, List<ObjectSet<String, String>> placeholders) {
        List<String> stringList = config.getStringList(path);

        if (placeholders != null) {
            List<ObjectSet<String, String>> newPlaceholders = Lists.newArrayList();

            for (ObjectSet<String, String> entry : placeholders) {
                newPlaceholders.add(new ObjectSet<>(entry.getA(), entry.getB().replaceAll(" ", "")));
            }

            stringList = Util.placeholders(stringList, newPlaceholders);
        }

        return stringList;
    }

    /**
     * Builds a weighted collection from items.<key>, using each int chance as the weight. A reward
     * given as a list holds only commands; a reward given as a section carries a display item plus
     * a rewards command list. Any other shape is skipped, and a missing items section throws out
     * of this method rather than per item.
     */
    private void getMultipleItemsFromConfig(FileConfiguration config, String path, String index, Voucher voucher) {
        RandomCollection<VoucherReward> collection = new RandomCollection<>();
        for (String items : config.getConfigurationSection(path + "items").getKeys(false)) {
            try {
                Object object = config.get(path + "items." + items + ".reward");

                double chance = config.getInt(path + "items." + items + ".chance");

                if (object instanceof List) {
                    List<String> reward = config.getStringList(path + "items." + items + ".reward");
                    collection.add(chance, new VoucherReward(reward));
                } else if (object instanceof ConfigurationSection) {
                    ConfigItem display = new ConfigItem(config.getConfigurationSection(path + "items." + items + ".reward"), "display");
                    List<String> reward = config.getStringList(path + "items." + items + ".reward.rewards");
                    collection.add(chance, new VoucherReward(items, ItemBuilder.of(display).toItemStack(), reward));
                }
            } catch (Exception e) {
                VouchersUtil.debug("Cannot add item " + items + " for voucher " + index);
                e.printStackTrace();
            }
        }
        voucher.setVoucherRewardList(collection);
    }

    /**
     * Rejects a name already present, compared case-insensitively, and logs it instead of adding a
     * duplicate.
     */
    public void addVoucher(Voucher voucher) {
        String name = voucher.getVoucher();
        if (plugin.getVoucher(name) != null) {
            Logger.red("Couldn't add voucher " + name + " because it already exists.");
            return;
        }
        plugin.vouchers.add(voucher);
    }

    /**
     * All three message strings are read from the messages section and passed through
     * VouchersUtil.color before being stored on VouchersUtil.
     */
    private void loadMessagesFile() {
        VouchersUtil.prefix = VouchersUtil.color(this.messagesFile.getConfig().getString("messages.prefix"));
        VouchersUtil.already = VouchersUtil.color(this.messagesFile.getConfig().getString("messages.already"));
        VouchersUtil.redeem = VouchersUtil.color(this.messagesFile.getConfig().getString("messages.redeem"));
    }

    /**
     * Returns a new list without hook vouchers, so changes to it leave the internal list
     * untouched.
     */
    public List<Voucher> getConfigVouchers() {
        List<Voucher> vouchers = Lists.newArrayList();
        this.vouchers.forEach(v -> {
            if (!v.isHook()) vouchers.add(v);
        });
        return vouchers;
    }

    public static FenvolixVouchersPlugin getPlugin() {
        return plugin;
    }

    public static Essentials getEss() {
        return ess;
    }

    /**
     * The live list itself; additions or removals made by callers affect lookups directly.
     */
    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public VoucherHooks getVoucherHooks() {
        return this.voucherHooks;
    }

}
