// Stand-in for the game's ItemStackArgumentType: an item id ("diamond" or "minecraft:diamond") in a command.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2287 implements ArgumentType<class_2290> {
    public static class_2287 method_9776(class_7157 registryAccess) { return new class_2287(); }

    public static <S> class_2290 method_9777(CommandContext<S> context, String name) {
        return context.getArgument(name, class_2290.class);
    }

    @Override
    public class_2290 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        // Takes the whole token up to a space as the id; the game's reader also parses data in
        // braces after the id.
        String text = reader.getString().substring(start, reader.getCursor());
        class_2960 id = class_2960.method_12829(text);
        if (id == null || !id.equals(class_7923.field_41178.method_10221(class_7923.field_41178.method_10223(id)))) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Unknown item '" + text + "'", reader.getString(), start);
        }
        return new class_2290(class_7923.field_41178.method_10223(id));
    }
}
