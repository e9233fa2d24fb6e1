// Stand-in for com.mojang.brigadier.CommandDispatcher (brigadier): a plain replacement of the host API, written from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the command tree and runs command lines against it. */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() { return root; }

    /** Walks the tree word by word (literals match the word, arguments parse it) and runs the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (true) {
            while (reader.canRead() && reader.peek() == ' ') reader.skip();
            if (!reader.canRead()) break;
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren()) {
                int start = reader.getCursor();
                try {
                    if (child.getType() == null) {
                        if (reader.readUnquotedString().equals(child.getName())) next = child;
                    } else {
                        Object value = child.getType().parse(reader);
                        if (!reader.canRead() || reader.peek() == ' ') { args.put(child.getName(), value); next = child; }
                    }
                } catch (CommandSyntaxException ignored) {
                }
                if (next != null) break;
                reader.setCursor(start);
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command at position " + reader.getCursor() + ": " + input);
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }
}
