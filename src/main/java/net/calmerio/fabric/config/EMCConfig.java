package net.calmerio.fabric.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.calmerio.fabric.CalmeRio;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the custom EMC map in memory, keyed by item ID string, and mirrors it to
 * calmerio.properties in the config directory.
 */
public class EMCConfig {
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("calmerio.properties");
    private static final Map<String, Long> customEMCValues = new HashMap<>();

    /**
     * Load custom EMC values from config file
     */
    public static void load() {
        // Clearing first makes a reload drop keys that were removed from the file; on a missing or
        // unreadable file the map stays empty.
        customEMCValues.clear();

        // The defaults are written to disk and then read back below, like any existing file.
        if (!Files.exists(CONFIG_PATH)) {
            // Create default config file
            createDefaultConfig();
        }

        Properties props = new Properties();
        try (var reader = Files.newBufferedReader(CONFIG_PATH)) {
            props.load(reader);
        } catch (IOException e) {
            CalmeRio.LOGGER.error("Failed to load EMC Essentials config", e);
            return;
        }

        // Each entry is parsed on its own, so a non-numeric value is logged and skipped without
        // stopping the rest. Values are trimmed, so " 128" reads as 128. Zero and negatives are
        // accepted here, unlike in setCustomEMC.
        for (String key : props.stringPropertyNames()) {
            try {
                long value = Long.parseLong(props.getProperty(key).trim());
                customEMCValues.put(key, value);
                CalmeRio.LOGGER.debug("Loaded custom EMC: {} = {}", key, value);
            } catch (NumberFormatException e) {
                CalmeRio.LOGGER.warn("Invalid EMC value for {}: {}", key, props.getProperty(key));
            }
        }

        CalmeRio.LOGGER.info("Loaded {} custom EMC values", customEMCValues.size());
    }

    /**
     * Save current custom EMC values to config file
     */
    public static void save() {
        Properties props = new Properties();

        // The whole file is rewritten from the map, so invalid entries skipped at load and
        // hand-written comments are not kept.
        for (Map.Entry<String, Long> entry : customEMCValues.entrySet()) {
            props.setProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }

        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (var writer = Files.newBufferedWriter(CONFIG_PATH)) {
                props.store(writer,
                    "EMC Essentials - Custom EMC Values\n" +
                    "Format: <item_id>=<emc_value>\n" +
                    "Example: minecraft:diamond=8192");
            }
        } catch (IOException e) {
            CalmeRio.LOGGER.error("Failed to save EMC Essentials config", e);
        }
    }

    /**
     * Create default config file with some example values
     */
    private static void createDefaultConfig() {
        Properties defaults = new Properties();

        // Add some default custom EMC values for reference
        defaults.setProperty("minecraft:coal", "128");
        defaults.setProperty("minecraft:charcoal", "32");
        defaults.setProperty("minecraft:iron_ingot", "256");
        defaults.setProperty("minecraft:gold_ingot", "2048");
        defaults.setProperty("minecraft:diamond", "8192");
        defaults.setProperty("minecraft:netherite_ingot", "49152");
        defaults.setProperty("minecraft:redstone", "64");
        defaults.setProperty("minecraft:lapis_lazuli", "864");
        defaults.setProperty("minecraft:emerald", "16384");
        defaults.setProperty("minecraft:quartz", "256");
        defaults.setProperty("minecraft:copper_ingot", "128");
        defaults.setProperty("minecraft:amethyst_shard", "64");

        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (var writer = Files.newBufferedWriter(CONFIG_PATH)) {
                defaults.store(writer,
                    "EMC Essentials - Default Custom EMC Values\n" +
                    "Edit this file to add custom EMC values for any item.\n" +
                    "Format: <item_id>=<emc_value>\n" +
                    "Vanilla EMC Values (reference)");
            }
            CalmeRio.LOGGER.info("Created default EMC Essentials config");
        } catch (IOException e) {
            CalmeRio.LOGGER.error("Failed to create default config", e);
        }
    }

    /**
     * Get custom EMC value for an item
     * @param itemId The item ID (e.g., "minecraft:diamond")
     * @return The custom EMC value, or -1 if not set
     */
    public static long getCustomEMC(String itemId) {
        // -1 marks an unset item; a stored value can only be zero or negative if it came from the
        // file.
        return customEMCValues.getOrDefault(itemId, -1L);
    }

    /**
     * Set a custom EMC value for an item
     * @param itemId The item ID
     * @param value The EMC value
     */
    public static void setCustomEMC(String itemId, long value) {
        // A value of 0 or less removes the entry instead of storing it. Every change is saved to
        // disk at once.
        if (value <= 0) {
            customEMCValues.remove(itemId);
        } else {
            customEMCValues.put(itemId, value);
        }
        save();
    }

    /**
     * Get all custom EMC values
     */
    public static Map<String, Long> getAllCustomEMC() {
        // Returns a copy, so callers can iterate it while the config changes, and edits to it do
        // not reach the config.
        return new HashMap<>(customEMCValues);
    }
}
