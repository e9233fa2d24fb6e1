// Stand-in for net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/** A level on the server side. */
public interface ServerLevelAccessor extends net.minecraft.world.level.LevelAccessor {
    /** The server level itself (the only kind of level that is one). */
    default ServerLevel m_6018_() { return (ServerLevel) this; }
}
