// Stand-in for net.minecraftforge.client.ForgeHooksClient (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client;

public class ForgeHooksClient {
}
