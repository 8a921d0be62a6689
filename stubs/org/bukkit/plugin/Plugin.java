// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.plugin;

public interface Plugin {

    void onEnable();
}
