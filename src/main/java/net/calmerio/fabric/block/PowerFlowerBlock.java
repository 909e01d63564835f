/*
 * Block class shared by every power flower tier: each instance holds a fixed tier, stamps it on
 * every block entity it creates, runs that entity's tick on the server only, and records the
 * living entity that placed it as owner.
 */
package net.calmerio.fabric.block;

import net.calmerio.fabric.block.entity.ModBlockEntities;
import net.calmerio.fabric.block.entity.PowerFlowerBlockEntity;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class PowerFlowerBlock extends class_2248 implements class_2343 {
    /**
     * Tier index given by ModBlocks, from 0 for the first flower up to 5 for MK6, so one class
     * serves all six blocks.
     */
    private final int tier;

    public PowerFlowerBlock(class_4970.class_2251 settings, int tier) {
        super(settings);
        this.tier = tier;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        PowerFlowerBlockEntity be = new PowerFlowerBlockEntity(pos, state);
        // Set at creation, so each entity carries the tier of the block instance that made it
        // rather than reading it from the block state.
        be.setTier(tier); // Set the tier from the block type
        return be;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Only tick on the server
        if (world.field_9236) {
            return null;
        }
        // Check if this is our block entity type
        if (type != ModBlockEntities.POWER_FLOWER) {
            return null;
        }
        return (tickWorld, tickPos, tickState, be) -> ((PowerFlowerBlockEntity) be).tick(tickWorld, tickPos, tickState, (PowerFlowerBlockEntity) be);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        if (placer != null && world.method_8321(pos) instanceof PowerFlowerBlockEntity be) {
            // Marked changed right after so the new owner is saved; a null placer leaves the
            // entity without an owner.
            be.setOwner(placer.method_5667());
            be.method_5431();
        }
    }
}
