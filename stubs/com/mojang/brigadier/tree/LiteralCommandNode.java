// Stand-in for Brigadier (not served here): literal node.
package com.mojang.brigadier.tree;
public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String name, com.mojang.brigadier.Command<S> command) { super(name, command); }
}
