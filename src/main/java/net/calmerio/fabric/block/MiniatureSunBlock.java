/*
 * Block backed by a MiniatureSunBlockEntity: it creates that entity for each placed block and
 * gives a ticker only to server worlds, so all of the entity's ticking runs server side.
 */
package net.calmerio.fabric.block;

import net.calmerio.fabric.block.entity.MiniatureSunBlockEntity;
import net.calmerio.fabric.block.entity.ModBlockEntities;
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

public class MiniatureSunBlock extends class_2248 implements class_2343 {
    public MiniatureSunBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MiniatureSunBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Only tick on the server
        if (world.field_9236) {
            return null;
        }
        // Check if this is our block entity type
        if (type != ModBlockEntities.MINIATURE_SUN) {
            return null;
        }
        // Unlike the other blocks, this ticker calls a static tick on MiniatureSunBlockEntity; the
        // cast is sound because the type was just matched to MINIATURE_SUN.
        return (tickWorld, tickPos, tickState, be) -> MiniatureSunBlockEntity.tick(tickWorld, tickPos, tickState, (MiniatureSunBlockEntity) be);
    }

}
