// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    /**
     * Always returns true; Bukkit's can return false.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    public String getOwner() {
        return owner;
    }

    @Override
    public String toString() {
        return super.toString() + " owner=" + owner;
    }
}
