// Stand-in for the Minecraft server's own objects, written from this plug-in's call sites.
package standin;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class StandInPlayer extends StandInEntity implements Player {

    private final Set<String> permissions;
    private final StandInInventory inventory = new StandInInventory();
    private double health = 20;
    private int foodLevel = 20;
    private float exp;
    private int level;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;

    public StandInPlayer(Location location, String... permissions) {
        super(location);
        this.permissions = Set.of(permissions);
    }

    @Override
    public Player getPlayer() { return this; }

    @Override
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    @Override
    public StandInInventory getInventory() { return inventory; }

    @Override
    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    /**
     * Always 20 in this stub, whereas Bukkit reports the player's current maximum health, which
     * can differ from 20.
     */
    @Override
    public double getMaxHealth() { return 20; }

    public double getHealth() { return health; }

    /**
     * This stub stores any value, whereas Bukkit throws IllegalArgumentException for health below
     * zero or above the maximum.
     */
    @Override
    public void setHealth(double health) { this.health = health; }

    public int getFoodLevel() { return foodLevel; }

    @Override
    public void setFoodLevel(int food) { foodLevel = food; }

    public float getExp() { return exp; }

    @Override
    public void setExp(float exp) { this.exp = exp; }

    public int getLevel() { return level; }

    @Override
    public void setLevel(int level) { this.level = level; }

    public boolean getAllowFlight() { return allowFlight; }

    @Override
    public void setAllowFlight(boolean allow) { allowFlight = allow; }

    public boolean isFlying() { return flying; }

    // A player may fly only once flight is allowed.
    @Override
    public void setFlying(boolean flying) {
        if (flying && !allowFlight) throw new IllegalArgumentException("flight is not allowed for this player");
        this.flying = flying;
    }
}
