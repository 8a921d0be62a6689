// Stand-in host, written from this plug-in's call sites: plays the server's part and no more.
package standin;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Starts the stand-in server with a world named "world" in the folder given (target/example-server
 * by default), loads the plug-in through its plugin.yml, lets one hurt, hungry player join and
 * prints what the plug-in did to that player.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "target/example-server"), "world");
        server.loadPlugin();

        StandInPlayer player = new StandInPlayer(server.getWorld("world").getSpawnLocation());
        player.setHealth(5);
        player.setFoodLevel(3);
        player.getInventory().setItem(4, new ItemStack(Material.STONE));
        player.getInventory().setHeldItemSlot(4);
        PlayerJoinEvent join = new PlayerJoinEvent(player, "Player joined the game");
        server.callEvent(join);

        Location loc = player.getLocation();
        System.out.println("world: " + loc.getWorld().getName() + " at " + loc.getX() + "/" + loc.getY() + "/" + loc.getZ());
        System.out.println("health: " + player.getHealth() + ", food: " + player.getFoodLevel());
        System.out.println("allow-flight: " + player.getAllowFlight() + ", flying: " + player.isFlying());
        System.out.println("held slot: " + player.getInventory().getHeldItemSlot() + ", item in slot 4: " + player.getInventory().getItem(4));
        System.out.println("join message: " + join.getJoinMessage());
    }
}
