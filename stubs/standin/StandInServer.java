// Stand-in for the Minecraft server that loads the plug-in, written from this plug-in's call sites.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A server with its worlds already made: it loads the plug-in named by plugin.yml, passes events
 * to its handlers and runs its delayed tasks as the host ticks it.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {

    private record Handler(EventPriority priority, Listener listener, Method method) {}

    private record Task(long dueTick, Runnable task) {}

    private final File folder;
    private final Map<String, World> worlds = new HashMap<>();
    private final Logger logger = Logger.getLogger("Server");
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastTaskId;

    public StandInServer(File folder, String... worldNames) {
        this.folder = folder;
        for (String name : worldNames) worlds.put(name, new StandInWorld(name));
        Bukkit.setServer(this);
    }

    // Creates the main class that plugin.yml names, gives it plugins/<name>/ and enables it.
    public void loadPlugin() throws ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        // onLoad is never called here, unlike Bukkit.
        plugin.onEnable();
    }

    @Override
    public World getWorld(String name) { return worlds.get(name); }

    @Override
    public BukkitScheduler getScheduler() { return this; }

    @Override
    public Logger getLogger() { return logger; }

    @Override
    public PluginManager getPluginManager() { return this; }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1) {
                // ignoreCancelled is dropped, so cancelled events still reach this handler, unlike
                // Bukkit.
                handlers.add(new Handler(annotation.priority(), listener, method));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    // Each handler whose parameter the event is an instance of runs, in priority order.
    @Override
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException e) {
                // Bukkit logs a failing handler and goes on, while this throws.
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + delay, task));
        return ++lastTaskId;
    }

    // One server tick: runs every task that has become due.
    public void tick() {
        currentTick++;
        List<Task> due = tasks.stream().filter(task -> task.dueTick() <= currentTick).toList();
        tasks.removeAll(due);
        for (Task task : due) task.task().run();
    }
}
