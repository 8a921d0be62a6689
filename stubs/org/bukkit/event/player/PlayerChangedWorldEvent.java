// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Fired after the player has arrived in another world.
public class PlayerChangedWorldEvent extends PlayerEvent {

    public PlayerChangedWorldEvent(Player player) { super(player); }
}
