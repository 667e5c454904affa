// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand {

    private final Location location;
    private String customName;
    private boolean visible = true;
    private boolean gravity = true;
    private boolean customNameVisible;

    public ArmorStand(Location location) {
        this.location = location;
    }

    /**
     * Setters here only store values in fields that toString reports; in Bukkit they change the
     * live entity that players see.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public String getCustomName() {
        return customName;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void remove() {
        location.getWorld().getEntities().remove(this);
    }

    @Override
    public String toString() {
        return String.format("%s at %.2f, %.2f, %.2f%s%s%s", customName, location.getX(), location.getY(), location.getZ(),
                visible ? "" : ", invisible", gravity ? "" : ", no gravity", customNameVisible ? ", name shown" : "");
    }
}
