/*
 * Beneficial effect that, while active, marks the entity as slowed in TimerManager and sets its
 * world's time status to 1; when the effect is removed it clears the mark and sets the status back
 * to 0.
 */
package net.elrenor.potion;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.elrenor.utils.TimerManager;

public class AxelEffect extends MobEffect
{
    public AxelEffect()
    {
        super(MobEffectCategory.BENEFICIAL, 0x232323);
    }

    @Override
    public List<ItemStack> getCurativeItems()
    {
        // An empty list means no curative item ends the effect early.
        return List.of();
    }

    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // Runs as the effect is applied, alongside the attribute setup step.
        TimerManager.setSlow(entity, true);
        TimerManager.setTimeStatus(entity.m_9236_(),1);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        TimerManager.setSlow(entity, false);
        TimerManager.setTimeStatus(entity.m_9236_(),0);
    }

}
