// Stand-in for the game's ItemStack: an item, a count and an optional custom name, and its saved form.
package net.minecraft;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    @Nullable private final class_1792 item;
    private int count;
    @Nullable private class_2561 customName;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(@Nullable class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7933(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public int method_7914() { return method_7909().method_7882(); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.customName = customName;
        return copy;
    }

    /** Splits off up to amount items into a new stack. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_7972();
        part.count = taken;
        count -= taken;
        return part;
    }

    public class_1799 method_7977(@Nullable class_2561 name) {
        customName = name;
        return this;
    }

    public class_2561 method_7964() { return customName != null ? customName : method_7909().method_7864(this); }

    /** Writes the item id and count into nbt. */
    public class_2487 method_7953(class_2487 nbt) {
        // Unlike Minecraft, which saves Count as a byte and also saves the stack's tag that holds
        // its custom name, this stub saves Count as an int and drops the custom name, so a stack
        // read back by method_7915 has no name.
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        nbt.method_10569("Count", method_7947());
        return nbt;
    }

    public static class_1799 method_7915(class_2487 nbt) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(nbt.method_10558("id"))), nbt.method_10550("Count"));
    }

    /** Same item and same extra data (the custom name). */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909()
                && Objects.equals(a.customName == null ? null : a.customName.getString(), b.customName == null ? null : b.customName.getString());
    }

    @Override public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909()) + (customName == null ? "" : " \"" + customName.getString() + "\"");
    }
}
