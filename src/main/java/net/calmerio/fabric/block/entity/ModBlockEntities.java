/*
 * Builds the block entity types for four block kinds, registers each in the block-entity-type
 * registry under the mod's namespace, and keeps it in a public static field. After each
 * registration the type is passed to that entity class's setType, because those constructors read
 * their type from a static cache. register must therefore run before any of these block entities
 * are built, and after the ModBlocks fields it reads have been set.
 */
package net.calmerio.fabric.block.entity;

import net.calmerio.fabric.CalmeRio;
import net.calmerio.fabric.block.ModBlocks;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {

    public static class_2591<PowerFlowerBlockEntity> POWER_FLOWER;
    public static class_2591<MiniatureSunBlockEntity> MINIATURE_SUN;
    public static class_2591<EMCBridgeTerminalBlockEntity> EMC_LINK;
    public static class_2591<EMCInterfaceBlockEntity> EMC_INTERFACE;

    public static void register() {
        CalmeRio.LOGGER.info("Registering block entities");

        // One type serves all six power flower tiers, so every tier creates a
        // PowerFlowerBlockEntity.
        POWER_FLOWER = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(CalmeRio.MOD_ID, "power_flower"),
            FabricBlockEntityTypeBuilder.create(
                PowerFlowerBlockEntity::new,
                ModBlocks.POWER_FLOWER, ModBlocks.POWER_FLOWER_MK2, ModBlocks.POWER_FLOWER_MK3,
                ModBlocks.POWER_FLOWER_MK4, ModBlocks.POWER_FLOWER_MK5, ModBlocks.POWER_FLOWER_MK6
            ).build()
        );
        PowerFlowerBlockEntity.setType(POWER_FLOWER);

        MINIATURE_SUN = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(CalmeRio.MOD_ID, "miniature_sun"),
            FabricBlockEntityTypeBuilder.create(
                MiniatureSunBlockEntity::new,
                ModBlocks.MINIATURE_SUN
            ).build()
        );
        MiniatureSunBlockEntity.setType(MINIATURE_SUN);

        // The field and id use the name emc_link, while the entity class is
        // EMCBridgeTerminalBlockEntity.
        EMC_LINK = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(CalmeRio.MOD_ID, "emc_link"),
            FabricBlockEntityTypeBuilder.create(
                EMCBridgeTerminalBlockEntity::new,
                ModBlocks.EMC_LINK
            ).build()
        );
        EMCBridgeTerminalBlockEntity.setType(EMC_LINK);

        EMC_INTERFACE = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(CalmeRio.MOD_ID, "emc_interface"),
            FabricBlockEntityTypeBuilder.create(
                EMCInterfaceBlockEntity::new,
                ModBlocks.EMC_INTERFACE
            ).build()
        );
        EMCInterfaceBlockEntity.setType(EMC_INTERFACE);
    }
}
