/*
 * Builds a 27-slot, three-row bounty menu for one player and returns it without opening it. The
 * top row frames a skull of the viewer showing their own bounty, and the bottom row frames a book
 * that explains the bounty command. The middle row lists up to nine online players who have a
 * bounty row, each as a skull with its amount. When none qualify, barrier items fill the middle
 * row instead.
 */
package me.bounty.GUI;

import java.util.ArrayList;

import me.bounty.Bounty.Bounty;
import me.bounty.Bounty.BountyManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class BountyGUI {

    public static Inventory openBounty(Player player) {
        Inventory inv = Bukkit.createInventory(player, 27, ChatColor.translateAlternateColorCodes('&', "&nCurrent Bounties"));
        // Holds zero when the viewer has no row, so the header always shows an amount.
        Bounty ownBounty = BountyManager.getPlayerBounty(player.getUniqueId());

        // Next free slot in the middle row, which spans slots 9 to 17.
        int slot = 9;

        ItemStack book = new ItemStack(Material.BOOK);
        ItemMeta bookim = book.getItemMeta();
        bookim.setDisplayName(ChatColor.GOLD + "Place down a bounty using");
        ArrayList<String> bookLore = new ArrayList<>();
        bookLore.add(ChatColor.translateAlternateColorCodes('&', "&e/Bounty <player> <amount>"));
        bookim.setLore(bookLore);
        book.setItemMeta(bookim);

        ItemStack barrier = new ItemStack(Material.BARRIER);
        ItemMeta barrierim = barrier.getItemMeta();
        barrierim.setDisplayName(ChatColor.RED + "No online players currently");
        ArrayList<String> barrierLore = new ArrayList<>();
        barrierLore.add(ChatColor.translateAlternateColorCodes('&', "&chave a bounty on their head"));
        barrierim.setLore(barrierLore);
        barrier.setItemMeta(barrierim);

        ItemStack gray = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
        ItemMeta grayim = gray.getItemMeta();
        // The display name is only a color code, so the filler panes show no readable name.
        grayim.setDisplayName("" + ChatColor.DARK_GRAY);
        gray.setItemMeta(grayim);

        ItemStack blue = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3);
        ItemMeta blueim = blue.getItemMeta();
        blueim.setDisplayName("" + ChatColor.DARK_GRAY);
        blue.setItemMeta(blueim);

        // Using the PLAYER skull type's ordinal as the damage value makes a player head, whose
        // owner is then set to the viewer.
        ItemStack title = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta titleMeta = (SkullMeta) title.getItemMeta();
        titleMeta.setOwner(player.getName());
        titleMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Player: &e" + player.getName()));
        ArrayList<String> titleLore = new ArrayList<>();
        titleLore.add(ChatColor.translateAlternateColorCodes('&', "&3Current Bounty: &b$" + ownBounty.getBounty()));
        titleMeta.setLore(titleLore);
        title.setItemMeta(titleMeta);

        for (Bounty bounty : BountyManager.getBounties()) {
            // Stops once nine heads are placed, so holders beyond the ninth online one are not
            // shown.
            if (slot > 17) break;
            OfflinePlayer t = Bukkit.getOfflinePlayer(bounty.getPlayer());

            // Offline holders are skipped without using a slot, so the online heads stay packed
            // from slot 9: with rows for A (offline), B and C, B lands in slot 9 and C in slot 10.
            if (!t.isOnline()) continue;
            ItemStack bounter = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
            SkullMeta bounterMeta = (SkullMeta) bounter.getItemMeta();
            bounterMeta.setOwner(t.getName());
            bounterMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Player: &e" + t.getName()));
            ArrayList<String> bounterLore = new ArrayList<>();
            bounterLore.add(ChatColor.translateAlternateColorCodes('&', "&3Current Bounty: &b$" + bounty.getBounty()));
            bounterMeta.setLore(bounterLore);
            bounter.setItemMeta(bounterMeta);

            inv.setItem(slot, bounter);
            slot++;
        }
        // The slot still being 9 means no head was placed, either because there are no rows or
        // because every holder is offline.
        if(slot == 9) {
            inv.setItem(9, barrier);
            inv.setItem(10, barrier);
            inv.setItem(11, barrier);
            inv.setItem(12, barrier);
            inv.setItem(13, barrier);
            inv.setItem(14, barrier);
            inv.setItem(15, barrier);
            inv.setItem(16, barrier);
            inv.setItem(17, barrier);
        }
        // Each border row has gray panes at both ends and blue panes in between, with the title
        // skull centred at slot 4 and the book at slot 22.
        inv.setItem(0, gray);
        inv.setItem(1, gray);
        inv.setItem(2, blue);
        inv.setItem(3, blue);
        inv.setItem(4, title);
        inv.setItem(5, blue);
        inv.setItem(6, blue);
        inv.setItem(7, gray);
        inv.setItem(8, gray);
        inv.setItem(18, gray);
        inv.setItem(19, gray);
        inv.setItem(20, blue);
        inv.setItem(21, blue);
        inv.setItem(22, book);
        inv.setItem(23, blue);
        inv.setItem(24, blue);
        inv.setItem(25, gray);
        inv.setItem(26, gray);

        return inv;
    }
}
