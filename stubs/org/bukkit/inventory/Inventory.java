// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.inventory;

public interface Inventory {

    void clear();
}
