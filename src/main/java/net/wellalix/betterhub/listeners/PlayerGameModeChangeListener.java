/*
 * Grants flight again after a game mode change, for players who hold the betterhub.autofly
 * permission and are in a configured world. This mirrors the join-time auto-fly step. The handler
 * runs at HIGH priority and hands the actual changes to delayed main-thread tasks scheduled on
 * BetterHub.main.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;

public class PlayerGameModeChangeListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerGameModeChange(PlayerGameModeChangeEvent event) {
        autoFly(event);
    }

    private void autoFly(PlayerGameModeChangeEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if(cfg.getEnableAutoFly()) {
            // Declared final so the delayed anonymous tasks can capture it.
            final Player p = e.getPlayer();
            if (cfg.getWorldsAutoFly().contains(p.getWorld().getName()) && p.hasPermission("betterhub.autofly")) {
                // Delayed so the settings apply after the game mode change has taken effect
                Bukkit.getScheduler().scheduleSyncDelayedTask(BetterHub.main, new Runnable() {
                    @Override
                    public void run() {
                        p.setAllowFlight(true);
                    }
                }, 1L);
                // Forced flying is scheduled one tick after flight is allowed, at tick 2, because
                // setFlying requires allow-flight to be true already.
                if (cfg.getForceFlightOnEnableAutoFly()) {
                    Bukkit.getScheduler().scheduleSyncDelayedTask(BetterHub.main, new Runnable() {
                        @Override
                        public void run() {
                            p.setFlying(true);
                        }
                    }, 2L);
                }
            }
        }
    }

}
