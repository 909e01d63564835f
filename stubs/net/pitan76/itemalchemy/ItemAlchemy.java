// Stand-in for Item Alchemy's initializer: registers its EMC collector block, item and block entity type.
package net.pitan76.itemalchemy;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.pitan76.itemalchemy.tile.EMCCollectorTile;

/**
 * Registers only the EMC collector, unlike Item Alchemy, which also registers its transmutation
 * table and many other blocks and items.
 */
public class ItemAlchemy implements ModInitializer {
    public static class_2591<EMCCollectorTile> EMC_COLLECTOR_TILE;

    @Override
    public void onInitialize() {
        class_2960 id = new class_2960("itemalchemy", "emc_collector");
        class_2248 collector = class_2378.method_10230(class_7923.field_41175, id, new EMCCollector());
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(collector, new class_1792.class_1793()));
        EMC_COLLECTOR_TILE = class_2378.method_10230(class_7923.field_41181, id, new class_2591<>(EMCCollectorTile::new, Set.of(collector)));
    }

    /**
     * No ticker is given, so these collectors never tick, unlike Item Alchemy's collectors.
     */
    public static class EMCCollector extends class_2248 implements class_2343 {
        public EMCCollector() { super(new class_4970.class_2251().method_9629(2.0F, 6.0F)); }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) { return new EMCCollectorTile(pos, state); }
    }
}
