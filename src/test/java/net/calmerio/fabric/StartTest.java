/*
 * Checks what the game start leaves behind: registered items, blocks and block entity types, the
 * creative tab with its 11 entries, and the config file written on the first start.
 */
package net.calmerio.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.calmerio.fabric.block.ModBlocks;
import net.calmerio.fabric.block.entity.ModBlockEntities;
import net.calmerio.fabric.item.ModItems;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theStartRegistersTheModAndItsCommands() {
        String help = Game.run("/emce help");
        assertTrue(help.contains("=== EMC Essentials Commands ==="), help);
        assertEquals(ModItems.OP_FUEL, class_7923.field_41178.method_10223(new class_2960("calmerio", "op_fuel")));
        assertEquals(ModBlocks.EMC_LINK, class_7923.field_41175.method_10223(new class_2960("calmerio", "emc_link")));
        assertEquals(ModBlockEntities.POWER_FLOWER, class_7923.field_41181.method_10223(new class_2960("calmerio", "power_flower")));
        assertEquals(ModBlockEntities.EMC_INTERFACE, class_7923.field_41181.method_10223(new class_2960("calmerio", "emc_interface")));

        // The tab is looked up in its registry by id, and its entries are read as stack strings.
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960("calmerio", "general"));
        List<String> entries = tab.method_47313().stream().map(class_1799::toString).toList();
        assertEquals(11, entries.size());
        assertTrue(entries.containsAll(List.of("1 calmerio:arcane_tablet", "1 calmerio:op_fuel", "1 calmerio:power_flower_mk6", "1 calmerio:miniature_sun")), entries.toString());
        assertEquals("CalmeRio", tab.method_7737().getString());
    }

    @Test
    void theFirstStartReadsTheDefaultConfigItWrites() {
        // GAME_DIR is new for each run, so this file was written by the start.
        assertTrue(Game.GAME_DIR.resolve("config/calmerio.properties").toFile().isFile());
        String list = Game.run("/emce list");
        // Expects the 12 defaults, so any test that changes the config must restore it.
        assertTrue(list.contains("=== Custom EMC Values (12) ==="), list);
        assertTrue(list.contains("minecraft:amethyst_shard -> 64"), list);
        assertEquals("EMC value of minecraft:diamond: 8192\n", Game.run("/emce get minecraft:diamond"));
    }
}
