// Stand-in for net.minecraftforge.common.util.FakePlayer (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A server player with no client behind it (machines acting as players). */
public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, String name) {
        super(level.m_7654_(), level, name);
    }
}
