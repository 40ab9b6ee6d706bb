/*
 * End-to-end tests that boot the plugin, feed it command lines split on ';' and compare what
 * reaches standard output. start deletes vouchers.yml so that each test begins from the shipped
 * file. It then redirects System.out and clears the boot output. run strips the console prefix
 * from replies, while messages to players keep their "[to Steve]" tag. inHand reads Steve's first
 * remaining stack.
 */
package net.fenvolix.vouchers;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import net.fenvolix.vouchers.hooks.*;
import net.fenvolix.vouchers.utils.VouchersUtil;
import net.fenvolix.vouchers.voucher.Voucher;
import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class FenvolixVouchersPluginTest {
    static final Path FILE = Path.of("plugins/FenvolixVouchers/vouchers.yml");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    FenvolixVouchersPlugin plugin;

    @Before public void start() throws Exception { Files.deleteIfExists(FILE); System.setOut(new PrintStream(out)); plugin = (FenvolixVouchersPlugin) Bukkit.start(); out.reset(); }
    /**
     * Returns everything printed since the last reset, so replies from all lines accumulate in one
     * string.
     */
    String run(String lines) throws Exception { for (String line : lines.split(";")) Bukkit.line(line); return out.toString().replace("[to CONSOLE] " + VouchersUtil.prefix, ""); }
    int inHand() { return Bukkit.getPlayer("Steve").getInventory().getItemInHand().getAmount(); }

    @Test public void loadsShippedVouchersWithTypesExpanded() throws Exception {
        assertEquals("Vouchers: money, gamble, crate, bundle, VoteKey, EpicKey\n", run("voucher list"));
    }

    @Test public void redeemsEachTypeAndAliasUnlessDenied() throws Exception {
        // Items land in give order: money, bundle, VoteKey, then a stack of two gamble items. The
        // three clicks therefore give the eco command, two emeralds from bundle and the Vote crate
        // key.
        run("join Steve;voucher give Steve money;voucher give Steve bundle;voucher give Steve VoteKey;voucher give Steve gamble 2;click Steve;click Steve;click Steve");
        // Chance 100 forces success here, and chance 0 below forces failure, so both gamble clicks
        // have fixed outcomes.
        plugin.getVoucher("gamble").setChance(100);
        run("click Steve");
        plugin.getVoucher("gamble").setChance(0);
        ItemStack alias = new ItemStack(Material.PAPER);
        // Edits the meta returned by getItemMeta directly, giving a PAPER stack named "Old Money"
        // in green. The money voucher matches it through its aliases, which yields the last eco
        // command.
        alias.getItemMeta().setDisplayName("\u00a7aOld Money");
        Bukkit.getPlayer("Steve").getInventory().addItem(alias);
        // After deny.money the new money item is left unconsumed, so the output ends with the
        // already message and one item stays in hand.
        String output = run("click Steve;click Steve;perm Steve deny.money;voucher give Steve money;click Steve");
        assertEquals("[/eco give Steve 1000, /give Steve emerald, /give Steve emerald, /crate key Steve Vote, /give Steve diamond, /msg Steve Unlucky, /eco give Steve 1000]",
            output.lines().filter(line -> line.startsWith("/")).toList().toString());
        assertTrue(output.contains("redeemed \u00a76Vote Key") && output.endsWith(VouchersUtil.already + "\n"));
        assertEquals(1, inHand());
    }

    @Test public void reloadLoadsHookVouchersAndSkipsIncompleteEntries() throws Exception {
        plugin.getVoucherHooks().register(new VoucherHook() {
            public String getName() { return "gems"; }
            public void loadVouchers(FileConfiguration config) { Voucher gem = plugin.makeVoucher(config, "gem", "gems.", null); gem.setHook(true); plugin.addVoucher(gem); }
        });
        // gem names the gems hook and is expected to load through it from the gems section, not
        // the list. ruby's unknown hook type leaves it a plain voucher. a, b and c each lack one
        // of type, name or material.
        Files.writeString(FILE, """
            voucher: {gem: {type: INSTANT, name: G, hook-type: GEMS}, ruby: {type: INSTANT, name: R, material: BOOK, hook-type: x},
              a: {name: A, material: PAPER}, b: {type: CHANCE, material: PAPER}, c: {type: CHANCE, name: C}}
            gems: {type: INSTANT, name: G, material: EMERALD, reward: [gem]}""");
        assertEquals("Loaded 2 vouchers.\nVouchers: ruby\nUnknown voucher x.\n/gem\nSteve's inventory is full.\n",
            run("voucher reload;voucher list;join Steve;voucher give Steve x;voucher give Steve gem;click Steve;" + "voucher give Steve ruby 2;".repeat(36)).replaceAll("\\[to Steve.*\n", ""));
        assertEquals(2, inHand());
    }
}
