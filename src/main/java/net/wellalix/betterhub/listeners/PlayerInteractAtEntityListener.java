/*
 * Cancels player interactions with entities whose world is in the no-entity-interact list when
 * that option is on. Two handlers cover the general entity-interact event and its at-position
 * subtype, and each delegates to an overload with the same check. Java picks which overload runs
 * from the declared type of the argument.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PlayerInteractAtEntityListener implements Listener {

    @EventHandler
    public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent event) {
        noEntityInteract(event);
    }

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        noEntityInteract(event);
    }

    private void noEntityInteract(PlayerInteractAtEntityEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        // The world tested is the clicked entity's world, not the player's.
        if (cfg.getEnableNoEntityInteract() && cfg.getWorldsNoEntityInteract().contains(e.getRightClicked().getWorld().getName())) {
            e.setCancelled(true);
        }
    }

    private void noEntityInteract(PlayerInteractEntityEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        // Same rule as the at-position overload, for the general entity-interact event.
        if (cfg.getEnableNoEntityInteract() && cfg.getWorldsNoEntityInteract().contains(e.getRightClicked().getWorld().getName()))
            e.setCancelled(true);
    }

}
