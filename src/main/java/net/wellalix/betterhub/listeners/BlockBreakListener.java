/*
 * Cancels block breaking in configured worlds when the no-place-and-break option is on, reading
 * its settings from the shared main config on every event. When the creative override is set,
 * creative players are exempt, and that exemption is checked before the world list.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        noBlockPlaceAndBreak(event);
    }

    private void noBlockPlaceAndBreak(BlockBreakEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableNoPlaceAndBreak()) {
            if (cfg.getGamemode1OverrideNoPlaceAndBreak() && e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
                return;
            }

            // The world is matched by its exact name against the configured list, so a world not
            // named there is never protected.
            if (cfg.getWorldsNoPlaceAndBreak().contains(e.getPlayer().getWorld().getName())) e.setCancelled(true);
        }
    }

}
