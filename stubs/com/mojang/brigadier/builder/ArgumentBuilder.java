// Stand-in for Brigadier (not served here): fluent node builder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;
@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> args = new ArrayList<>();
    protected Command<S> command;
    public T then(ArgumentBuilder<S, ?> argument) { args.add(argument); return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
    public abstract CommandNode<S> build();
    protected <N extends CommandNode<S>> N withChildren(N node) { args.forEach(a -> node.addChild(a.build())); return node; }
}
