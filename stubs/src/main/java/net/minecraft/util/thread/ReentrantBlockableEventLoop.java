// Stand-in for net.minecraft.util.thread.ReentrantBlockableEventLoop (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util.thread;

public abstract class ReentrantBlockableEventLoop<R extends Runnable> {
}
