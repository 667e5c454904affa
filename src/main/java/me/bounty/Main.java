/*
 * Plugin entry point. On enable it registers the bounty command and event handler, prepares the
 * config and the SQLite database, starts a repeating task and looks up the economy. On each run
 * the task reads all bounties, and for every online holder with at least $50 it shows a
 * short-lived floating amount near them to all other online players. It steps that amount along a
 * precomputed curve so that it orbits over successive runs. The instance and the economy are kept
 * in static fields for other classes.
 */
package me.bounty;

import me.bounty.API.HoloAPI;
import me.bounty.Bounty.Bounty;
import me.bounty.Bounty.BountyManager;
import me.bounty.Command.BountyCommand;
import me.bounty.Database.Database;
import me.bounty.Database.SQLite;
import me.bounty.Handlers.BountyHandler;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin{

    private static Main instance;
    private Database db;
    public static Economy econ = null;
    private static double[][] CACHE; // Precomputed points of the curve the bounty holograms follow.
    private boolean extension; // Selects which half of the cached curve is used.
    public static int cycle = 0;

    static {
        CACHE = new double[48*2][3]; // Will hold elements for full rotation.
        for(int i = 0;i < CACHE.length;i++) {
            // Indices 0 to 95 map k over one full turn, from 0 to just under 2π. r = 1.4·sin(3k)
            // traces a three-petal rose in the x–z plane, and y = |sin(1.5k)| bobs between 0 and
            // 1. For i = 8, k = π/6 gives r = 1.4, x = 0.7, y ≈ 0.71 and z ≈ 1.21.
            double k = i * Math.PI / 48.;
            double r = Math.sin(3 * k) * 1.4;
            CACHE[i][0] = r * Math.sin(k);
            CACHE[i][1] = Math.abs(Math.sin(1.5 * k));
            CACHE[i][2] = r * Math.cos(k);
        }
    }

    public void onEnable() {
        getLogger().info("Bounty by Renwick has been enabled!");
        load();
    }

    public void onDisable() {
        getLogger().info("Bounty by Renwick has been disabled!");
    }

    private void load() {
        // Set first, so getInstance and the delayed destroy tasks see this plugin.
        instance = this;
        registerCommands();
        registerEvents();
        loadConfig();
        db = new SQLite(this);
        db.load();
        particles();
        // Runs last, so the econ field stays null until here, and it stays null when Vault or an
        // Economy provider is absent.
        setupEconomy();
    }

    private void registerCommands() {
        getCommand("bounty").setExecutor(new BountyCommand());
    }

    private void registerEvents() {
        PluginManager manager = Bukkit.getPluginManager();
        manager.registerEvents(new BountyHandler(), this);
    }

    private void loadConfig() {
        FileConfiguration cfg = getConfig();
        cfg.options().copyDefaults(true);
        saveDefaultConfig();
    }

    public static Main getInstance() {
        return instance;
    }

    public boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

    public static Economy getEcon() {
        return econ;
    }

    public void particles() {
        new BukkitRunnable() {
            public void run() {
                // extension flips each time cycle wraps to 0, so the first 48 runs use indices 48
                // to 95 and the next 48 use 0 to 47, which covers the whole curve every 96 runs.
                if(cycle == 0)
                    extension = !extension;
                for (final Bounty bounty : BountyManager.getBounties()) {
                    final Player ps = Bukkit.getPlayer(bounty.getPlayer());
                    if (ps != null) {
                        // Amounts of 50 and above get a hologram.
                        if (bounty.getBounty() > 49) {
                            int j = cycle + (extension ? 48 : 0);
                            double x = CACHE[j][0];
                            double y = CACHE[j][1];
                            double z = CACHE[j][2];
                            final Location loc = ps.getLocation().add(x, y, z);
                            final HoloAPI api = HoloAPI.newInstance(loc, ChatColor.translateAlternateColorCodes('&', "&a&l$"+bounty.getBounty()));
                            for (Player p : Bukkit.getOnlinePlayers()) {
                                // The holder never sees their own hologram.
                                if (p != ps) {
                                    api.display(p);
                                }
                            }
                            // Each hologram is removed 3 ticks after it is shown, so each one is
                            // short-lived.
                            Bukkit.getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {
                                @Override
                                public void run() {
                                    for (Player p : Bukkit.getOnlinePlayers()) {
                                        if (p != ps) {
                                            api.destroy(p);
                                        }
                                    }
                                }
                            }, 3);
                        }
                    }
                }
                // Keeps cycle in 0 to 47, so j never exceeds 95, the last CACHE index.
                cycle = (cycle + 1) % 48;
            }
        }.runTaskTimer(this, 0, 0);
    }
}
