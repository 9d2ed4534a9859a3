// Bukkit API stand-in.
package org.bukkit.entity;

public class LivingEntity {
    private boolean dead;
    private Player killer;

    public boolean isDead() {
        return dead;
    }

    public Player getKiller() {
        return killer;
    }

    public void die(Player killer) {
        this.killer = killer;
        dead = true;
    }
}
