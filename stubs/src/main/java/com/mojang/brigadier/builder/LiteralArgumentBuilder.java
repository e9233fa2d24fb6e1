// Stand-in for com.mojang.brigadier.builder.LiteralArgumentBuilder (brigadier): a plain replacement of the host API, written from the mod's calls.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> {
}
