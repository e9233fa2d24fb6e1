/*
 * A harmful mob effect that overrides only its translation key and returns true from m_6584_. It
 * adds no per-tick behaviour of its own.
 */
package net.elrenor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

import org.jetbrains.annotations.NotNull;

public class BurningEffect extends MobEffect {
	public BurningEffect() {
		super(MobEffectCategory.HARMFUL, -65536);
	}

	@Override
	@NotNull
	public String m_19481_() {
		return "effect.thip.burning";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
