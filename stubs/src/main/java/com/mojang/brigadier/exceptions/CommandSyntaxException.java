// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException (brigadier): a plain replacement of the host API, written from the mod's calls.
package com.mojang.brigadier.exceptions;

/** A command line that could not be parsed or run. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
