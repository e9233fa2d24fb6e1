// Stand-in for net.minecraftforge.common.util.FakePlayer (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.util;

public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
}
