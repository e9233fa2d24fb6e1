// Stand-in for net.minecraft.client.server.IntegratedServer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.server;

public class IntegratedServer extends net.minecraft.server.MinecraftServer {
}
