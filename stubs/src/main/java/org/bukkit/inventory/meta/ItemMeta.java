// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

/**
 * A concrete class here; in Bukkit, ItemMeta is an interface.
 */
public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public List<String> getLore() {
        return lore;
    }

    @Override
    public String toString() {
        return "\"" + ChatColor.stripColor(displayName) + "\"" + (lore == null ? "" : " " + ChatColor.stripColor(lore.toString()));
    }
}
