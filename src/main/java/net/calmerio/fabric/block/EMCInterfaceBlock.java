/*
 * Block that carries an EMCInterfaceBlockEntity. It creates that entity for each placed block and
 * gives the server a ticker that forwards to the entity's tick method. When a living entity places
 * the block, that placer is recorded as owner and the entity is marked changed so the owner gets
 * saved.
 */
package net.calmerio.fabric.block;

import net.calmerio.fabric.block.entity.EMCInterfaceBlockEntity;
import net.calmerio.fabric.block.entity.ModBlockEntities;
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

public class EMCInterfaceBlock extends class_2248 implements class_2343 {
    public EMCInterfaceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new EMCInterfaceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Only tick on the server
        if (world.field_9236) {
            return null;
        }
        // Check if this is our block entity type
        if (type != ModBlockEntities.EMC_INTERFACE) {
            return null;
        }
        // The casts cannot fail, because the type was just checked to be EMC_INTERFACE; the entity
        // is passed both as receiver and as argument.
        return (tickWorld, tickPos, tickState, be) -> ((EMCInterfaceBlockEntity) be).tick(tickWorld, tickPos, tickState, (EMCInterfaceBlockEntity) be);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // With no living placer, or no interface entity at this position, no owner is stored.
        if (placer != null && world.method_8321(pos) instanceof EMCInterfaceBlockEntity be) {
            be.setOwner(placer.method_5667());
            be.method_5431();
        }
    }
}
