// Stand-in for the game's Block.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    // set by the BlockItem made for this block
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) { super(settings); }

    public class_2680 method_9564() { return defaultState; }

    @Override
    public class_1792 method_8389() { return item != null ? item : class_1802.field_8162; }

    /** "block.<namespace>.<path>" of the registered id. */
    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        // A path with '/' keeps it here; the game turns each '/' into '.'.
        return "block." + id.method_12836() + "." + id.method_12832();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {}

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }
}
