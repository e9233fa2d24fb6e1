// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server;

public class MinecraftServer extends net.minecraft.util.thread.ReentrantBlockableEventLoop<Runnable> implements net.minecraft.commands.CommandSource {
}
