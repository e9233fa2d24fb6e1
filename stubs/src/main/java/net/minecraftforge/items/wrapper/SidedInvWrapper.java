// Stand-in for net.minecraftforge.items.wrapper.SidedInvWrapper (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.items.wrapper;

public class SidedInvWrapper implements net.minecraftforge.items.IItemHandler {
}
