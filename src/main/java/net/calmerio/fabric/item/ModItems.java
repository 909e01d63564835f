/*
 * Registers the mod's two items under CalmeRio.MOD_ID as the class's static fields initialize, in
 * field order, then on register() adds one item group holding them plus the ModBlocks entries. Any
 * first use of the class, such as calling register(), runs those field initializers, so both items
 * are already registered when the group is built.
 */
package net.calmerio.fabric.item;

import net.calmerio.fabric.CalmeRio;
import net.calmerio.fabric.block.ModBlocks;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class ModItems {
    // Arcane Tablet - the core item for EMC management
    public static final class_1792 ARCANE_TABLET = registerItem("arcane_tablet",
        new ArcaneTabletItem(new FabricItemSettings().rarity(class_1814.field_8904).maxCount(1)));

    // OP Fuel - special fuel item
    public static final class_1792 OP_FUEL = registerItem("op_fuel",
        new OPFuelItem(new FabricItemSettings().rarity(class_1814.field_8903)));

    // Custom item group
    private static final class_5321<class_1761> ITEM_GROUP = class_5321.method_29179(
        class_7923.field_44687.method_30517(),
        new class_2960(CalmeRio.MOD_ID, "general")
    );

    /**
     * The static fields keep the value method_10230 returns, not the item passed in.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        // Every item gets the calmerio namespace, e.g. "arcane_tablet" becomes
        // calmerio:arcane_tablet.
        class_2960 id = new class_2960(CalmeRio.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /**
     * The group gets its title from the key itemGroup.calmerio.general, and its icon supplier
     * builds a new ARCANE_TABLET stack on each call; method_47324 finishes the builder before
     * registration under ITEM_GROUP.
     */
    public static void register() {
        CalmeRio.LOGGER.info("Registering {} mod items", CalmeRio.MOD_ID);

        class_2378.method_39197(class_7923.field_44687, ITEM_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemGroup.calmerio.general"))
            .method_47320(() -> new class_1799(ARCANE_TABLET))
            .method_47317((displayContext, entries) -> {
                // This consumer runs when the group's entries are built, not during register(), so
                // the ModBlocks fields are read then; entries go in as two items, two EMC blocks,
                // six power flowers, then MINIATURE_SUN.
                entries.method_45421(ARCANE_TABLET);
                entries.method_45421(OP_FUEL);
                // Add blocks to the item group
                entries.method_45421(ModBlocks.EMC_LINK);
                entries.method_45421(ModBlocks.EMC_INTERFACE);
                // Power Flowers
                entries.method_45421(ModBlocks.POWER_FLOWER);
                entries.method_45421(ModBlocks.POWER_FLOWER_MK2);
                entries.method_45421(ModBlocks.POWER_FLOWER_MK3);
                entries.method_45421(ModBlocks.POWER_FLOWER_MK4);
                entries.method_45421(ModBlocks.POWER_FLOWER_MK5);
                entries.method_45421(ModBlocks.POWER_FLOWER_MK6);
                // Miniature Sun
                entries.method_45421(ModBlocks.MINIATURE_SUN);
            })
            .method_47324());
    }
}
