// Stand-in for the game's Item and Item.Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final class_1814 rarity;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.rarity = settings.rarity;
    }

    public class_1792 method_8389() { return this; }

    public int method_7882() { return maxCount; }

    /**
     * The stack is ignored here, whereas Minecraft raises the rarity of an enchanted stack.
     */
    public class_1814 method_7862(class_1799 stack) { return rarity; }

    /** "item.<namespace>.<path>" of the registered id. */
    public String method_7876() {
        // Unlike Minecraft, a '/' in the path is kept here rather than turned into '.'.
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1799 method_7854() { return new class_1799(this); }

    public static class class_1793 {
        int maxCount = 64;
        class_1814 rarity = class_1814.field_8906;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
