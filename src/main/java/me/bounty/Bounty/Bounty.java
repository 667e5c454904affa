/*
 * Holds a player's UUID with an integer bounty amount and has no setters; BountyManager builds
 * these from database rows for the GUI and the particle task.
 */
package me.bounty.Bounty;

import java.util.UUID;

public class Bounty {

    private UUID player;
    private int bounty;

    public Bounty(UUID player, int bounty) {
        this.player = player;
        this.bounty = bounty;
    }

    @Override
    public String toString() {
        return "Bounty(player=" + this.getPlayer() + ", bounty=" + this.getBounty() + ")";
    }

    public UUID getPlayer() {
        return this.player;
    }

    public int getBounty() {
        return this.bounty;
    }

}
