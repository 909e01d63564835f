/*
 * Item whose method_7864 returns one fixed text built from the key item.calmerio.op_fuel for every
 * stack, and whose method_7854 stack also carries that text through method_7977.
 */
package net.calmerio.fabric.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class OPFuelItem extends class_1792 {
    private static final class_2561 DISPLAY_NAME = class_2561.method_43471("item.calmerio.op_fuel");

    public OPFuelItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return DISPLAY_NAME;
    }

    @Override
    public class_1799 method_7854() {
        class_1799 stack = new class_1799(this);
        stack.method_7977(DISPLAY_NAME);
        return stack;
    }
}
