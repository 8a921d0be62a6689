/*
 * Cancels item drops in configured worlds when the no-item-drop option is on. Creative players are
 * let through first when the creative override is set; everyone else is cancelled if their world's
 * name is in the list.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItemListener implements Listener {

    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        noItemDrop(event);
    }

    private void noItemDrop(PlayerDropItemEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableNoItemDrop()) {
            if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE) && cfg.getGamemode1OverrideNoItemDrop()) return;
            // Only exact world names in the configured list are matched.
            if (cfg.getWorldsNoItemDrop().contains(e.getPlayer().getWorld().getName())) e.setCancelled(true);
        }
    }

}
