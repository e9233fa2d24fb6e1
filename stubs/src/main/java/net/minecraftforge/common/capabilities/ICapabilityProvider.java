// Stand-in for net.minecraftforge.common.capabilities.ICapabilityProvider (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
    <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side);

    default <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return getCapability(cap, null);
    }
}
