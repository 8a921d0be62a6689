// Stand-in for the Minecraft server's own objects, written from this plug-in's call sites.
package standin;

import org.bukkit.Location;
import org.bukkit.World;

public class StandInWorld implements World {

    private final String name;

    public StandInWorld(String name) { this.name = name; }

    @Override
    public String getName() { return name; }

    /**
     * Fixed here, unlike Bukkit's stored spawn.
     */
    @Override
    public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
}
