// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit;

// Only the materials that config.yml and the tests name.
public enum Material {
    STONE,
    CHEST,
    LEVER,
    OAK_DOOR,
    STONE_BUTTON
}
