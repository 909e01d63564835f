/*
 * Tests the EMC interface block. Items put in slot 0 are sold into the owner's EMC, and slots 1
 * and up offer items learned by the owner and his online teammates, as many as his balance pays
 * for. A player counts as offline once removed from the world's live player list. A balance that
 * can't be written is simulated by setting the block entity's static mSyncS2C field to null
 * through reflection. Each test restores both and clears its blocks or players in finally.
 */
package net.calmerio.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.IntStream;

import net.calmerio.fabric.block.ModBlocks;
import net.calmerio.fabric.block.entity.EMCInterfaceBlockEntity;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_268;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import net.pitan76.itemalchemy.EMCManager;
import net.pitan76.itemalchemy.api.PlayerRegisteredItemUtil;
import net.pitan76.mcpitanlib.api.entity.Player;

import org.junit.jupiter.api.Test;

class EMCInterfaceTest {
    /**
     * This is the live list, not a copy, so removing a player from it takes him offline for the
     * block entities.
     */
    private static final List<class_1657> PLAYERS = Game.world().method_18456();

    @Test
    void slotZeroSellsIntoTheOwnersEmcAtOnceOrOnTheFirstTickHeIsOnlineAndItsEmcIsWritten() throws Exception {
        Field sync = EMCInterfaceBlockEntity.class.getDeclaredField("mSyncS2C");
        sync.setAccessible(true);
        Object found = null;
        try {
            // Two coal sell at once for 256, so coal is worth 128 each here.
            String out = Game.run("/emce bank set 0", "place calmerio:emc_interface 300 64 0",
                    "put 300 64 0 0 minecraft:coal 2", "/emce bank get");
            assertTrue(out.endsWith("EMC Balance: 256\n"), out);
            // With the owner offline, the new coal waits in slot 0 and the balance stays 256; the
            // saved data shows the owner's UUID and the waiting stack.
            PLAYERS.remove(Main.player);
            out = Game.run("put 300 64 0 0 minecraft:coal 1", "/emce bank get", "look 300 64 0");
            assertTrue(out.endsWith("EMC Balance: 256\n{owner:" + Main.player.method_5667() + ",slot0:{id:\"minecraft:coal\",Count:1}}\n"), out);
            class_2338 pos = new class_2338(300, 64, 0);
            // Saving, loading into a fresh entity and saving again must give the same data, so the
            // owner and the waiting stack survive a reload.
            class_2487 saved = Game.world().method_8321(pos).method_38244();
            EMCInterfaceBlockEntity read = new EMCInterfaceBlockEntity(pos, Game.world().method_8320(pos));
            read.method_11014(saved);
            assertEquals(saved.toString(), read.method_38244().toString());
            // Back in the list, the next tick sells the waiting coal: 256 + 128 = 384.
            PLAYERS.add(0, Main.player);
            out = Game.run("tick 1", "/emce bank get");
            assertTrue(out.endsWith("EMC Balance: 384\n"), out);

            // a balance that can't be written keeps the items until it can
            found = sync.get(null);
            // With the sync field null, the coal stays in slot 0 and the balance stays 384; once
            // the field is back, one tick sells it for 512.
            sync.set(null, null);
            out = Game.run("put 300 64 0 0 minecraft:coal 1", "tick 1", "/emce bank get", "look 300 64 0");
            assertTrue(out.endsWith("EMC Balance: 384\n{owner:" + Main.player.method_5667() + ",slot0:{id:\"minecraft:coal\",Count:1}}\n"), out);
            sync.set(null, found);
            out = Game.run("tick 1", "/emce bank get");
            assertTrue(out.endsWith("EMC Balance: 512\n"), out);
        } finally {
            if (found != null) sync.set(null, found);
            if (!PLAYERS.contains(Main.player)) PLAYERS.add(0, Main.player);
            // Replaces the interface so no later test meets it at this position.
            Game.run("place minecraft:iron_block 300 64 0");
        }
    }

    @Test
    void slotsOfferTheLearnedItemsOfOwnerAndOnlineTeammatesAsManyAsHeCanPayFor() {
        class_1657 owner = Main.server.join("hCOwner"), mate = Main.server.join("hCMate"),
                other = Main.server.join("hCOther"), novice = Main.server.join("hCNovice");
        try {
            class_268 team = Game.world().method_8428().method_1171("hCTeam");
            Game.world().method_8428().method_1172("hCOwner", team);
            Game.world().method_8428().method_1172("hCMate", team);
            // Only the owner and mate share hCTeam; other is outside it and novice has learned
            // nothing.
            learn(owner, "coal");
            learn(owner, "netherite_ingot");
            learn(mate, "diamond");
            learn(other, "emerald");
            EMCManager.setEMCtoPlayer(new Player(owner), 20000);
            List<String> offered = place(330, owner);
            // Sorted so the slot order doesn't matter. At 20,000 EMC, coal at 128 gives 20,000 /
            // 128 = 156 rounded down, and the mate's diamond at 8192 gives 2. The other player's
            // emerald and the owner's netherite ingot are not among the offers.
            assertEquals(List.of("0 minecraft:air", "156 minecraft:coal", "2 minecraft:diamond"), offered.stream().sorted().toList());

            // offered starts at slot 1, so its list index plus one is the slot number.
            String diamonds = "take 330 64 0 " + (offered.indexOf("2 minecraft:diamond") + 1);
            // Taking two diamonds costs 16,384 and leaves 3,616, too little for a third, so the
            // next take gets nothing.
            String out = Game.run(diamonds + " 2", diamonds + " 1");
            assertEquals("Took 2 minecraft:diamond\nTook nothing\n", out);
            assertEquals(20000 - 2 * 8192, EMCManager.getEmcFromPlayer(new Player(owner)));

            PLAYERS.remove(owner);
            // With the owner offline, every offer slot empties and nothing can be taken.
            assertEquals(List.of("0 minecraft:air", "0 minecraft:air", "0 minecraft:air"), offered(330));
            assertEquals("Took nothing\n", Game.run(diamonds + " 1"));

            EMCManager.setEMCtoPlayer(new Player(novice), 64);
            // A novice with only 64 EMC and nothing learned gets no offer slots.
            assertEquals(List.of(), place(360, novice));
        } finally {
            PLAYERS.removeAll(List.of(owner, mate, other, novice));
        }
    }

    private static void learn(class_1657 player, String item) {
        PlayerRegisteredItemUtil.addItem(new Player(player), class_7923.field_41178.method_10223(new class_2960("minecraft", item)));
    }

    /**
     * Sets the block state, then calls the block's placed-by hook with the owner so the interface
     * records him, then ticks once so the offers are filled.
     */
    private static List<String> place(int x, class_1657 owner) {
        class_2338 pos = new class_2338(x, 64, 0);
        class_2680 state = ModBlocks.EMC_INTERFACE.method_9564();
        Game.world().method_8652(pos, state, 3);
        ModBlocks.EMC_INTERFACE.method_9567(Game.world(), pos, state, owner, new class_1799(ModBlocks.EMC_INTERFACE));
        Game.run("tick 1");
        return offered(x);
    }

    /**
     * Lists slots from 1 on as stack strings, leaving out slot 0, the selling slot.
     */
    private static List<String> offered(int x) {
        class_1263 slots = (class_1263) Game.world().method_8321(new class_2338(x, 64, 0));
        return IntStream.range(1, slots.method_5439()).mapToObj(slot -> slots.method_5438(slot).toString()).toList();
    }
}
