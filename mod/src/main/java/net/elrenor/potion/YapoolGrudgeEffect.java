/*
 * Harmful effect that lasts only while the entity is in the thip:extradimension dimension. Each
 * tick it compares the entity's current dimension with that key and removes itself on the first
 * mismatch. No curative items are listed, so leaving the dimension or running out of time are the
 * ways it ends.
 */
package net.elrenor.potion;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * 雅普仇恨效果
 * 离开额外维度时自动移除
 */
public class YapoolGrudgeEffect extends MobEffect {
    /**
     * Key made from namespace "thip" and path "extradimension" in the dimension registry; the
     * equality check compares both parts.
     */
    private static final ResourceKey<Level> EXTRA_DIM = ResourceKey.m_135785_(
            Registries.f_256858_, new ResourceLocation("thip", "extradimension")
    );

    public YapoolGrudgeEffect() {
        super(MobEffectCategory.HARMFUL, 0xA717B9);
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().m_46472_().equals(EXTRA_DIM)) {
            entity.m_21195_(this);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True makes the dimension check run every tick, so removal happens on the first tick
        // spent outside.
        return true;
    }
}
