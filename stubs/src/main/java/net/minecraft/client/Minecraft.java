// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

public class Minecraft extends net.minecraft.util.thread.ReentrantBlockableEventLoop<Runnable> implements com.mojang.blaze3d.platform.WindowEventHandler, net.minecraftforge.client.extensions.IForgeMinecraft {
}
