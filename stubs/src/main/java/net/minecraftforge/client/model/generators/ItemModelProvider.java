// Stand-in for net.minecraftforge.client.model.generators.ItemModelProvider (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.model.generators;

public abstract class ItemModelProvider {
}
