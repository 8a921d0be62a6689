/*
 * Cancels left and right clicks on blocks according to the block-interact settings, deciding by
 * the clicked block's material name. Creative players can be exempted, and one flag switches
 * between blocking every block except an override list and blocking only a listed set.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener {

    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent event) {
        noBlockInteract(event);
    }

    private void noBlockInteract(PlayerInteractEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        // Clicks in the air and physical actions such as pressure plates are never cancelled here.
        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {

            Player p = e.getPlayer();
            // This override has no enable flag or world list of its own, so it applies in every
            // world.
            if (cfg.getGamemode1OverrideNoBlockInteract() && p.getGameMode().equals(GameMode.CREATIVE)) {
                return;
            }

            // In all-blocks mode the override list acts as an allow list: if it holds CHEST,
            // clicking a chest is allowed and clicking a furnace is cancelled. Neither mode checks
            // the world.
            if (cfg.getEnableNoBlockInteractAllBlocks()) {
                if (!cfg.getOverrideBlocksNoBlockInteract().contains(e.getClickedBlock().getType().toString()))
                    e.setCancelled(true);
            } else {
                if (cfg.getNoInteractBlocks().contains(e.getClickedBlock().getType().toString()))
                    e.setCancelled(true);
            }
        }
    }

}
