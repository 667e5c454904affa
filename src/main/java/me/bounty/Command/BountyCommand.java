package me.bounty.Command;

import java.util.HashMap;
import java.util.UUID;

import me.bounty.GUI.BountyGUI;
import me.bounty.GUI.ConfirmGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BountyCommand implements CommandExecutor {

    // What each player is about to confirm in the "Are you sure?" menu: the target, by the
    // sender's UUID, and the amount, by the sender.
    public static HashMap<UUID, Player> bountyPlayer = new HashMap<>();
    public static HashMap<Player, Integer> bountyAmount = new HashMap<>();

    //no arguments: open the current bounties gui
    //player and amount: store them and open the confirm gui
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cOnly players can place or see bounties."));
            return true;
        }
        Player p = (Player) sender;
        if (args.length == 0) {
            p.openInventory(BountyGUI.openBounty(p));
            return true;
        }
        if (args.length != 2) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage: &e/Bounty <player> <amount>"));
            return true;
        }
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4" + args[0] + " &cis not online."));
            return true;
        }
        int amount;
        try {
            amount = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4" + args[1] + " &cis not a whole number."));
            return true;
        }
        bountyPlayer.put(p.getUniqueId(), target);
        bountyAmount.put(p, amount);
        p.openInventory(ConfirmGUI.openConfirm(p, target));
        return true;
    }
}
