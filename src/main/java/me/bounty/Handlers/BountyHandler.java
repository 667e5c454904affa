package me.bounty.Handlers;

import me.bounty.Bounty.Bounty;
import me.bounty.Bounty.BountyManager;
import me.bounty.Command.BountyCommand;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BountyHandler implements Listener {

    //listen for click on current bounties gui
    //cancel the clicks
    @EventHandler
    public void clickBountyGUI(InventoryClickEvent event) {
        // Matching is by substring of the colour-translated title, so clicks in any inventory
        // whose name contains this text are cancelled.
        if(event.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', "&nCurrent Bounties"))) {
            event.setCancelled(true);
        }
    }

    //listen for click on confirm purchase gui
    //cancel click
    //get the information stored about the player and amount
    //check the clicked slot
    //add the bounty to the system
    @EventHandler
    public void clickConfirmGUI(InventoryClickEvent event) {
        if(event.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', "&nAre you sure?"))) {
            // Cancelled before the slot checks, so no item can be taken from any slot of this GUI.
            event.setCancelled(true);
            Player p = (Player) event.getWhoClicked();
            Player target = BountyCommand.bountyPlayer.get(p.getUniqueId());
            // The amount is keyed by Player, not UUID, and unboxing to int requires an entry for
            // the clicker.
            int amount = BountyCommand.bountyAmount.get(p);
            if(event.getRawSlot() == 16) {

                //clear the data
                BountyCommand.bountyPlayer.remove(p.getUniqueId());
                BountyCommand.bountyAmount.remove(p);

                //close the inventory
                p.closeInventory();
            }
            if(event.getRawSlot() == 10) {
                BountyManager.addBounty(p,target,amount);
                p.closeInventory();
            }
        }
    }

    //listen for a player to be killed
    //set the killer and victim
    //check to see if bounty is greater than 0
    //claim the bounty for the killer
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        Player k = p.getKiller();
        // getKiller() is null for non-player deaths, and instanceof is false for null.
        if(k instanceof Player) {
            Bounty bounty = BountyManager.getPlayerBounty(p.getUniqueId());
            if(bounty.getBounty() > 0) {
                BountyManager.claimBounty(k,p);
            }
        }
    }
}
