// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    World getWorld(String name);

    BukkitScheduler getScheduler();

    Logger getLogger();

    PluginManager getPluginManager();
}
