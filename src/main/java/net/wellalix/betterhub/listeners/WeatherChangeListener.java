/*
 * Stops weather from changing in configured worlds. When the no-weather-change option is on and
 * the event's world name is in the list, the change is cancelled, so the world keeps its current
 * weather.
 */
package net.wellalix.betterhub.listeners;

import net.wellalix.betterhub.BetterHub;
import net.wellalix.betterhub.MainConfig.MainConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChangeListener implements Listener {

    @EventHandler
    public void onWeatherChange(WeatherChangeEvent event) {
        noWeatherChange(event);
    }

    private void noWeatherChange(WeatherChangeEvent e) {
        MainConfig cfg = BetterHub.getMainConfig();

        if (cfg.getEnableNoWeatherChange() && cfg.getWorldsNoWeatherChange().contains(e.getWorld().getName())) {
            e.setCancelled(true);
        }
    }

}
