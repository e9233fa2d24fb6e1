// Stand-in for net.minecraftforge.common.util.INBTSerializable (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
