// Stand-in for net.minecraftforge.items.IItemHandler (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.items;

public interface IItemHandler {
}
