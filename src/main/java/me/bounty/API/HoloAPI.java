package me.bounty.API;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface HoloAPI {

    /**
     *
     * Display all designated lines provided to player p
     */
    boolean display(Player p);

    /**
     * Destroy all entities created by this HoloAPI
     */
    boolean destroy(Player p);

    /**
     * Each argument becomes one hologram line; Arrays.asList gives a fixed-size list backed by
     * args.
     */
    static HoloAPI newInstance(final Location loc, final String... args) {
        return newInstance(loc, Arrays.asList(args));
    }

    static HoloAPI newInstance(final Location location, final List<String> lines) {
        return new DefaultHoloAPI(location, lines);
    }

}
