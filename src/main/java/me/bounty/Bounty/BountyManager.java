/*
 * Stores bounties in the SQLite bounty table, with one row per player UUID, and moves money
 * through the economy returned by Main.getEcon. The read methods build Bounty objects from rows.
 * addBounty withdraws from the adder and then adds to or creates the target's row, and claimBounty
 * pays the claimer the stored total and then deletes the row. SQL errors are printed, and the
 * methods fall back to a list, a zero bounty or false.
 */
package me.bounty.Bounty;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.bounty.Database.SQLite;
import me.bounty.Main;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class BountyManager {

    /**
     * Returns every row in the order the query yields them; if an error occurs partway through,
     * the rows read so far are returned.
     */
    public static List<Bounty> getBounties() {
        List<Bounty> bounties = new ArrayList<>();
        try (PreparedStatement statement = SQLite.getConnection().prepareStatement("SELECT * FROM bounty")) {
            ResultSet rs = statement.executeQuery();
            while (rs.next()) {
                bounties.add(new Bounty(UUID.fromString(rs.getString("player")), rs.getInt("bounty")));
            }
            return bounties;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return bounties;
    }

    public static Bounty getPlayerBounty(UUID p) {
        try (PreparedStatement statement = SQLite.getConnection().prepareStatement("SELECT * FROM bounty WHERE player = ?")) {
            statement.setString(1, p.toString());

            ResultSet rs = statement.executeQuery();

            // Only the first matching row is used; with no row or an SQL error the method reports
            // a zero bounty for the given UUID rather than null.
            while (rs.next()) {
                return new Bounty(UUID.fromString(rs.getString("player")), rs.getInt("bounty"));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new Bounty(p, 0);
    }

    public static boolean hasBounty(Player p) {
        try (PreparedStatement statement = SQLite.getConnection().prepareStatement("SELECT * FROM bounty WHERE player = ?")) {
            statement.setString(1, p.getUniqueId().toString());

            ResultSet rs = statement.executeQuery();

            // True as soon as one row for the player exists.
            return rs.next();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void addBounty(Player adder, Player target, int amount) {
        // Rejects zero and negative amounts before any money is taken.
        if (amount <= 0) {
            adder.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThe bounty amount must be greater than zero."));
            return;
        }
        EconomyResponse response = Main.getEcon().withdrawPlayer(adder, amount);
        // A null response or a failed transaction leaves the database untouched.
        if (response == null || !response.transactionSuccess()) {
            adder.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cannot afford a bounty of &4$" + amount + "&c."));
            return;
        }
        try {
            // An existing row is summed in SQL, so a target holding 30 who receives 25 ends at 55;
            // with no row, a new row starts at the amount.
            if (hasBounty(target)) {
                PreparedStatement statement = SQLite.getConnection().prepareStatement("UPDATE bounty SET bounty = bounty + ? WHERE player = ?");
                statement.setInt(1, amount);
                statement.setString(2, target.getUniqueId().toString());

                statement.executeUpdate();
                statement.close();
            } else {
                PreparedStatement statement = SQLite.getConnection().prepareStatement("INSERT INTO bounty(player, bounty) VALUES (?,?)");
                statement.setString(1, target.getUniqueId().toString());
                statement.setInt(2, amount);

                statement.executeUpdate();
                statement.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        adder.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aYou have put a bounty of &2$" + amount + " &aon &2" + target.getName() + "&a."));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lBounty &4> &c" + adder.getName() + " &6has put &c$" + amount + " &6on your head."));
    }

    public static void claimBounty(Player claimer, Player target) {
        // A missing row comes back as a zero bounty, so claiming with no row pays 0 and the delete
        // removes nothing.
        Bounty bounty = getPlayerBounty(target.getUniqueId());
        claimer.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lBounty &6> &eYou have redeemed &b$" + bounty.getBounty() + " &efrom &b" + Bukkit.getPlayer(bounty.getPlayer()).getName() + "&e."));
        // Pays the full stored total to the claimer; the row is then removed, so the same total is
        // not paid twice.
        Main.getEcon().depositPlayer(claimer, bounty.getBounty());
        try (PreparedStatement statement = SQLite.getConnection().prepareStatement("DELETE FROM bounty WHERE player = ?")) {
            statement.setString(1, target.getUniqueId().toString());
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
