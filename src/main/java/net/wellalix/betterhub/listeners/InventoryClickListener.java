/*
 * Blocks inventory clicks by players in configured worlds when the no-item-move option is on.
 * Creative players are exempt only when the creative override is also set. The world tested is the
 * clicking player's own world.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        noItemMove(event);
    }

    private void noItemMove(InventoryClickEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableNoItemMove() && e.getWhoClicked() != null && e.getWhoClicked() instanceof Player) {
            Player p = ((Player) e.getWhoClicked()).getPlayer();
            // The override returns before the world test, so an exempt creative player is never
            // cancelled in any world.
            if (p.getGameMode().equals(GameMode.CREATIVE) && cfg.getGamemode1OverrideNoItemMove()) return;
            if (cfg.getWorldsNoItemMove().contains(p.getWorld().getName())) e.setCancelled(true);
        }
    }

}
