package net.calmerio.fabric.emc;

import java.lang.reflect.Method;
import java.util.Map;

import net.calmerio.fabric.CalmeRio;
import net.calmerio.fabric.config.EMCConfig;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Pushes the values from EMCConfig's map into Item Alchemy, so the config must be loaded before
 * register runs.
 */
public class EMCRegistry {

    /**
     * Register all custom EMC values
     */
    public static void register() {
        CalmeRio.LOGGER.info("Registering EMC values...");

        // Apply custom EMC values from config file
        applyCustomEMC();

        CalmeRio.LOGGER.info("EMC value registration complete");
    }

    /**
     * Each entry ends up counted as applied or failed, and one bad entry never stops the loop.
     */
    private static void applyCustomEMC() {
        Map<String, Long> customValues = EMCConfig.getAllCustomEMC();
        int applied = 0;
        int failed = 0;

        for (Map.Entry<String, Long> entry : customValues.entrySet()) {
            class_2960 id;
            try {
                // An invalid ID can show up either as a thrown exception or as a null result, so
                // both cases are checked.
                id = class_2960.method_12829(entry.getKey());
            } catch (Exception e) {
                CalmeRio.LOGGER.warn("Invalid item ID: {}", entry.getKey());
                failed++;
                continue;
            }

            if (id == null) {
                CalmeRio.LOGGER.warn("Invalid item ID: {}", entry.getKey());
                failed++;
                continue;
            }

            class_1792 item = class_7923.field_41178.method_10223(id);
            // A lookup miss shows up as class_1802.field_8162 rather than null, so it is compared
            // against that.
            if (item == class_1802.field_8162) {
                CalmeRio.LOGGER.warn("Item not found: {}", entry.getKey());
                failed++;
                continue;
            }

            try {
                if (setItemEMC(item, entry.getValue())) applied++; else failed++;
            } catch (Exception e) {
                CalmeRio.LOGGER.error("Failed to set EMC for {}", entry.getKey(), e);
                failed++;
            }
        }

        // Nothing is logged when the config has no entries.
        if (applied > 0 || failed > 0) {
            CalmeRio.LOGGER.info("Applied {} custom EMC values ({} failed)", applied, failed);
        }
    }

    /**
     * Set EMC value for an item using Item Alchemy API; false when that failed
     */
    private static boolean setItemEMC(class_1792 item, long emcValue) {
        // Reflection lets this class load without Item Alchemy present; a missing API is logged
        // for each entry and reported as false instead of being thrown.
        try {
            // Calls Item Alchemy's EMCUtil.ITEM.setEMC through reflection
            Class<?> emcUtilClass = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$ITEM");
            Method setEMC = emcUtilClass.getMethod("setEMC", class_1792.class, long.class);
            setEMC.invoke(null, item, emcValue);
            CalmeRio.LOGGER.debug("Set EMC for {}: {}", class_7923.field_41178.method_10221(item), emcValue);
            return true;
        } catch (ClassNotFoundException e) {
            CalmeRio.LOGGER.error("Item Alchemy API not found - is Item Alchemy installed?");
        } catch (Exception e) {
            CalmeRio.LOGGER.error("Failed to set EMC for {}: {}", class_7923.field_41178.method_10221(item), e.getMessage());
        }
        return false;
    }
}
