package me.bounty.Database;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import me.bounty.Main;

public class SQLite extends Database {

    private static Connection connection;

    public SQLite(Main plugin) {
        super(plugin);
    }

    /**
     * Opens bounty.db in the plug-in's data folder and creates table bounty: one row per player
     * UUID with the amount on their head.
     */
    @Override
    public void load() {
        plugin.getDataFolder().mkdirs();
        try {
            connection = DriverManager.getConnection("jdbc:sqlite:" + new File(plugin.getDataFolder(), "bounty.db"));
            Statement statement = connection.createStatement();
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS bounty (player VARCHAR(36) NOT NULL, bounty INT NOT NULL)");
            statement.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static Connection getConnection() {
        return connection;
    }
}
