/*
 * Handles damage under three config options: protecting players, protecting every entity, and
 * sending players who fall into the void back to spawn. onEntityDamage runs all three checks in
 * turn, while onEntityDamageByEntity applies only the entity rule. That splits the entity rule in
 * two: the general check leaves attack damage alone, and the damage-by-entity overload decides it
 * based on who dealt the blow.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamageListener implements Listener {

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        noPlayerDamage(event);
        // Java picks the EntityDamageEvent overload here because of the declared parameter type,
        // even when the event is a damage-by-entity one.
        noEntityDamage(event);
        voidTeleport(event);
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        noEntityDamage(event);
    }

    private void noPlayerDamage(EntityDamageEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        // With this enabled, a player is protected in the listed worlds only.
        if (cfg.getEnableNoPlayerDamage() && e.getEntity() instanceof Player) {
            if (cfg.getWorldsNoPlayerDamage().contains(e.getEntity().getWorld().getName())) {
                e.setCancelled(true);
            }
        }
    }

    private void noEntityDamage(EntityDamageEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableNoEntityDamage()) {
            if (!(cfg.getWorldsNoEntityDamage().contains(e.getEntity().getWorld().getName()))) return;
            // Attack damage is left to the damage-by-entity overload, which can exempt creative
            // players; cancelling it here as well would override that exemption.
            if (e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) return;

            e.setCancelled(true);
        }
    }

    private void noEntityDamage(EntityDamageByEntityEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableNoEntityDamage() && cfg.getWorldsNoEntityDamage().contains(e.getEntity().getWorld().getName())) {
            if (e.getDamager() instanceof Player) {
                // With the override on, creative players can still hit entities in listed worlds.
                Player p = ((Player) e.getDamager()).getPlayer();
                if (!cfg.getGamemode1OverrideNoEntityDamage() || p.getGameMode() != GameMode.CREATIVE) e.setCancelled(true);
            } else {
                // Any damager that is not a player, such as a mob, is cancelled in listed worlds
                // with no override.
                e.setCancelled(true);
            }
        }
    }

    private void voidTeleport(EntityDamageEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableVoidTeleport() && e.getEntity() instanceof Player &&
                cfg.getWorldsVoidTeleport().contains(e.getEntity().getWorld().getName()) &&
                e.getCause().equals(EntityDamageEvent.DamageCause.VOID)) {
            // The player goes to the spawn of their current world, and cancellation is not
            // checked, so this still runs after an earlier check has cancelled the damage.
            e.getEntity().teleport(e.getEntity().getWorld().getSpawnLocation());
        }
    }

}
