// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.entity;

public interface Player extends HumanEntity {

    Player getPlayer();

    boolean hasPermission(String permission);

    double getMaxHealth();

    void setHealth(double health);

    void setFoodLevel(int food);

    void setExp(float exp);

    void setLevel(int level);

    void setAllowFlight(boolean allow);

    void setFlying(boolean flying);
}
