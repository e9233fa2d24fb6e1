// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
}
