// Stand-in for net.minecraft.server.level.ServerBossEvent (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.level;

public class ServerBossEvent extends net.minecraft.world.BossEvent {
}
