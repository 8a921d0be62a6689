/*
 * Keeps hunger full in configured worlds. When the option is on and the entity's world is listed,
 * the event's new food level is replaced with 20, the maximum, rather than the event being
 * cancelled.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener {

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableNoPlayerHunger() && cfg.getWorldsNoPlayerHunger().contains(e.getEntity().getWorld().getName()))
            e.setFoodLevel(20);
    }

}
