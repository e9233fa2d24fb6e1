// Stand-in for com.mojang.brigadier.context.CommandContext (brigadier): a plain replacement of the host API, written from the mod's calls.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
