// Stand-in for net.minecraftforge.common.capabilities.ForgeCapabilities (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    public static final Capability<IItemHandler> ITEM_HANDLER = CapabilityManager.get(new CapabilityToken<>() {
    });
}
