// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

    Material getType();
}
