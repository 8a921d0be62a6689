// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
