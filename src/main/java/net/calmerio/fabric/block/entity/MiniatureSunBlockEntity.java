/*
 * Every 10 server ticks, scans the loaded chunks around its position for block entities within 5
 * blocks and adds extra EMC to each one that is a collector or a PowerFlowerBlockEntity. The
 * chunk's block-entity map is fetched by reflection, trying three method names in turn. Collectors
 * are also boosted through reflective field and method access, so a missing member only ends that
 * chunk's or that entity's boost, with a debug log. The sun keeps no state of its own; its type
 * comes from the static cachedType, which setType must fill before any instance is built.
 */
package net.calmerio.fabric.block.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.calmerio.fabric.CalmeRio;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

/**
 * Miniature Sun.
 * Boosts nearby EMC Collectors and Power Flowers.
 * Uses reflection against EMCCollectorTile fields.
 */
public class MiniatureSunBlockEntity extends class_2586 {
    /**
     * Half-width of the search box in blocks. Because Box.contains excludes the upper edge,
     * entities from pos-5 to pos+5 on each axis qualify.
     */
    private static final int BOOST_RANGE = 5;
    /**
     * Target total rate; boostCollector adds (BOOST_MULTIPLIER - 1) times the collector's base
     * rate on top of its own output.
     */
    private static final double BOOST_MULTIPLIER = 10.0;

    private static class_2591<MiniatureSunBlockEntity> cachedType = null;
    public static void setType(class_2591<MiniatureSunBlockEntity> type) {
        cachedType = type;
    }

    /**
     * Reads the static type, so an instance built before setType passes null to the superclass.
     */
    public MiniatureSunBlockEntity(class_2338 pos, class_2680 state) {
        super(cachedType, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, MiniatureSunBlockEntity be) {
        if (world == null || world.field_9236) return;
        // The boost runs once every 10 game ticks, not every tick.
        if (world.method_8510() % 10 != 0) return;

        // The block's own box grown by 5 spans pos-5 to pos+6. Shifting right by 4 turns block
        // coordinates into chunk coordinates; for example, pos x=3 gives blocks -2..9 and chunks
        // -1..0.
        class_238 searchBox = new class_238(pos).method_1014(BOOST_RANGE);
        int minX = (int) Math.floor(searchBox.field_1323) >> 4;
        int maxX = (int) Math.floor(searchBox.field_1320) >> 4;
        int minZ = (int) Math.floor(searchBox.field_1321) >> 4;
        int maxZ = (int) Math.floor(searchBox.field_1324) >> 4;

        for (int cx = minX; cx <= maxX; cx++) {
            for (int cz = minZ; cz <= maxZ; cz++) {
                // Unloaded chunks are skipped, so the scan never touches them.
                if (!world.method_8393(cx, cz)) continue;
                class_2818 chunk = world.method_8497(cx, cz);

                try {
                    Map<class_2338, class_2586> blockEntities = null;
                    // Tries the intermediary name first, then two readable names. If all three are
                    // missing, the last exception reaches the outer catch and the chunk is
                    // skipped.
                    try {
                        Method m = class_2818.class.getMethod("method_12214");
                        blockEntities = (Map<class_2338, class_2586>) m.invoke(chunk);
                    } catch (NoSuchMethodException e1) {
                        try {
                            Method m = class_2818.class.getMethod("getBlockEntityMap");
                            blockEntities = (Map<class_2338, class_2586>) m.invoke(chunk);
                        } catch (NoSuchMethodException e2) {
                            Method m = class_2818.class.getMethod("getBlockEntities");
                            blockEntities = (Map<class_2338, class_2586>) m.invoke(chunk);
                        }
                    }
                    if (blockEntities == null) continue;

                    for (Map.Entry<class_2338, class_2586> entry : blockEntities.entrySet()) {
                        class_2586 entity = entry.getValue();
                        // Skips this sun itself.
                        if (entity == null || entity == be) continue;

                        // The chunk map also holds entities outside the box, so each position is
                        // checked again.
                        if (searchBox.method_1008(
                                entity.method_11016().method_10263(),
                                entity.method_11016().method_10264(),
                                entity.method_11016().method_10260())) {
                            // Both boosts are tried on every entity in range; each returns without
                            // change unless the entity is its own kind.
                            boostCollector(entity);
                            boostPowerFlower(entity);
                        }
                    }
                } catch (Exception e) {
                    CalmeRio.LOGGER.debug("Chunk scanning error: {}", e.getMessage());
                }
            }
        }
    }

    /**
     * Boost EMCCollectorTile fields via reflection.
     * Adds 9x the "base" per-cycle rate so total = 10x.
     */
    private static void boostCollector(class_2586 entity) {
        String className = entity.getClass().getName();
        // Matches on a class-name substring, since the collector type is reached only through
        // reflection.
        if (!className.contains("EMCCollectorTile")) return;

        try {
            // Read maxEMC (public field)
            Field maxEMCField = entity.getClass().getField("maxEMC");
            long maxEMC = maxEMCField.getLong(entity);
            // Read getMaxCoolDown() (public method)
            Method getMaxCoolDown = entity.getClass().getMethod("getMaxCoolDown");
            int maxCoolDown = (int) getMaxCoolDown.invoke(entity);

            // baseGeneration = maxEMC / maxCoolDown (what the block generates in one cycle)
            long baseGeneration = maxEMC / Math.max(1, maxCoolDown); // avoid /0
            long boostAmount = (long)(baseGeneration * (BOOST_MULTIPLIER - 1)); // 9x extra

            // A zero result, such as when maxEMC is smaller than the cooldown, adds nothing.
            if (boostAmount > 0) {
                Method addEMC = entity.getClass().getMethod("addEMC", long.class);
                addEMC.invoke(entity, boostAmount);
            }
        } catch (Exception e) {
            CalmeRio.LOGGER.debug("Miniature Sun collector boost error: {}", e.getMessage());
        }
    }

    /**
     * Boost our own PowerFlowerBlockEntity.
     * Adds 9x the flower's generation rate, capped at 1,000,000,000 EMC.
     */
    private static void boostPowerFlower(class_2586 entity) {
        if (entity instanceof PowerFlowerBlockEntity pf) {
            // Example: a generation rate of 4 adds 36, the same 9x extra that collectors get. The
            // sum is then clamped to MAX_INTERNAL_BUFFER.
            pf.storedEMC += pf.getGenerationRate() * 9L;
            if (pf.storedEMC > PowerFlowerBlockEntity.MAX_INTERNAL_BUFFER) {
                pf.storedEMC = PowerFlowerBlockEntity.MAX_INTERNAL_BUFFER;
            }
        }
    }

    // =========================================================================
    // NBT — minimal persistence
    // =========================================================================

    @Override
    public void method_11007(class_2487 nbt) {
        // Only the superclass data is written; the sun has nothing of its own to persist.
        super.method_11007(nbt);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
    }
}
