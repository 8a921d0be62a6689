// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.event;

// Handlers run in the order of these constants.
public enum EventPriority {
    NORMAL,
    HIGH
}
