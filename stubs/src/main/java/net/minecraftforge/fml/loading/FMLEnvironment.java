// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
}
