package net.elrenor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect. LivingEntityMixin zeroes the invulnerable time of an entity that has it before
 * each hurt, so every hit lands.
 */
public class GuardBreakEffect extends MobEffect {
    public GuardBreakEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }
}
