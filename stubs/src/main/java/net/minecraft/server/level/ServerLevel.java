// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
}
