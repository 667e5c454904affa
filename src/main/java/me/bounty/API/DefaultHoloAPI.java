/*
 * Spawns a column of invisible, gravity-free armour stands for a player, one per text line with
 * that line as its shown name, and removes them again. The stands are filed under the player's
 * UUID, so each player has at most one column: display returns false while one is filed, and
 * destroy returns false when none is.
 */
package me.bounty.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class DefaultHoloAPI implements HoloAPI {

    private final Location location;
    private final List<String> lines;
    // The stands spawned for each player the lines are displayed to.
    private final Map<UUID, List<ArmorStand>> stands = new HashMap<>();

    public DefaultHoloAPI(Location location, List<String> lines) {
        this.location = location;
        this.lines = lines;
    }

    @Override
    public boolean display(Player p) {
        if (stands.containsKey(p.getUniqueId())) {
            return false;
        }
        List<ArmorStand> spawned = new ArrayList<>();
        // Cloned because add changes a location in place; each line steps 0.25 down, so from y 64
        // two lines sit at 64 and 63.75.
        Location loc = location.clone();
        for (String line : lines) {
            ArmorStand stand = loc.getWorld().spawn(loc, ArmorStand.class);
            stand.setVisible(false);
            stand.setGravity(false);
            stand.setCustomName(line);
            stand.setCustomNameVisible(true);
            spawned.add(stand);
            loc.add(0, -0.25, 0);
        }
        stands.put(p.getUniqueId(), spawned);
        return true;
    }

    @Override
    public boolean destroy(Player p) {
        List<ArmorStand> spawned = stands.remove(p.getUniqueId());
        if (spawned == null) {
            return false;
        }
        for (ArmorStand stand : spawned) {
            stand.remove();
        }
        return true;
    }
}
