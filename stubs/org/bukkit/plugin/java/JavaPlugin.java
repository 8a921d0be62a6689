// Stand-in for the Bukkit API, written from this plug-in's call sites; a real server brings its own.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;
    private FileConfiguration config;

    // Called by the server before onEnable.
    public final void init(File dataFolder) { this.dataFolder = dataFolder; }

    @Override
    public void onEnable() {}

    // Copies the config.yml bundled with the plug-in into its data folder, unless one is there.
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Reads the data folder's config.yml on first use; a missing file gives an empty config.
    public FileConfiguration getConfig() {
        if (config == null) {
            Map<?, ?> root = Map.of();
            try (Reader in = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
                Map<?, ?> loaded = new Yaml().load(in);
                if (loaded != null) root = loaded;
            } catch (IOException e) {
                // No file yet: every getter gives its default.
            }
            // Unlike Bukkit, the bundled config.yml is not added as defaults; a missing key gives
            // the getter's default.
            config = new FileConfiguration(root) {};
        }
        return config;
    }
}
