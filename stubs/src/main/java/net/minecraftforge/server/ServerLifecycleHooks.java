// Stand-in for net.minecraftforge.server.ServerLifecycleHooks (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.server;

import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    /** The running server; the host sets it when it starts one. */
    @Nullable
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void setCurrentServer(@Nullable MinecraftServer server) {
        currentServer = server;
    }
}
