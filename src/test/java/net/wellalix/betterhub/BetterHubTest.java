/*
 * Exercises the plug-in end to end. Each test rewrites the bundled config.yml by plain text
 * substitution, loads the plug-in, and fires Bukkit events at players or entities in "world" or
 * "other". It then asserts on the event's state or the player's state. The helpers build players
 * at a world's spawn, optionally in creative mode, and fire a cancellable event to read back
 * whether a handler cancelled it. start must run before any helper that touches server. Calling
 * start again inside a test replaces server with a newly loaded plug-in under the new config.
 */
package net.wellalix.betterhub;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInBlock;
import standin.StandInEntity;
import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Each test starts the plug-in as the host does: the stand-in server, with the worlds "world"
 * (listed in the bundled config) and "other" (listed nowhere), loads it through plugin.yml.
 */
class BetterHubTest {

    /**
     * JUnit supplies a new temporary directory for each test, and it serves as the server root, so
     * the plug-in's data folder starts empty.
     */
    @TempDir
    Path dir;
    /**
     * Assigned by start or directly by a test, and null until then, so a helper called before
     * either would throw NullPointerException.
     */
    StandInServer server;

    // Writes the bundled config.yml, with each pair of texts replaced, then loads the plug-in.
    void start(String... replacements) throws Exception {
        String config = bundledConfig();
        // Arguments are read as pairs of text to find and text to put in; an odd count makes
        // replacements[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < replacements.length; i += 2) {
            // Fails the test, with the search text as its message, if the bundled config no longer
            // contains it, so a renamed key cannot leave the default silently in force.
            assertTrue(config.contains(replacements[i]), replacements[i]);
            // String.replace changes every occurrence, so callers include surrounding keys, such
            // as a section name before enable, to hit a single place.
            config = config.replace(replacements[i], replacements[i + 1]);
        }
        // The edited file must exist before loadPlugin runs, and JavaPlugin.saveDefaultConfig
        // returns early when config.yml is already in the data folder, so the edits are what gets
        // read.
        Files.createDirectories(dir.resolve("plugins/BetterHub"));
        Files.writeString(dir.resolve("plugins/BetterHub/config.yml"), config);
        server = new StandInServer(dir.toFile(), "world", "other");
        server.loadPlugin();
    }

    String bundledConfig() throws IOException {
        // Reads config.yml from the test classpath, the same resource saveDefaultConfig copies, so
        // comparisons and edits start from the shipped text.
        return new String(getClass().getClassLoader().getResourceAsStream("config.yml").readAllBytes());
    }

    StandInPlayer player(String world, String... permissions) {
        // Each new player starts at the named world's spawn, so the choice of world decides
        // whether the hub rules apply to it.
        return new StandInPlayer(server.getWorld(world).getSpawnLocation(), permissions);
    }

    StandInPlayer creative(String world) {
        StandInPlayer player = player(world);
        // Creative players are what the gamemode-1-override keys are tested against in the block,
        // drop, click, damage and interact cases.
        player.setGameMode(GameMode.CREATIVE);
        return player;
    }

    static void assertAt(String world, double x, double y, double z, Location loc) {
        assertEquals(world, loc.getWorld().getName());
        // Coordinates are compared exactly, which works because every expected value, such as 0.5
        // or 51.5, is a whole or half number that a double holds exactly.
        assertArrayEquals(new double[] {x, y, z}, new double[] {loc.getX(), loc.getY(), loc.getZ()});
    }

    /**
     * Dispatches the event and reports whether any handler cancelled it; an event that does not
     * implement Cancellable throws ClassCastException after dispatch.
     */
    boolean cancelled(Event event) {
        server.callEvent(event);
        return ((Cancellable) event).isCancelled();
    }

    @Test
    void enablesWithBundledConfigAndRegistersListeners() throws Exception {
        // No config is written first, so the load has to copy the bundled one into
        // plugins/BetterHub byte for byte.
        server = new StandInServer(dir.toFile(), "world");
        server.loadPlugin();
        Path config = dir.resolve("plugins/BetterHub/config.yml");
        assertEquals(bundledConfig(),
                Files.readString(config));
        assertEquals(1, BetterHub.getMainConfig().getSlotForceSelectedSlot());

        // A config already in the data folder is kept and read.
        Files.writeString(config, Files.readString(config).replace("slot: 1", "slot: 3"));
        // A second server over the same directory loads the plug-in again, and the static
        // BetterHub.getMainConfig now reflects this second load.
        server = new StandInServer(dir.toFile(), "world");
        server.loadPlugin();
        assertEquals(3, BetterHub.getMainConfig().getSlotForceSelectedSlot());
        // Weather being blocked in "world" shows that the listeners were registered again on this
        // load.
        assertTrue(cancelled(new WeatherChangeEvent(server.getWorld("world"))));
    }

    @Test
    void malformedJoinLocationFailsTheLoad() throws IOException {
        // The test expects both failures to reach the caller of loadPlugin: dropping the world
        // name from the join location gives ArrayIndexOutOfBoundsException, and a word in place of
        // a number gives NumberFormatException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> start("0.5/50/0.5/world", "0.5/50/0.5"));
        assertThrows(NumberFormatException.class, () -> start("0.5/50/0.5/world", "0.5/high/0.5/world"));
    }

    @Test
    void joinTeleportsHealsResetsAndClears() throws Exception {
        // Config slot 3 shows up below as held slot 2, so the config counts slots from 1 while
        // setHeldItemSlot counts from 0.
        start("slot: 1", "slot: 3");
        // The player starts in "other", so the first assertion proves the join moved it to the
        // configured spot rather than leaving it at a spawn.
        StandInPlayer player = player("other");
        player.setHealth(5);
        player.setFoodLevel(3);
        player.setExp(0.5f);
        player.setLevel(7);
        player.getInventory().setItem(0, new ItemStack(Material.STONE));
        player.getInventory().setHelmet(new ItemStack(Material.STONE));
        player.getInventory().setBoots(new ItemStack(Material.STONE));
        PlayerJoinEvent join = new PlayerJoinEvent(player, "joined");
        server.callEvent(join);

        assertAt("world", 0.5, 50, 0.5, player.getLocation());
        assertEquals(20, player.getHealth());
        assertEquals(20, player.getFoodLevel());
        assertEquals(0, player.getExp());
        assertEquals(0, player.getLevel());
        assertNull(player.getInventory().getItem(0));
        // All four armour slots must be empty, including the chestplate and leggings that were
        // never set.
        assertArrayEquals(new ItemStack[4], player.getInventory().getArmorContents());
        assertEquals(2, player.getInventory().getHeldItemSlot());
        // A null join message means no join line is broadcast.
        assertNull(join.getJoinMessage());
    }

    @Test
    void quitTeleportsToJoinLocationSilently() throws Exception {
        start();
        StandInPlayer player = player("world");
        PlayerQuitEvent quit = new PlayerQuitEvent(player, "left");
        server.callEvent(quit);
        assertAt("world", 0.5, 50, 0.5, player.getLocation());
        // As on join, a null message suppresses the quit line.
        assertNull(quit.getQuitMessage());
    }

    @Test
    void autoFlyOnJoinNeedsPermission() throws Exception {
        start();
        StandInPlayer flyer = player("world", "betterhub.autofly");
        StandInPlayer walker = player("world");
        server.callEvent(new PlayerJoinEvent(flyer, null));
        server.callEvent(new PlayerJoinEvent(walker, null));
        assertTrue(flyer.getAllowFlight() && flyer.isFlying());
        // The flyer ends at y 51.5, which is 1.5 above the join location's 50, because
        // spawn-higher is on by default; the walker lacks betterhub.autofly and stays at 50.
        assertAt("world", 0.5, 51.5, 0.5, flyer.getLocation());
        assertFalse(walker.getAllowFlight() || walker.isFlying());
        assertAt("world", 0.5, 50, 0.5, walker.getLocation());
    }

    @Test
    void autoFlyOnJoinWithoutForcedFlightOrLift() throws Exception {
        // Both keys are turned off together, so flight is allowed but not switched on, and no lift
        // is applied.
        start("force-flight-on-enable: true", "force-flight-on-enable: false", "spawn-higher: true", "spawn-higher: false");
        StandInPlayer flyer = player("world", "betterhub.autofly");
        server.callEvent(new PlayerJoinEvent(flyer, null));
        assertTrue(flyer.getAllowFlight());
        assertFalse(flyer.isFlying());
        assertAt("world", 0.5, 50, 0.5, flyer.getLocation());
    }

    @Test
    void autoFlyOnGameModeChangeWaitsForTicks() throws Exception {
        start();
        StandInPlayer player = player("world", "betterhub.autofly");
        // Nothing changes while the event itself is handled.
        server.callEvent(new PlayerGameModeChangeEvent(player));
        assertFalse(player.getAllowFlight());
        // Flight is expected to be allowed after one tick and flying to start only after a second,
        // so the two changes land on different ticks.
        server.tick();
        assertTrue(player.getAllowFlight());
        assertFalse(player.isFlying());
        server.tick();
        assertTrue(player.isFlying());
    }

    @Test
    void worldEnterTeleportsToThatWorldsSpot() throws Exception {
        // The first entry names a world the server does not have; the test expects it to be passed
        // over and the "other" entry to be used.
        start("- world/0.5/50/0.5", "- nowhere/1/2/3\n    - other/10/20/30");
        StandInPlayer player = player("world");
        // The test expects this teleport to fire the world change, so that the listener moves the
        // player on to 10/20/30.
        player.teleport(server.getWorld("other").getSpawnLocation());
        assertAt("other", 10, 20, 30, player.getLocation());
        // "world" has no entry now.
        player.teleport(server.getWorld("world").getSpawnLocation());
        // 64 is the spawn height of "world", so the player stayed where the teleport put it.
        assertAt("world", 0.5, 64, 0.5, player.getLocation());
    }

    @Test
    void worldEnterDisabledMovesNobody() throws Exception {
        // The section header is part of the search text because a bare "enable: true" appears
        // under several sections.
        start("teleport-on-world-enter:\n  enable: true", "teleport-on-world-enter:\n  enable: false");
        StandInPlayer player = player("other");
        player.teleport(server.getWorld("world").getSpawnLocation());
        assertAt("world", 0.5, 64, 0.5, player.getLocation());
    }

    @Test
    void weatherChangeCancelledInListedWorlds() throws Exception {
        start();
        assertTrue(cancelled(new WeatherChangeEvent(server.getWorld("world"))));
        assertFalse(cancelled(new WeatherChangeEvent(server.getWorld("other"))));
    }

    @Test
    void damageCancelledInListedWorlds() throws Exception {
        start();
        assertTrue(cancelled(new EntityDamageEvent(player("world"), DamageCause.FALL)));
        assertFalse(cancelled(new EntityDamageEvent(player("other"), DamageCause.FALL)));
        StandInEntity cow = new StandInEntity(server.getWorld("world").getSpawnLocation());
        assertTrue(cancelled(new EntityDamageEvent(cow, DamageCause.FALL)));
        assertFalse(cancelled(new EntityDamageEvent(new StandInEntity(server.getWorld("other").getSpawnLocation()), DamageCause.FALL)));
        // A survival player's attack on the cow is cancelled, while a creative player's passes,
        // because gamemode-1-override is on by default.
        assertTrue(cancelled(new EntityDamageByEntityEvent(player("world"), cow, DamageCause.ENTITY_ATTACK)));
        assertFalse(cancelled(new EntityDamageByEntityEvent(creative("world"), cow, DamageCause.ENTITY_ATTACK)));

        // Without the creative override, player damage outside the listed worlds still applies,
        // and creative players are stopped from hitting entities too.
        start("no-entity-damage:\n  enable: true\n  gamemode-1-override: true", "no-entity-damage:\n  enable: true\n  gamemode-1-override: false");
        assertFalse(cancelled(new EntityDamageEvent(player("other"), DamageCause.FALL)));
        // The cow is rebuilt so that it sits in the new server's world rather than the first
        // server's.
        cow = new StandInEntity(server.getWorld("world").getSpawnLocation());
        assertTrue(cancelled(new EntityDamageByEntityEvent(creative("world"), cow, DamageCause.ENTITY_ATTACK)));
    }

    @Test
    void voidDamageSendsPlayerToWorldSpawn() throws Exception {
        start();
        // The player starts at y -70 in "world"; the void hit is expected to move it to the world
        // spawn at y 64, not merely to be cancelled.
        StandInPlayer player = new StandInPlayer(new Location(server.getWorld("world"), 3, -70, 3));
        server.callEvent(new EntityDamageEvent(player, DamageCause.VOID));
        assertAt("world", 0.5, 64, 0.5, player.getLocation());
    }

    @Test
    void foodKeptFullInListedWorlds() throws Exception {
        start();
        // FoodLevelChangeEvent is not cancellable, so the listener is expected to raise the level
        // to 20 rather than cancel.
        FoodLevelChangeEvent hub = new FoodLevelChangeEvent(player("world"), 5);
        FoodLevelChangeEvent elsewhere = new FoodLevelChangeEvent(player("other"), 5);
        server.callEvent(hub);
        server.callEvent(elsewhere);
        assertEquals(20, hub.getFoodLevel());
        assertEquals(5, elsewhere.getFoodLevel());
    }

    @Test
    void placeAndBreakCancelledUnlessCreativeOverride() throws Exception {
        start();
        assertTrue(cancelled(new BlockPlaceEvent(player("world"))));
        assertTrue(cancelled(new BlockBreakEvent(player("world"))));
        assertFalse(cancelled(new BlockPlaceEvent(player("other"))));
        // Under the default override, creative players bypass the place and break rules.
        assertFalse(cancelled(new BlockPlaceEvent(creative("world"))));
        assertFalse(cancelled(new BlockBreakEvent(creative("world"))));

        // The header is again part of the search text because the same override key also sits
        // under no-entity-damage.
        start("no-place-and-break:\n  enable: true\n  gamemode-1-override: true", "no-place-and-break:\n  enable: true\n  gamemode-1-override: false");
        assertTrue(cancelled(new BlockPlaceEvent(creative("world"))));
        assertTrue(cancelled(new BlockBreakEvent(creative("world"))));
    }

    @Test
    void blockInteractFollowsAllBlocksMode() throws Exception {
        start();
        // With all-blocks on by default, a right click on plain stone is cancelled even for a
        // player in "other", so this rule is not limited to the listed worlds.
        assertTrue(cancelled(new PlayerInteractEvent(player("other"), Action.RIGHT_CLICK_BLOCK, new StandInBlock(Material.STONE))));
        // Left clicks and clicks on air pass through.
        assertFalse(cancelled(new PlayerInteractEvent(player("world"), Action.LEFT_CLICK_BLOCK, new StandInBlock(Material.OAK_DOOR))));
        assertFalse(cancelled(new PlayerInteractEvent(player("world"), Action.RIGHT_CLICK_AIR, null)));
        assertFalse(cancelled(new PlayerInteractEvent(creative("world"), Action.RIGHT_CLICK_BLOCK, new StandInBlock(Material.STONE))));

        // With all-blocks off, a chest is still blocked while stone passes, so the config names
        // which blocks count.
        start("all-blocks: true", "all-blocks: false");
        assertTrue(cancelled(new PlayerInteractEvent(player("world"), Action.RIGHT_CLICK_BLOCK, new StandInBlock(Material.CHEST))));
        assertFalse(cancelled(new PlayerInteractEvent(player("world"), Action.RIGHT_CLICK_BLOCK, new StandInBlock(Material.STONE))));
    }

    @Test
    void entityInteractCancelledInListedWorlds() throws Exception {
        start();
        StandInEntity stand = new StandInEntity(server.getWorld("world").getSpawnLocation());
        // The world that matters is the clicked entity's: a player in "other" clicking a stand in
        // "world" is blocked, while a player in "world" clicking an entity in "other" is not.
        assertTrue(cancelled(new PlayerInteractEntityEvent(player("other"), stand)));
        // PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent and must be cancelled as
        // well.
        assertTrue(cancelled(new PlayerInteractAtEntityEvent(player("other"), stand)));
        assertFalse(cancelled(new PlayerInteractEntityEvent(player("world"), new StandInEntity(server.getWorld("other").getSpawnLocation()))));
    }

    @Test
    void dropAndMoveCancelledUnlessCreativeOverride() throws Exception {
        start();
        assertTrue(cancelled(new PlayerDropItemEvent(player("world"))));
        // Inventory clicks follow the same player and world rules as item drops.
        assertTrue(cancelled(new InventoryClickEvent(player("world"))));
        assertFalse(cancelled(new PlayerDropItemEvent(player("other"))));
        assertFalse(cancelled(new InventoryClickEvent(player("other"))));
        // Under the default override, creative players keep both dropping and inventory moves.
        assertFalse(cancelled(new PlayerDropItemEvent(creative("world"))));
        assertFalse(cancelled(new InventoryClickEvent(creative("world"))));
    }
}
