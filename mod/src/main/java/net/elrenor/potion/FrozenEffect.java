/*
 * Harmful effect that pins the entity every tick: horizontal motion is cancelled, it is snapped to
 * the centre of its block column, and it takes damage once every 20 ticks. Once health is 2 or
 * less, or the entity is on fire, fire is cleared and the effect removes itself.
 */
package net.elrenor.potion;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FrozenEffect extends MobEffect
{
    private static final List<ItemStack> CURATIVES = List.of(new ItemStack(Items.f_42747_));

    public FrozenEffect()
    {
        super(MobEffectCategory.HARMFUL, 0xE3FDFF);
    }

    @Override
    public List<ItemStack> getCurativeItems()
    {
        return CURATIVES;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier)
    {
        // Low health ends the effect instead of letting further damage kill the entity, and
        // burning counts as thawing.
        if (!(entity.m_21223_() <= 2) && !entity.m_6060_())
        {
            // Vertical motion is kept, so the entity can still fall.
            entity.m_20334_(0, entity.m_20184_().f_82480_, 0);
            // Example: x 3.7 and z -1.2 snap to 3.5 and -1.5, since floor rounds negatives down
            // too.
            entity.m_6034_(Mth.m_14107_(entity.m_20185_()) + .5, entity.m_20186_(), Mth.m_14107_(entity.m_20189_()) + .5);
            if (entity.f_19797_ % 20 == 0)
            {
                // Amplifier 0 deals 2 to players and 5 to others; amplifier 1 deals 4 and 10.
                float damage = entity instanceof Player ? 2 * (amplifier + 1) : 5 * (amplifier + 1);


                DamageSource freezeSource = new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_));

                entity.m_6469_(freezeSource, damage);
            }
        }
        else
        {
            entity.m_20095_();
            entity.m_21195_(this);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        // Returning true makes the tick method run on every tick the effect lasts.
        return true;
    }
}
