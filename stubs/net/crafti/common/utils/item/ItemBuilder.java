// Crafti stand-in.
package net.crafti.common.utils.item;

import net.crafti.common.utils.config.ConfigItem;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public record ItemBuilder(ItemStack toItemStack) {
    public static ItemBuilder of(ConfigItem item) {
        var section = item.parent().getConfigurationSection(item.path());
        ItemStack stack = new ItemStack(Material.valueOf(section.getString("material")));
        stack.getItemMeta().setDisplayName(ChatColor.translateAlternateColorCodes('&', section.getString("name")));
        stack.getItemMeta().setLore(section.getStringList("lore"));
        return new ItemBuilder(stack);
    }
}
