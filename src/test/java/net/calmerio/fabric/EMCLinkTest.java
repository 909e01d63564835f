/*
 * Tests the EMC link placed between an EMC collector on one side and a chest on the other. Items
 * in its input slots, and items with EMC pulled from the chest, become EMC in the collector. An
 * item put in a request slot (9 here) is bought into the chest, one per pass, when the stored EMC
 * covers it. Each test uses its own coordinates so placed blocks don't meet, and reads state
 * through look, which prints the block entity's data.
 */
package net.calmerio.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2338;
import net.pitan76.itemalchemy.tile.EMCCollectorTile;

import org.junit.jupiter.api.Test;

class EMCLinkTest {
    /**
     * Returns only the last printed line, which is the output of the final command.
     */
    private static String last(String... lines) {
        String[] out = Game.run(lines).split("\n");
        return out[out.length - 1];
    }

    @Test
    void theLinkTurnsInputIntoEmcAndBuysOneRequestedItemAPassIntoTheChest() {
        String out = Game.run("place itemalchemy:emc_collector 200 64 0", "place minecraft:chest 202 64 0",
                "place calmerio:emc_link 201 64 0", "put 201 64 0 0 minecraft:diamond 1", "open 201 64 0");
        // The link's screen has 18 slots, numbered 0 to 17.
        assertTrue(out.contains("Screen: EMC Link\n  slot 0: 1 minecraft:diamond\n"), out);
        assertTrue(out.endsWith("  slot 17: empty\n"), out);
        // After 5 ticks the diamond in slot 0 has gone into the collector as 8192.
        assertEquals("{storedEMC:8192L}", last("tick 5", "look 200 64 0"));

        // The request in slot 9 spends the 8192 to put one diamond in the chest, and the requested
        // diamond itself stays in slot 9.
        assertEquals("{storedEMC:0L}", last("put 201 64 0 9 minecraft:diamond 1", "tick 5", "look 200 64 0"));
        assertEquals("{Items:[{Slot:0,id:\"minecraft:diamond\",Count:1}]}", last("look 202 64 0"));
        assertEquals("{Items:[{Slot:9,id:\"minecraft:diamond\",Count:1}]}", last("look 201 64 0"));

        // the chest it buys into is also one it pulls from: what it bought is not pulled back
        ((EMCCollectorTile) Game.world().method_8321(new class_2338(200, 64, 0))).addEMC(8192);
        // Another 8192 buys a second diamond and the chest then holds 2, so the bought diamond was
        // not turned back into EMC.
        assertEquals("{Items:[{Slot:0,id:\"minecraft:diamond\",Count:2}]}", last("tick 5", "look 202 64 0"));
    }

    @Test
    void itemsWithEmcArePulledAndConvertedOnlyWhileAStorageHasRoom() {
        Game.run("place itemalchemy:emc_collector 230 64 0", "place minecraft:chest 232 64 0", "place calmerio:emc_link 231 64 0",
                "put 232 64 0 0 minecraft:coal 2", "put 231 64 0 0 minecraft:chest 1", "tick 5");
        // Both coal from the chest are converted (2 × 128 = 256), while the chest item put in slot
        // 0 stays where it is.
        assertEquals("{storedEMC:256L}", last("look 230 64 0"));
        assertEquals("{Items:[]}", last("look 232 64 0"));
        assertEquals("{Items:[{Slot:0,id:\"minecraft:chest\",Count:1}]}", last("look 231 64 0"));

        ((EMCCollectorTile) Game.world().method_8321(new class_2338(230, 64, 0))).maxEMC = 256;
        Game.run("put 232 64 0 0 minecraft:coal 1", "put 231 64 0 1 minecraft:coal 1", "tick 5");
        assertEquals("{storedEMC:256L}", last("look 230 64 0"));
        assertNothingMoved("full");
        Game.run("place minecraft:iron_block 230 64 0", "tick 5");
        assertNothingMoved("no storage");

        // room for one of two diamonds: one is converted and the other stays
        Game.run("place itemalchemy:emc_collector 290 64 0", "place calmerio:emc_link 291 64 0", "put 291 64 0 0 minecraft:diamond 2");
        // One diamond of 8192 fits and the second would overflow the collector, so one diamond
        // stays in slot 0.
        assertEquals("{storedEMC:8192L}", last("tick 5", "look 290 64 0"));
        assertEquals("{Items:[{Slot:0,id:\"minecraft:diamond\",Count:1}]}", last("look 291 64 0"));
    }

    @Test
    void aRequestIsBoughtOnlyWhenTheStoragesHoldItsEmcAndAnInventoryBesideHasRoom() {
        Game.run("place itemalchemy:emc_collector 260 64 0", "place minecraft:chest 262 64 0",
                "place calmerio:emc_link 261 64 0", "put 261 64 0 9 minecraft:diamond 1");
        EMCCollectorTile collector = (EMCCollectorTile) Game.world().method_8321(new class_2338(260, 64, 0));
        collector.addEMC(8191);
        // 8191 is one short of a diamond's 8192, so nothing is bought.
        assertEquals("{storedEMC:8191L}", last("tick 5", "look 260 64 0"));
        assertEquals("{Items:[]}", last("look 262 64 0"));

        collector.addEMC(1);
        // Filling all 27 chest slots with full stacks leaves no room, so even with exactly 8192
        // stored the request is not bought and the EMC stays.
        for (int slot = 0; slot < 27; slot++) Game.run("put 262 64 0 " + slot + " minecraft:chest 64");
        assertEquals("{storedEMC:8192L}", last("tick 5", "look 260 64 0"));
        assertTrue(last("look 262 64 0").contains("{Slot:26,id:\"minecraft:chest\",Count:64}]}"));
        assertEquals("{Items:[{Slot:9,id:\"minecraft:diamond\",Count:1}]}", last("look 261 64 0"));
    }

    private static void assertNothingMoved(String storage) {
        // Checks that the chest and the link still hold just what was put in before the pass.
        assertEquals("{Items:[{Slot:0,id:\"minecraft:coal\",Count:1}]}", last("look 232 64 0"), storage);
        assertEquals("{Items:[{Slot:0,id:\"minecraft:chest\",Count:1}, {Slot:1,id:\"minecraft:coal\",Count:1}]}",
                last("look 231 64 0"), storage);
    }
}
