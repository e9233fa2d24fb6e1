// Stand-in for com.mojang.brigadier.arguments.ArgumentType (brigadier): a plain replacement of the host API, written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Parses one argument of a command line. */
public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
