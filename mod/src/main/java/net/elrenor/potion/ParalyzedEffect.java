/*
 * A harmful mob effect with its own translation key. It overrides m_6742_ with an empty body that
 * does not call super, and it returns true from m_6584_ for every duration and amplifier.
 */
package net.elrenor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class ParalyzedEffect extends MobEffect {
	public ParalyzedEffect() {
		super(MobEffectCategory.HARMFUL, -256);
	}

	@Override
	@NotNull
	public String m_19481_() {
		return "effect.thip.paralyzed";
	}

	@Override
	public void m_6742_(@NotNull LivingEntity entity, int amplifier) {
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
