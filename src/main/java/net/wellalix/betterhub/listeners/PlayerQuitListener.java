/*
 * On quit, removes the quit message when the join-and-quit messages option is on. When
 * teleport-on-join is enabled, it also teleports the leaving player to the configured join
 * location.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        noJoinAndQuitMessages(event);
        // Uses the same enable flag and location as the teleport done on join.
        teleportOnJoin(event);
    }

    private void noJoinAndQuitMessages(PlayerQuitEvent e) {
        if (BetterHub.getMainConfig().getNoJoinAndQuitMessages()) {
            e.setQuitMessage(null);
        }
    }

    private void teleportOnJoin(PlayerQuitEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableTeleportOnJoin()) {
            e.getPlayer().teleport(cfg.getLocTeleportOnJoin());
        }
    }

}
