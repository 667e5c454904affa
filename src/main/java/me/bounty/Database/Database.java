package me.bounty.Database;

import me.bounty.Main;

public abstract class Database {

    protected final Main plugin;

    public Database(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Opens the storage and creates what the bounties are kept in, if it is absent.
     */
    public abstract void load();
}
