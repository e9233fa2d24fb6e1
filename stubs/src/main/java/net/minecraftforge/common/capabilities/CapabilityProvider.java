// Stand-in for net.minecraftforge.common.capabilities.CapabilityProvider (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Base of objects that carry capabilities attached through AttachCapabilitiesEvent<B>. */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    /** The base class is the type argument given where a class extends CapabilityProvider<B>. */
    @SuppressWarnings("unchecked")
    protected CapabilityProvider() {
        Class<?> c = getClass();
        while (c.getSuperclass() != CapabilityProvider.class) c = c.getSuperclass();
        java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        this.baseClass = (Class<B>) (arg instanceof java.lang.reflect.ParameterizedType p ? p.getRawType() : arg);
    }

    /** Posts AttachCapabilitiesEvent on the game bus and keeps what its listeners attached. */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps.putAll(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider provider : caps.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** The attached providers by key (for saving and for the host's state view). */
    public Map<ResourceLocation, ICapabilityProvider> getAttachedCapabilities() {
        return java.util.Collections.unmodifiableMap(caps);
    }

    /** The tags of the attached providers that save themselves, each under its key (saved as ForgeCaps); null when none does. */
    @Nullable
    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((id, cap) -> {
            if (cap instanceof INBTSerializable<?> saved) tag.m_128365_(id.toString(), saved.serializeNBT());
        });
        return tag.isEmpty() ? null : tag;
    }

    /** Gives each attached provider that saves itself the tag kept under its key. */
    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundTag tag) {
        caps.forEach((id, cap) -> {
            if (cap instanceof INBTSerializable<?> saved && tag.m_128441_(id.toString())) ((INBTSerializable<Tag>) saved).deserializeNBT(tag.get(id.toString()));
        });
    }

    public void invalidateCaps() {
        valid = false;
    }

    public void reviveCaps() {
        valid = true;
    }
}
