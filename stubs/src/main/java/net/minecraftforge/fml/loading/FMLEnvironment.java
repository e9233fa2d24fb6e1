// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The console host runs client and server in one process and sets this as it starts. */
    public static Dist dist = Dist.CLIENT;
}
