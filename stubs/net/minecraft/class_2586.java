// Stand-in for the game's BlockEntity.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    @Nullable protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    public class_2591<?> method_11017() { return type; }
    public class_2338 method_11016() { return field_11867; }
    public void method_31662(class_1937 world) { field_11863 = world; }

    /** Marks the data as changed for saving; this stand-in keeps no save files. */
    public void method_5431() {}

    protected void method_11007(class_2487 nbt) {}

    public void method_11014(class_2487 nbt) {}

    /** The saved data: what writeNbt writes. */
    public class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }
}
