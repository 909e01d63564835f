/*
 * Each placed copy of this block gets its own EMCBridgeTerminalBlockEntity. On the server the
 * block hands out a ticker only for the ModBlockEntities.EMC_LINK type, and that ticker forwards
 * each tick to the entity's tick method. Using the block on the server opens the entity found at
 * that position as the player's screen.
 */
package net.calmerio.fabric.block;

import net.calmerio.fabric.block.entity.EMCBridgeTerminalBlockEntity;
import net.calmerio.fabric.block.entity.ModBlockEntities;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * EMC Link: creates an EMCBridgeTerminalBlockEntity per placed block and opens its screen on
 * right-click.
 */
public class EMCBridgeTerminalBlock extends class_2248 implements class_2343 {
    public EMCBridgeTerminalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new EMCBridgeTerminalBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Only tick on the server
        if (world.field_9236) {
            return null;
        }
        // Check if this is our block entity type
        if (type != ModBlockEntities.EMC_LINK) {
            return null;
        }
        // The casts hold only because the type check above lets through just the EMC_LINK type; if
        // that type made another entity class, the ticker would throw ClassCastException on its
        // first tick.
        return (tickWorld, tickPos, tickState, be) -> ((EMCBridgeTerminalBlockEntity) be).tick(tickWorld, tickPos, tickState, (EMCBridgeTerminalBlockEntity) be);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // On the client nothing is opened and a result is returned at once; the screen is opened
        // only by the server side of the same click.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        // If the position holds no entity, or one of another class, nothing opens, but the server
        // still returns the same result as when it does.
        if (world.method_8321(pos) instanceof EMCBridgeTerminalBlockEntity be) {
            player.method_17355(be);
        }
        return class_1269.field_21466;
    }
}
