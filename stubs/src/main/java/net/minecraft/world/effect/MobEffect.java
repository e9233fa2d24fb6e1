// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** An effect kind. The base does nothing on its ticks; subclasses give the behaviour. */
public class MobEffect {
    private final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public MobEffectCategory m_19483_() {
        return category;
    }

    /** "effect.<namespace>.<path>" from the registry key. */
    public String m_19481_() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return key == null ? "effect.unregistered" : "effect." + key.m_135827_() + "." + key.m_135815_();
    }

    /** Runs on the ticks for which m_6584_ answers true. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /** Called when the effect starts on an entity. */
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    }

    /** Called when the effect ends or is removed. */
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    }

    /** Items that cure the effect; the stand-in has none. */
    public List<ItemStack> getCurativeItems() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return m_19481_();
    }
}
