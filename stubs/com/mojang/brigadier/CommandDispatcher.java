// Stand-in for Brigadier (not served here): runs input through the command tree.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;
import java.util.*;
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> n = command.build();
        root.addChild(n);
        return n;
    }
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        return find(root, new StringReader(input), args).run(new CommandContext<>(source, args));
    }
    // Depth-first with backtracking; if no child fits, rethrows the first error met.
    private Command<S> find(CommandNode<S> node, StringReader r, Map<String, Object> args) throws CommandSyntaxException {
        String s = r.getString();
        int start = r.getCursor(), end = s.indexOf(' ', start);
        String word = s.substring(start, end < 0 ? s.length() : end);
        CommandSyntaxException err = null;
        for (CommandNode<S> c : node.getChildren()) {
            r.setCursor(start);
            boolean arg = c instanceof ArgumentCommandNode;
            try {
                if (arg) {
                    Object v = ((ArgumentCommandNode<?, ?>) c).getType().parse(r);
                    if (r.canRead() && r.peek() != ' ') continue;
                    args.put(c.getName(), v);
                } else if (word.equals(c.getName())) r.setCursor(start + word.length());
                else continue;
                if (r.canRead()) { r.skip(); return find(c, r, args); }
                if (c.getCommand() != null) return c.getCommand();
                throw new CommandSyntaxException("Unknown or incomplete command", s, r.getCursor());
            } catch (CommandSyntaxException e) {
                if (arg) args.remove(c.getName());
                if (err == null) err = e;
            }
        }
        r.setCursor(start);
        throw err != null ? err : new CommandSyntaxException("Unknown or incomplete command", s, start);
    }
}
