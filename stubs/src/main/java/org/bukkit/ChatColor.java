// Stand-in for the Bukkit API's colours, handing on to bungeecord-chat's ChatColor.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), RED('c'), DARK_GRAY('8'), GREEN('a'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.getByChar(code).toString();
    }
}
