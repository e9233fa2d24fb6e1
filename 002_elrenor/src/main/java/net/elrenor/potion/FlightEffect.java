/*
 * A beneficial mob effect that, for server-side players only, sets or clears the f_35936_ and
 * f_35935_ flags on m_150110_ according to the flight field of the THIPModVariables capability.
 * When flight is already true, m_6385_ only stores a thipfly marker in persistent data, and
 * m_6742_ consumes that marker once flight turns false. m_6386_ clears both flags unless m_7500_
 * holds.
 */
package net.elrenor.potion;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.elrenor.init.THIPModVariables;

public class FlightEffect extends MobEffect {
	public FlightEffect() {
		// The second argument is the effect's colour as a packed int.
		super(MobEffectCategory.BENEFICIAL, -6684673);
	}

	@Override
	public String m_19481_() {
		return "key.thip.flight";
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// Non-player and client-side entities are ignored, and ifPresent skips any player without
		// the capability.
		if (entity instanceof ServerPlayer player) {
			entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(value -> {
				THIPModVariables.PlayerVariables vars = value;
				if (vars.flight == false) {
					player.m_150110_().f_35936_ = true;
					player.m_150110_().f_35935_ = true;
					player.m_6885_();
				} else {
					player.getPersistentData().m_128379_("thipfly", true);
				}
			});
		}
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		if (entity instanceof ServerPlayer player) {
			entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(value -> {
				THIPModVariables.PlayerVariables vars = value;
				if (player.getPersistentData().m_128471_("thipfly")) {
					if (vars.flight == false) {
						player.m_150110_().f_35936_ = true;
						player.m_150110_().f_35935_ = true;
						player.m_6885_();
						player.getPersistentData().m_128379_("thipfly", false);
					}
				} else {
					// Without the marker, only f_35936_ is restored, and m_6885_ is called only
					// when that flag actually changed.
					if (!player.m_150110_().f_35936_) {
						player.m_150110_().f_35936_ = true;
						player.m_6885_();
					}
				}
			});
		}
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		if (entity instanceof ServerPlayer player) {
			if (!player.m_7500_()) {
				player.m_150110_().f_35936_ = false;
				player.m_150110_().f_35935_ = false;
				player.m_6885_();
			}
		}
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
