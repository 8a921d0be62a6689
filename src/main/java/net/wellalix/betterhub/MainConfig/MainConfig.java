/*
 * Reads the plugin's config.yml once, through loadConfigFile, into typed fields and exposes each
 * setting through a plain getter. Each feature group pairs an enable flag, defaulting to true when
 * its key is absent, with world-name lists, gamemode-1 override flags or parsed Locations.
 * Slash-separated strings are split and parsed into Location objects: one for join and a list for
 * world entry. Getters return the stored values unchanged, so until loadConfigFile runs the fields
 * stay false, 0 or null, and the world-enter list stays empty.
 */
package net.wellalix.betterhub.MainConfig;

import java.util.ArrayList;
import java.util.List;

import net.wellalix.betterhub.BetterHub;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class MainConfig {

    private boolean enableTeleportOnJoin;
    /**
     * Built from the "x/y/z/world" string; its world is null when Bukkit has no loaded world with
     * that name.
     */
    private Location locTeleportOnJoin;

    private boolean healOnJoin;
    private boolean resetExpOnJoin;
    private boolean clearOnJoin;

    private boolean enableForceSelectedSlot;
    private int slotForceSelectedSlot;
    private boolean noJoinAndQuitMessages;
    private boolean enableNoWeatherChange;
    private List<String> worldsNoWeatherChange;

    private boolean enableNoPlayerDamage;
    private List<String> worldsNoPlayerDamage;

    private boolean enableNoPlayerHunger;
    private List<String> worldsNoPlayerHunger;

    private boolean enableNoEntityDamage;
    private boolean gamemode1OverrideNoEntityDamage;
    private List<String> worldsNoEntityDamage;

    private boolean enableVoidTeleport;
    private List<String> worldsVoidTeleport;

    private boolean enableNoPlaceAndBreak;
    private boolean gamemode1OverrideNoPlaceAndBreak;
    private List<String> worldsNoPlaceAndBreak;

    private boolean enableAutoFly;
    private boolean forceFlightOnEnableAutoFly;
    private boolean spawnHigherAutoFly;
    private List<String> worldsAutoFly;

    private boolean enableTeleportOnWorldEnter;
    /**
     * Created once with the object and filled only by appending in loadConfigFile, which does not
     * clear it beforehand.
     */
    private List<Location> locsTeleportOnWorldEnter = new ArrayList<>();

    private boolean enableNoBlockInteractAllBlocks;
    private boolean gamemode1OverrideNoBlockInteract;
    private List<String> overrideBlocksNoBlockInteract;
    private List<String> noInteractBlocks;

    private boolean enableNoEntityInteract;
    private List<String> worldsNoEntityInteract;

    private boolean enableNoItemDrop;
    private boolean gamemode1OverrideNoItemDrop;
    private List<String> worldsNoItemDrop;

    private boolean enableNoItemMove;
    private boolean gamemode1OverrideNoItemMove;
    private List<String> worldsNoItemMove;

    /**
     * Depends on BetterHub.main being set, because every read goes through its getConfig(). Every
     * getBoolean call supplies true as the fallback, so a missing key turns that feature on, not
     * off.
     */
    public void loadConfigFile() {

        // Teleport on player join

        enableTeleportOnJoin = 
        BetterHub.main.getConfig().getBoolean("teleport-on-join.enable", true);
        // The expected format is x/y/z/world. For example, the default "0.5/50/0.5/world" splits
        // into x=0.5, y=50, z=0.5 and world "world". Fewer than four parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric coordinate throws
        // NumberFormatException, which aborts the rest of loading.
        String[] cfgLocTeleportOnJoin =
                BetterHub.main.getConfig().getString("teleport-on-join.location", "0.5/50/0.5/world").split("/");

        Double x = Double.valueOf(cfgLocTeleportOnJoin[0]);
        Double y = Double.valueOf(cfgLocTeleportOnJoin[1]);
        Double z = Double.valueOf(cfgLocTeleportOnJoin[2]);
        String world = cfgLocTeleportOnJoin[3];

        // The world name is not checked here, unlike the world-enter entries below. An unknown
        // name leaves a Location whose world is null.
        locTeleportOnJoin = new Location(Bukkit.getWorld(world), x, y, z);

        healOnJoin = BetterHub.main.getConfig().getBoolean("heal-on-join", true);
        resetExpOnJoin = BetterHub.main.getConfig().getBoolean("reset-exp-on-join", true);
        clearOnJoin = BetterHub.main.getConfig().getBoolean("clear-on-join", true);

        // Player slot force
        enableForceSelectedSlot = BetterHub.main.getConfig().getBoolean("force-selected-slot.enable", true);
        // Stored as given, with no range check on the slot number.
        slotForceSelectedSlot = BetterHub.main.getConfig().getInt("force-selected-slot.slot", 1);
        // No join and quit messages
        noJoinAndQuitMessages = BetterHub.main.getConfig().getBoolean("no-join-and-quit-messages", true);
        // Disable weather change
        enableNoWeatherChange = BetterHub.main.getConfig().getBoolean("no-weather-change.enable", true);
        // getStringList yields an empty list when the key is missing, so this and the other world
        // lists are never null after loading.
        worldsNoWeatherChange = BetterHub.main.getConfig().getStringList("no-weather-change.worlds");

        // No player damage
        enableNoPlayerDamage = BetterHub.main.getConfig().getBoolean("no-player-damage.enable", true);
        worldsNoPlayerDamage = BetterHub.main.getConfig().getStringList("no-player-damage.worlds");

        // No player hunger
        enableNoPlayerHunger = BetterHub.main.getConfig().getBoolean("no-player-hunger.enable", true);
        worldsNoPlayerHunger = BetterHub.main.getConfig().getStringList("no-player-hunger.worlds");

        // No entity damage
        enableNoEntityDamage = BetterHub.main.getConfig().getBoolean("no-entity-damage.enable", true);
        gamemode1OverrideNoEntityDamage = BetterHub.main.getConfig().getBoolean("no-entity-damage.gamemode-1-override", true);
        worldsNoEntityDamage = BetterHub.main.getConfig().getStringList("no-entity-damage.worlds");

        // Void Teleporter
        enableVoidTeleport = BetterHub.main.getConfig().getBoolean("void-teleport.enable", true);
        worldsVoidTeleport = BetterHub.main.getConfig().getStringList("void-teleport.worlds");

        // No place and break
        enableNoPlaceAndBreak = BetterHub.main.getConfig().getBoolean("no-place-and-break.enable",  true);
        gamemode1OverrideNoPlaceAndBreak = BetterHub.main.getConfig().getBoolean("no-place-and-break.gamemode-1-override", true);
        worldsNoPlaceAndBreak = BetterHub.main.getConfig().getStringList("no-place-and-break.worlds");

        // Auto Fly
        enableAutoFly = BetterHub.main.getConfig().getBoolean("auto-fly.enable", true);
        forceFlightOnEnableAutoFly = BetterHub.main.getConfig().getBoolean("auto-fly.force-flight-on-enable", true);
        spawnHigherAutoFly = BetterHub.main.getConfig().getBoolean("auto-fly.spawn-higher", true);
        worldsAutoFly = BetterHub.main.getConfig().getStringList("auto-fly.worlds");

        enableTeleportOnWorldEnter = BetterHub.main.getConfig().getBoolean("teleport-on-world-enter.enable", true);

        // These entries put the world first: world/x/y/z, e.g. "hub/0.5/64/0.5" gives world "hub"
        // at (0.5, 64, 0.5). The x, y and z locals from the join location are reused for each
        // entry.
        for (String configLoc : BetterHub.main.getConfig().getStringList("teleport-on-world-enter.worlds-and-locations")) {
            String[] args = configLoc.split("/");

            World argWorld = Bukkit.getWorld(args[0]);
            // An unknown world name is only logged and skipped. Missing or non-numeric coordinates
            // for a known world still throw.
            if (argWorld != null) {
                x = Double.valueOf(args[1]);
                y = Double.valueOf(args[2]);
                z = Double.valueOf(args[3]);

                // Looks the world up by name a second time, which gives the same world as
                // argWorld.
                Location newLoc = new Location(Bukkit.getWorld(args[0]), x, y, z);

                locsTeleportOnWorldEnter.add(newLoc);
            } else {
                Bukkit.getLogger().warning("[BetterHub] World: " + args[0] + " can not be found!");
            }

        }

        // No block interact
        enableNoBlockInteractAllBlocks = BetterHub.main.getConfig().getBoolean("no-block-interact.all-blocks", true);
        gamemode1OverrideNoBlockInteract = BetterHub.main.getConfig().getBoolean("no-block-interact.gamemode-1-override", true);
        // Both block lists are kept as raw strings. Nothing here checks that the names match real
        // block types.
        overrideBlocksNoBlockInteract = BetterHub.main.getConfig().getStringList("no-block-interact.override-blocks");
        noInteractBlocks = BetterHub.main.getConfig().getStringList("no-block-interact.no-interact-blocks");

        // No entity interact
        enableNoEntityInteract = BetterHub.main.getConfig().getBoolean("no-entity-interact.enable", true);
        worldsNoEntityInteract = BetterHub.main.getConfig().getStringList("no-entity-interact.worlds");

        // No item drop
        enableNoItemDrop = BetterHub.main.getConfig().getBoolean("no-item-drop.enable", true);
        gamemode1OverrideNoItemDrop = BetterHub.main.getConfig().getBoolean("no-item-drop.gamemode-1-override", true);
        worldsNoItemDrop = BetterHub.main.getConfig().getStringList("no-item-drop.worlds");

        // No item move
        enableNoItemMove = BetterHub.main.getConfig().getBoolean("no-item-move.enable", true);
        gamemode1OverrideNoItemMove = BetterHub.main.getConfig().getBoolean("no-item-move.gamemode-1-override", true);
        worldsNoItemMove = BetterHub.main.getConfig().getStringList("no-item-move.worlds");

    }

    // Teleport on join
    public boolean getEnableTeleportOnJoin() { return enableTeleportOnJoin; }
    /**
     * May carry a null world; see the parsing in loadConfigFile.
     */
    public Location getLocTeleportOnJoin() { return locTeleportOnJoin; }

    // Heal on join
    public boolean getHealOnJoin() { return healOnJoin; }

    // Reset xp on join
    public boolean getResetExpOnJoin() { return resetExpOnJoin; }

    // Clear on join
    public boolean getClearOnJoin() { return clearOnJoin; }

    // Force player slot
    public boolean getEnableForceSelectedSlot() { return enableForceSelectedSlot; }
    public int getSlotForceSelectedSlot() { return slotForceSelectedSlot; }
    // No join and quit messages
    public boolean getNoJoinAndQuitMessages() { return noJoinAndQuitMessages; }

    // Disable weather change
    public boolean getEnableNoWeatherChange() { return enableNoWeatherChange; }
    /**
     * Returns the stored list itself, so a caller that changes it changes the setting seen by
     * every other caller; the same holds for the other list getters.
     */
    public List<String> getWorldsNoWeatherChange() { return worldsNoWeatherChange; }

    // No player damage
    public boolean getEnableNoPlayerDamage() { return enableNoPlayerDamage; }
    public List<String> getWorldsNoPlayerDamage() { return worldsNoPlayerDamage; }

    // No player hunger
    public boolean getEnableNoPlayerHunger() { return enableNoPlayerHunger; }
    public List<String> getWorldsNoPlayerHunger() { return worldsNoPlayerHunger; }

    // No entity damage
    public boolean getEnableNoEntityDamage() { return enableNoEntityDamage; }
    public boolean getGamemode1OverrideNoEntityDamage() { return gamemode1OverrideNoEntityDamage; }
    public List<String> getWorldsNoEntityDamage() { return worldsNoEntityDamage; }

    // Void teleporter
    public boolean getEnableVoidTeleport() { return enableVoidTeleport; }
    public List<String> getWorldsVoidTeleport() { return worldsVoidTeleport; }

    // No place and break
    public boolean getEnableNoPlaceAndBreak() { return enableNoPlaceAndBreak; }
    public boolean getGamemode1OverrideNoPlaceAndBreak() { return gamemode1OverrideNoPlaceAndBreak; }
    public List<String> getWorldsNoPlaceAndBreak() { return worldsNoPlaceAndBreak; }

    // Auto fly
    public boolean getEnableAutoFly() { return enableAutoFly; }
    public boolean getForceFlightOnEnableAutoFly() { return forceFlightOnEnableAutoFly; }
    public boolean getSpawnHigherAutoFly() { return spawnHigherAutoFly; }
    public List<String> getWorldsAutoFly() { return worldsAutoFly; }

    // Teleport on world enter
    public boolean getEnableTeleportOnWorldEnter() { return enableTeleportOnWorldEnter; }
    /**
     * Holds only the entries whose world was found, so its size can be smaller than the configured
     * list.
     */
    public List<Location> getLocsTeleportOnWorldEnter() { return locsTeleportOnWorldEnter; }

    // No block interact
    public boolean getEnableNoBlockInteractAllBlocks() { return enableNoBlockInteractAllBlocks; }
    public boolean getGamemode1OverrideNoBlockInteract() { return gamemode1OverrideNoBlockInteract; }
    public List<String> getOverrideBlocksNoBlockInteract() { return overrideBlocksNoBlockInteract; }
    /**
     * Returned as read from "no-block-interact.no-interact-blocks", with no filtering or
     * validation.
     */
    public List<String> getNoInteractBlocks() { return noInteractBlocks; }

    // No entity interact
    public boolean getEnableNoEntityInteract() { return enableNoEntityInteract; }
    public List<String> getWorldsNoEntityInteract() { return worldsNoEntityInteract; }

    // No item drop
    public boolean getEnableNoItemDrop() { return enableNoItemDrop; }
    public boolean getGamemode1OverrideNoItemDrop() { return gamemode1OverrideNoItemDrop; }
    public List<String> getWorldsNoItemDrop() { return worldsNoItemDrop; }

    // No item move
    public boolean getEnableNoItemMove() { return enableNoItemMove; }
    public boolean getGamemode1OverrideNoItemMove() { return gamemode1OverrideNoItemMove; }
    /**
     * Like the other world lists, this is empty when "no-item-move.worlds" is absent from the
     * file.
     */
    public List<String> getWorldsNoItemMove() { return worldsNoItemMove; }
}
