// Stand-in for the game server: one world, the online players, the ticks of its scheduler, the plug-in it loads
// through its plugin.yml, an in-memory economy that a plug-in named "Vault" provides, and the console (README.md)
// that plays it all from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<UUID, Double> balances = new HashMap<>();
    private final PrintStream out;
    private final JavaPlugin plugin;
    private final CommandSender console;

    /** Loads the plug-in whose plugin.yml the loader holds, with its data in pluginsFolder, and enables it. */
    public Server(File pluginsFolder, ClassLoader loader, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        this.console = message -> out.println("[CONSOLE] " + ChatColor.stripColor(message));
        Bukkit.server = this;
        // Vault is only a name here, with no code of its own; the economy below is registered by
        // the server itself, unlike a real server, where Vault and an economy plug-in provide it.
        pluginManager.addPlugin(() -> "Vault");
        servicesManager.register(Economy.class, new Economy() {
            @Override
            public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
                return amount >= 0 && amount <= getBalance(player) ? depositPlayer(player, -amount) : new EconomyResponse(false);
            }

            @Override
            public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
                balances.put(player.getUniqueId(), getBalance(player) + amount);
                return new EconomyResponse(true);
            }

            @Override
            public double getBalance(OfflinePlayer player) {
                return balances.getOrDefault(player.getUniqueId(), 0.0);
            }
        });
        plugin = JavaPlugin.load(this, loader, pluginsFolder, out);
        pluginManager.addPlugin(plugin);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            run(console, words, 0);
        } else if (words[0].equals("join")) {
            UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8));
            players.put(words[1], new Player(words[1], id, new Location(world, 0, 64, 0), out));
            balances.put(id, words.length > 2 ? Double.parseDouble(words[2]) : 0);
        } else if (words[0].equals("tick")) {
            for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) scheduler.tick();
            for (ArmorStand stand : world.getEntities()) out.println(ChatColor.stripColor(stand.toString()));
        } else {
            Player player = players.get(words[words[0].matches("quit|die|money") ? 1 : 0]);
            if (player == null) {
                out.println("No such player online: " + line);
            } else if (words[0].equals("quit")) {
                players.remove(player.getName());
            } else if (words[0].equals("die")) {
                pluginManager.callEvent(new PlayerDeathEvent(player));
            } else if (words[0].equals("money")) {
                out.println(player.getName() + " has " + balances.get(player.getUniqueId()));
            } else if (words[1].startsWith("/")) {
                run(player, words, 1);
            } else if (words[1].equals("click")) {
                InventoryClickEvent click = new InventoryClickEvent(player, player.open, Integer.parseInt(words[2]));
                pluginManager.callEvent(click);
                out.println(player.getName() + "'s click " + (click.isCancelled() ? "was cancelled" : "went through"));
            } else if (words[1].equals("kill")) {
                Player victim = players.get(words[2]);
                // The killer is set only while the event runs and is cleared afterwards, unlike
                // Bukkit, where the game sets it from the last damage.
                victim.killer = player;
                pluginManager.callEvent(new PlayerDeathEvent(victim));
                victim.killer = null;
            } else {
                out.println("Unknown line: " + line);
            }
        }
    }

    private void run(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if (command == null) out.println("Unknown command: " + label);
        else command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
    }

    public void stop() {
        // Only disables the plug-in; players, balances and stands stay in memory, unlike a Bukkit
        // shutdown, which kicks players.
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Server server = new Server(new File("plugins"), loader, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.trim().isEmpty()) continue;
            if (System.console() == null) System.out.println("> " + line);
            try {
                server.command(line);
            } catch (RuntimeException e) {
                System.out.println("Could not run \"" + line + "\": " + e);
            }
        }
        server.stop();
    }
}
