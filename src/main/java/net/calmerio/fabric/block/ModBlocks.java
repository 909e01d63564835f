package net.calmerio.fabric.block;

import net.calmerio.fabric.CalmeRio;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Each field registers its block and a matching block item while the class initializes, in
 * declaration order. The tier argument is the MK number minus one, so it ranges from 0 to 5.
 */
public class ModBlocks {

    // Power Flower blocks - different tiers (MK1-MK6)
    public static final class_2248 POWER_FLOWER = registerBlock("power_flower",
            new PowerFlowerBlock(FabricBlockSettings.copyOf(class_2246.field_10085)
                    .strength(4.0F)
                    .requiresTool()
                    .luminance(state -> 7), 0)); // Tier 0 = MK1

    /**
     * MK1 to MK5 raise luminance by 2 per tier (7, 9, 11, 13, 15). MK6 stays at 15 but is harder
     * (8.0 against 4.0 or 5.0).
     */
    public static final class_2248 POWER_FLOWER_MK2 = registerBlock("power_flower_mk2",
            new PowerFlowerBlock(FabricBlockSettings.copyOf(class_2246.field_10085)
                    .strength(4.0F)
                    .requiresTool()
                    .luminance(state -> 9), 1)); // Tier 1 = MK2

    public static final class_2248 POWER_FLOWER_MK3 = registerBlock("power_flower_mk3",
            new PowerFlowerBlock(FabricBlockSettings.copyOf(class_2246.field_10085)
                    .strength(4.0F)
                    .requiresTool()
                    .luminance(state -> 11), 2)); // Tier 2 = MK3

    public static final class_2248 POWER_FLOWER_MK4 = registerBlock("power_flower_mk4",
            new PowerFlowerBlock(FabricBlockSettings.copyOf(class_2246.field_10201)
                    .strength(5.0F)
                    .requiresTool()
                    .luminance(state -> 13), 3)); // Tier 3 = MK4

    public static final class_2248 POWER_FLOWER_MK5 = registerBlock("power_flower_mk5",
            new PowerFlowerBlock(FabricBlockSettings.copyOf(class_2246.field_10201)
                    .strength(5.0F)
                    .requiresTool()
                    .luminance(state -> 15), 4)); // Tier 4 = MK5

    public static final class_2248 POWER_FLOWER_MK6 = registerBlock("power_flower_mk6",
            new PowerFlowerBlock(FabricBlockSettings.copyOf(class_2246.field_22108)
                    .strength(8.0F)
                    .requiresTool()
                    .luminance(state -> 15), 5)); // Tier 5 = MK6

    // Miniature Sun block
    public static final class_2248 MINIATURE_SUN = registerBlock("miniature_sun",
            new MiniatureSunBlock(FabricBlockSettings.copyOf(class_2246.field_10171)
                    .strength(3.0F, 6.0F)
                    .luminance(state -> 15)));

    // EMC Bridge Terminal block (also known as EMC Link)
    public static final class_2248 EMC_LINK = registerBlock("emc_link",
            new EMCBridgeTerminalBlock(FabricBlockSettings.copyOf(class_2246.field_10085)
                    .strength(4.0F, 10.0F)
                    .requiresTool()
                    .luminance(state -> 8))); // Light level 8

    // EMC Interface block
    public static final class_2248 EMC_INTERFACE = registerBlock("emc_interface",
            new EMCInterfaceBlock(FabricBlockSettings.copyOf(class_2246.field_10085)
                    .strength(4.0F, 10.0F)
                    .requiresTool()
                    .luminance(state -> 7))); // Light level 7

    /**
     * Registers the item first and then the block, both under the same id built from MOD_ID and
     * name. For example, "power_flower" yields id calmerio:power_flower in both registries.
     * Each name must be unique, or the second registration collides with the first.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        class_2960 id = new class_2960(CalmeRio.MOD_ID, name);

        // Register BlockItem for the block
        class_1747 blockItem = new class_1747(block, new FabricItemSettings());
        class_2378.method_10230(class_7923.field_41178, id, blockItem);

        // Returns the registered block so the static fields hold that instance.
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    /**
     * All real registration already happened in the static initializers; this call only forces the
     * class to load.
     */
    public static void register() {
        CalmeRio.LOGGER.info("Registering {} mod blocks", CalmeRio.MOD_ID);
    }
}
