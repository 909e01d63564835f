package net.calmerio.fabric;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.calmerio.fabric.block.ModBlocks;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class MiniatureSunTest {
    @Test
    void aSunPassAddsNineTimesTheBaseRateToAFlowerAndACollectorWithinFiveBlocks() {
        // ownerless, with no storage beside it, so its buffer only grows: 10 ticks x 40 near the sun, + 9 x 4 from the pass
        Game.world().method_8652(new class_2338(181, 64, 0), ModBlocks.POWER_FLOWER.method_9564(), 3);
        String out = Game.run("place calmerio:miniature_sun 180 64 0", "place itemalchemy:emc_collector 178 64 0",
                "tick 10", "look 181 64 0", "look 178 64 0");
        assertTrue(out.contains("{storedEMC:436L,tier:0}"), out);
        // (maxEMC 10000 / getMaxCoolDown() 20) x 9
        assertTrue(out.contains("{storedEMC:4500L}"), out);
    }
}
