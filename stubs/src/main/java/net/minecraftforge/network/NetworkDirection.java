// Stand-in for net.minecraftforge.network.NetworkDirection (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.network;

import net.minecraftforge.fml.LogicalSide;

public enum NetworkDirection {
    PLAY_TO_SERVER(LogicalSide.SERVER), PLAY_TO_CLIENT(LogicalSide.CLIENT);

    private final LogicalSide receptionSide;

    NetworkDirection(LogicalSide receptionSide) {
        this.receptionSide = receptionSide;
    }

    public LogicalSide getReceptionSide() {
        return receptionSide;
    }

    public LogicalSide getOriginationSide() {
        return receptionSide.isServer() ? LogicalSide.CLIENT : LogicalSide.SERVER;
    }
}
