/*
 * Builds a 27-slot confirmation menu for placing a bounty on target and returns it, without
 * opening it or handling clicks. It puts a Confirm item at slot 10, a Cancel item at slot 16 and,
 * between them at slot 13, a skull of the target whose lore explains bounties.
 */
package me.bounty.GUI;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ConfirmGUI {

    /**
     * The inventory records only the target's head; no bounty amount is stored in it.
     */
    public static Inventory openConfirm(Player player, Player target) {
        Inventory inv = Bukkit.createInventory(player, 27, ChatColor.translateAlternateColorCodes('&', "&nAre you sure?"));

        ItemStack confirm = new ItemStack(Material.STAINED_CLAY, 1, (short) 13);
        ItemMeta confirmim = confirm.getItemMeta();
        confirmim.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Confirm");
        confirm.setItemMeta(confirmim);

        ItemStack cancel = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
        ItemMeta cancelim = cancel.getItemMeta();
        cancelim.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Cancel");
        cancel.setItemMeta(cancelim);

        // The title skull's display name is only a struck-through rule, so the readable text is in
        // the lore lines below it.
        ItemStack title = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta titleMeta = (SkullMeta) title.getItemMeta();
        titleMeta.setOwner(target.getName());
        titleMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&m-----------------------"));
        ArrayList<String> titleLore = new ArrayList<>();
        titleLore.add(ChatColor.translateAlternateColorCodes('&', "&e&l     Placing Bounty"));
        titleLore.add(ChatColor.translateAlternateColorCodes('&', "&6&m-----------------------"));
        // Single-space lines act as blank spacers between lore paragraphs.
        titleLore.add(ChatColor.translateAlternateColorCodes('&', " "));
        titleLore.add(ChatColor.translateAlternateColorCodes('&', "&fPlace a bounty on a players"));
        titleLore.add(ChatColor.translateAlternateColorCodes('&', "&fhead to attract others to kill"));
        titleLore.add(ChatColor.translateAlternateColorCodes('&', "&fthem inside the PvP arena."));
        titleLore.add(ChatColor.translateAlternateColorCodes('&', " "));
        // The $50 figure matches the particle task in Main, which draws the floating amount only
        // for bounties above 49.
        titleLore.add(ChatColor.translateAlternateColorCodes('&', "&bOnce a players bounty is $50"));
        titleLore.add(ChatColor.translateAlternateColorCodes('&', "&bparticles will begin to appear!"));
        titleMeta.setLore(titleLore);
        title.setItemMeta(titleMeta);

        inv.setItem(10, confirm);
        inv.setItem(13, title);
        inv.setItem(16, cancel);

        return inv;
    }

}
