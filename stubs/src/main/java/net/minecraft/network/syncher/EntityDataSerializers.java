// Stand-in for net.minecraft.network.syncher.EntityDataSerializers (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** The value types the mod's synced entity fields use. */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = of(Byte.class);
    public static final EntityDataSerializer<Integer> f_135028_ = of(Integer.class);
    public static final EntityDataSerializer<Float> f_135029_ = of(Float.class);
    public static final EntityDataSerializer<String> f_135030_ = of(String.class);
    public static final EntityDataSerializer<ItemStack> f_135033_ = of(ItemStack.class);
    public static final EntityDataSerializer<Boolean> f_135035_ = of(Boolean.class);
    public static final EntityDataSerializer<CompoundTag> f_135042_ = of(CompoundTag.class);

    private static <T> EntityDataSerializer<T> of(Class<T> type) { return () -> type; }
}
