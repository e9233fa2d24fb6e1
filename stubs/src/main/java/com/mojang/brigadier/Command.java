// Stand-in for com.mojang.brigadier.Command (brigadier): a plain replacement of the host API, written from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** What a command node runs; the result is the command's count (0 = failed). */
@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
