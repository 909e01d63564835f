// Stand-in for the game's ItemStackArgument: the item that a command names.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2290 {
    private final class_1792 item;

    public class_2290(class_1792 item) { this.item = item; }

    public class_1799 method_9781(int amount, boolean checkOverstack) throws CommandSyntaxException {
        // Adds no extra data; the game's argument adds any given after the id.
        class_1799 stack = new class_1799(item, amount);
        if (checkOverstack && amount > stack.method_7914()) {
            throw new CommandSyntaxException("Can't give more than " + stack.method_7914() + " of " + class_7923.field_41178.method_10221(item));
        }
        return stack;
    }
}
