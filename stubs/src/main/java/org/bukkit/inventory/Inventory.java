// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import net.md_5.bungee.api.ChatColor;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    /**
     * Takes any size; Bukkit's createInventory refuses one that is not a multiple of 9.
     */
    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public String getName() {
        return title;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("\"" + ChatColor.stripColor(title) + "\"");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) text.append("\n  ").append(i).append(": ").append(items[i]);
        }
        return text.toString();
    }
}
