// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    BOOK, BARRIER, STAINED_GLASS_PANE, SKULL_ITEM, STAINED_CLAY
}
