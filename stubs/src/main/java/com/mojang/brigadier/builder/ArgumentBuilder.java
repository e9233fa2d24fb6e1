// Stand-in for com.mojang.brigadier.builder.ArgumentBuilder (brigadier): a plain replacement of the host API, written from the mod's calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;

/** Collects a node's children and command, then builds the node. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    private Command<S> command;

    protected abstract T getThis();

    protected abstract CommandNode<S> createNode();

    public T then(ArgumentBuilder<S, ?> argument) { children.add(argument.build()); return getThis(); }

    public T executes(Command<S> command) { this.command = command; return getThis(); }

    public Command<S> getCommand() { return command; }

    public CommandNode<S> build() {
        CommandNode<S> node = createNode();
        node.setCommand(command);
        for (CommandNode<S> c : children) node.addChild(c);
        return node;
    }
}
