/*
 * Moves a player who has just arrived in a world to the first configured location in that world,
 * but only when the world-enter teleport is switched on in the main config. Entries are checked in
 * list order, and the loop returns after one teleport, so a later entry for the same world never
 * applies.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class PlayerChangedWorldListener implements Listener {

    @EventHandler
    public void onPlayerChangedWorld(PlayerChangedWorldEvent event) {
        teleportOnWorldEnter(event);
    }

    private void teleportOnWorldEnter(PlayerChangedWorldEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableTeleportOnWorldEnter()) {
            Player p = e.getPlayer();
            // A world with no entry leaves the player where it arrived.
            for (Location loc : cfg.getLocsTeleportOnWorldEnter()) {
                if (loc.getWorld().equals(p.getWorld())) {
                    p.teleport(loc);
                    return;
                }
            }
        }
    }

}
