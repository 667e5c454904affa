// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;

public class World {

    private final List<ArmorStand> entities = new ArrayList<>();

    public <T> T spawn(Location location, Class<T> clazz) {
        // Always makes an armour stand, whatever class is asked for, unlike Bukkit.
        ArmorStand stand = new ArmorStand(location.clone());
        entities.add(stand);
        return clazz.cast(stand);
    }

    public List<ArmorStand> getEntities() {
        return entities;
    }
}
