// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK,
    RIGHT_CLICK_BLOCK,
    RIGHT_CLICK_AIR
}
