/*
 * Tests power flowers. Each tier adds its rate to a buffer every tick, up to a cap, and every
 * fifth tick a flower pushes its buffer to its owner's balance or to an EMC storage beside it. An
 * owned flower is placed with the place command as the player, while ownerless ones are set
 * straight into the world. The static mSyncS2C field is set to null through reflection to show
 * what happens when the balance can't be sent.
 */
package net.calmerio.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import net.calmerio.fabric.block.ModBlocks;
import net.calmerio.fabric.block.entity.PowerFlowerBlockEntity;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class PowerFlowerTest {
    @Test
    void aPlacedFlowerIsOwnedKeepsItsDataAndPushesEveryFiveTicksToTheOwnerAndAStorageBesideIt() {
        class_1937 world = Game.world();
        class_2338 pos = new class_2338(100, 64, 0);
        // An ownerless basic flower, with a collector placed beside it at 141.
        world.method_8652(new class_2338(140, 64, 0), ModBlocks.POWER_FLOWER.method_9564(), 3);
        try {
            String out = Game.run("/emce bank set 0", "place calmerio:power_flower_mk3 100 64 0",
                    "place itemalchemy:emc_collector 141 64 0", "tick 4", "/emce bank get", "look 100 64 0", "look 141 64 0");
            assertTrue(out.contains("EMC Balance: 0\n"), out);
            // After 4 ticks the mk3 flower holds 4 × 48 = 192, and nothing has been pushed yet.
            assertTrue(out.contains("{storedEMC:192L,tier:2,owner:" + Main.player.method_5667() + "}"), out);
            assertTrue(out.contains("{storedEMC:0L}"), out);

            // Saving and loading into a fresh entity must give the same data, owner included.
            class_2487 saved = world.method_8321(pos).method_38244();
            PowerFlowerBlockEntity read = new PowerFlowerBlockEntity(pos, world.method_8320(pos));
            read.method_11014(saved);
            assertEquals(saved.toString(), read.method_38244().toString());

            out = Game.run("tick 1", "/emce bank get", "look 141 64 0");
            // On the fifth tick the mk3 flower pushes 5 × 48 = 240 to its owner, and the basic
            // flower pushes 5 × 4 = 20 into the collector.
            assertTrue(out.contains("EMC Balance: 240\n"), out);
            assertTrue(out.contains("{storedEMC:20L}"), out);
        } finally {
            Game.run("place minecraft:iron_block 100 64 0");
        }
    }

    @Test
    void withoutItemAlchemysSyncTheFlowerSendsNothingAndKeepsItsEmc() throws Exception {
        Field sync = PowerFlowerBlockEntity.class.getDeclaredField("mSyncS2C");
        sync.setAccessible(true);
        Game.run("/emce bank set 0", "place calmerio:power_flower 150 64 0", "tick 5");
        Object found = sync.get(null);
        // With the field null, the flower at 150 pushes nothing, and its buffer keeps the 5 × 4 =
        // 20 made in the next pass.
        sync.set(null, null);
        try {
            String out = Game.run("/emce bank set 0", "tick 5", "/emce bank get", "look 150 64 0");
            assertTrue(out.contains("EMC Balance: 0\n{storedEMC:20L,tier:0,"), out);
        } finally {
            sync.set(null, found);
            Game.run("place minecraft:iron_block 150 64 0");
        }
    }

    @Test
    void eachTierMakesItsRateEachTickUpToTheBufferCap() {
        class_1937 world = Game.world();
        class_2248[] tiers = {ModBlocks.POWER_FLOWER, ModBlocks.POWER_FLOWER_MK2, ModBlocks.POWER_FLOWER_MK3,
                ModBlocks.POWER_FLOWER_MK4, ModBlocks.POWER_FLOWER_MK5, ModBlocks.POWER_FLOWER_MK6};
        long[] rates = {4, 12, 48, 192, 768, 3072};
        // The flowers are ownerless and placed two blocks apart; one tick leaves exactly one
        // tick's rate in each.
        for (int i = 0; i < 6; i++) world.method_8652(new class_2338(120 + 2 * i, 64, 0), tiers[i].method_9564(), 3);
        Game.run("tick 1");
        for (int i = 0; i < 6; i++) {
            assertEquals("{storedEMC:" + rates[i] + "L,tier:" + i + "}\n", Game.run("look " + (120 + 2 * i) + " 64 0"));
        }

        ((PowerFlowerBlockEntity) world.method_8321(new class_2338(124, 64, 0))).storedEMC = 999_999_990;
        String out = Game.run("tick 1", "look 124 64 0");
        assertTrue(out.contains("{storedEMC:1000000000L,tier:2}"), out);
    }
}
