/*
 * Starts the plugin by creating the shared MainConfig, loading its settings and then registering
 * the event listeners with Bukkit. The static main field exposes this instance so that other
 * classes can reach getConfig(), and the static getMainConfig() gives listeners the loaded
 * settings. The order in onEnable matters because configuration loading goes through main.
 */
package net.wellalix.betterhub;

import java.util.ArrayList;
import java.util.List;

import net.wellalix.betterhub.MainConfig.MainConfig;
import net.wellalix.betterhub.listeners.BlockBreakListener;
import net.wellalix.betterhub.listeners.BlockPlaceListener;
import net.wellalix.betterhub.listeners.EntityDamageListener;
import net.wellalix.betterhub.listeners.FoodLevelChangeListener;
import net.wellalix.betterhub.listeners.InventoryClickListener;
import net.wellalix.betterhub.listeners.PlayerChangedWorldListener;
import net.wellalix.betterhub.listeners.PlayerDropItemListener;
import net.wellalix.betterhub.listeners.PlayerGameModeChangeListener;
import net.wellalix.betterhub.listeners.PlayerInteractAtEntityListener;
import net.wellalix.betterhub.listeners.PlayerInteractListener;
import net.wellalix.betterhub.listeners.PlayerJoinListener;
import net.wellalix.betterhub.listeners.PlayerQuitListener;
import net.wellalix.betterhub.listeners.WeatherChangeListener;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterHub extends JavaPlugin {

    /**
     * Set at the start of onEnable and never cleared here, so it is null before the plugin is
     * enabled.
     */
    public static BetterHub main;
    private static MainConfig mainConfig;

    @Override
    public void onEnable() {
        // Must run before loadConfigFile, which reads every value through
        // BetterHub.main.getConfig().
        main = this;
        mainConfig = new MainConfig();
        // Writes the bundled config.yml to the data folder only if none exists yet, so
        // loadConfigFile then reads the user's file or the fresh copy.
        saveDefaultConfig();
        mainConfig.loadConfigFile();
        // Listeners are registered after loading so that any event they handle finds settings
        // already filled in.
        registerListeners();
        Bukkit.getLogger().info("[BetterHub] BetterHub has been enabled!");
    }

    public static MainConfig getMainConfig() { return mainConfig; }

    private void registerListeners() {

        // Collected in a list only so that one loop can register them all against this plugin.
        List<Listener> listeners = new ArrayList<>();
        listeners.add(new PlayerJoinListener());
        listeners.add(new PlayerQuitListener());
        listeners.add(new WeatherChangeListener());
        listeners.add(new EntityDamageListener());
        listeners.add(new BlockBreakListener());
        listeners.add(new BlockPlaceListener());
        listeners.add(new PlayerGameModeChangeListener());
        listeners.add(new PlayerChangedWorldListener());
        listeners.add(new PlayerInteractListener());
        listeners.add(new PlayerInteractAtEntityListener());
        listeners.add(new FoodLevelChangeListener());
        listeners.add(new PlayerDropItemListener());
        listeners.add(new InventoryClickListener());

        for (Listener listener : listeners) {
            Bukkit.getServer().getPluginManager().registerEvents(listener, this);
        }

    }
}
