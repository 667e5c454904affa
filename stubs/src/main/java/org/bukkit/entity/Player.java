// Stand-in for the Bukkit API: a player of the stand-in Server, who keeps the messages sent to them.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements OfflinePlayer, CommandSender {

    private final String name;
    private final UUID id;
    private final Location location;
    private final PrintStream out;
    public final List<String> messages = new ArrayList<>();
    public Inventory open;
    public Player killer;

    public Player(String name, UUID id, Location location, PrintStream out) {
        this.name = name;
        this.id = id;
        this.location = location;
        this.out = out;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return Bukkit.getPlayer(name) == this;
    }

    @Override
    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    /**
     * Keeps each message with colours stripped, for tests to read back; Bukkit keeps no such
     * record.
     */
    @Override
    public void sendMessage(String message) {
        messages.add(ChatColor.stripColor(message));
        out.println("[" + name + "] " + messages.get(messages.size() - 1));
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        out.println(name + " opens " + inventory);
    }

    public void closeInventory() {
        open = null;
        out.println(name + " closes the menu");
    }

    /**
     * Set only by the console's kill line, unlike Bukkit, which takes the killer from damage.
     */
    public Player getKiller() {
        return killer;
    }

    public Location getLocation() {
        return location.clone();
    }
}
