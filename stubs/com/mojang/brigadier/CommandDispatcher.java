// Stand-in for Brigadier (not served here): runs typed input through the registered command tree.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        return find(root, new StringReader(input), source, arguments).run(new CommandContext<>(source, arguments));
    }

    // Depth first with backtracking, over the children the source can use; when no child fits, the
    // first error met is thrown.
    private Command<S> find(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        String input = reader.getString();
        int start = reader.getCursor();
        int end = input.indexOf(' ', start);
        String word = input.substring(start, end < 0 ? input.length() : end);
        CommandSyntaxException error = null;
        // Every usable child is tried in order, unlike Brigadier, which tries only a literal child
        // when one matches the next word.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            boolean isArgument = child instanceof ArgumentCommandNode;
            try {
                if (isArgument) {
                    Object value = ((ArgumentCommandNode<?, ?>) child).getType().parse(reader);
                    // An argument not followed by a space or the end is skipped without recording
                    // an error, where Brigadier reports a missing separator.
                    if (reader.canRead() && reader.peek() != ' ') continue;
                    arguments.put(child.getName(), value);
                } else if (word.equals(child.getName())) {
                    reader.setCursor(start + word.length());
                } else {
                    continue;
                }
                if (reader.canRead()) {
                    reader.skip();
                    return find(child, reader, source, arguments);
                }
                if (child.getCommand() != null) return child.getCommand();
                throw new CommandSyntaxException("Unknown or incomplete command", input, reader.getCursor());
            } catch (CommandSyntaxException e) {
                if (isArgument) arguments.remove(child.getName());
                if (error == null) error = e;
            }
        }
        reader.setCursor(start);
        throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command", input, start);
    }
}
