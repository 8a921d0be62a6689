// Stand-in for the Minecraft server's own objects, written from this plug-in's call sites.
package standin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class StandInEntity implements Entity {

    private Location location;

    public StandInEntity(Location location) { this.location = location.clone(); }

    @Override
    public World getWorld() { return location.getWorld(); }

    @Override
    public Location getLocation() { return location.clone(); }

    // Moves the entity, world included; a player who arrives in another world is announced.
    @Override
    public boolean teleport(Location to) {
        World from = getWorld();
        location = to.clone();
        if (this instanceof Player player && from != to.getWorld()) {
            Bukkit.getServer().getPluginManager().callEvent(new PlayerChangedWorldEvent(player));
        }
        // Unlike Bukkit, no PlayerTeleportEvent is fired and false is never returned.
        return true;
    }
}
