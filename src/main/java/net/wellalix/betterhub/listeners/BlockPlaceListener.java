/*
 * Cancels block placing in configured worlds when the no-place-and-break option is on, using the
 * same settings as the break listener so both actions are governed together. When the creative
 * override is set, creative players are exempt, and that exemption is checked before the world
 * list.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        noBlockPlaceAndBreak(event);
    }

    private void noBlockPlaceAndBreak(BlockPlaceEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableNoPlaceAndBreak()) {
            if (cfg.getGamemode1OverrideNoPlaceAndBreak() && e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
                return;
            }

            // The world is matched by its exact name against the shared list.
            if (cfg.getWorldsNoPlaceAndBreak().contains(e.getPlayer().getWorld().getName())) e.setCancelled(true);
        }
    }

}
