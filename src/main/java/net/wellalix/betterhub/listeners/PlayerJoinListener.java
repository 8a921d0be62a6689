/*
 * Sets up each joining player from the main config: an optional teleport, heal, experience reset,
 * inventory clear, held-slot choice, auto-fly and removal of the join message. onPlayerJoin runs
 * these steps in a fixed order. Each step re-reads the shared config and tests its own flag, so
 * any one can be switched off alone.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        teleportOnJoin(event);
        healOnJoin(event);
        resetExpOnJoin(event);
        clearOnJoin(event);
        forceSelectedSlot(event);
        autoFly(event);
        noJoinAndQuitMessages(event);
    }

    private void teleportOnJoin(PlayerJoinEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableTeleportOnJoin()) {
            e.getPlayer().teleport(cfg.getLocTeleportOnJoin());
        }
    }

    private void healOnJoin(PlayerJoinEvent e) {
        if (BetterHub.getMainConfig().getHealOnJoin()) {
            e.getPlayer().setHealth(e.getPlayer().getMaxHealth());
            // Food is filled to 20, the full bar, together with full health.
            e.getPlayer().setFoodLevel(20);
        }
    }

    private void resetExpOnJoin(PlayerJoinEvent e) {
        if (BetterHub.getMainConfig().getResetExpOnJoin()) {
            e.getPlayer().setExp(0f);
            e.getPlayer().setLevel(0);
        }
    }

    private void clearOnJoin(PlayerJoinEvent e) {
        if (BetterHub.getMainConfig().getClearOnJoin()) {
            Player p = e.getPlayer();
            p.getInventory().clear();
            // The four armor slots are emptied explicitly as well.
            p.getInventory().setHelmet(null);
            p.getInventory().setChestplate(null);
            p.getInventory().setLeggings(null);
            p.getInventory().setBoots(null);
        }
    }

    private void forceSelectedSlot(PlayerJoinEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        // For example, a configured slot of 1 selects the leftmost hotbar slot, index 0, and 9
        // selects index 8.
        if (cfg.getEnableForceSelectedSlot()) {
            // Configured slot is 1-based, inventory slots are 0-based
            e.getPlayer().getInventory().setHeldItemSlot(cfg.getSlotForceSelectedSlot() - 1);
        }
    }

    private void noJoinAndQuitMessages(PlayerJoinEvent e) {
        if (BetterHub.getMainConfig().getNoJoinAndQuitMessages()) {
            // With a null join message, no join line is broadcast.
            e.setJoinMessage(null);
        }
    }

    private void autoFly(PlayerJoinEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableAutoFly()) {
            Player p = e.getPlayer();
            if (cfg.getWorldsAutoFly().contains(p.getWorld().getName()) && p.hasPermission("betterhub.autofly")) {
                // Flight is allowed before flying is forced, since setFlying needs allow-flight to
                // be true.
                p.setAllowFlight(true);
                if (cfg.getForceFlightOnEnableAutoFly()) p.setFlying(true);
                if (cfg.getSpawnHigherAutoFly()) {
                    Location loc = p.getLocation();
                    // The player is raised 1.5 blocks, for example from y 64 to 65.5, and then
                    // teleported to that spot.
                    loc.add(0, 1.5, 0);
                    p.teleport(loc);
                }
            }
        }
    }

}
