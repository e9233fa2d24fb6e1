/*
 * Adjusts incoming damage on living entities. Any entity for which LightTunnelStatus.isActive is
 * true has both its attack and hurt events canceled. For players, damage not of the excluded
 * source type first goes through the guard handler and then the helmet's damageReduction
 * multiplier. The helmet's damageLimit cap is applied last to every damage type, so it bounds
 * whatever the earlier steps produced. Guard state lives in the player-variables capability, and
 * the guard cooldown tick lives in the player's persistent data.
 */
package net.elrenor.events;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber
public class DamageReduction {
	@SubscribeEvent
	public static void onLivingAttackEvent(LivingAttackEvent event) {
		if(LightTunnelStatus.isActive(event.getEntity())) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onLivingHurtEvent(LivingHurtEvent event) {
		LivingEntity target = event.getEntity();

		if(LightTunnelStatus.isActive(target)) {
			event.setCanceled(true);
			// The amount is zeroed as well as the event canceled, so anything that reads the
			// amount later sees no damage.
			event.setAmount(0);
			return;
		}
		if (target instanceof Player) {
			ItemStack helmet = ((Player) target).m_6844_(EquipmentSlot.HEAD);
			if (!event.getSource().m_276093_(DamageTypes.f_268724_)) {
				// Falls back to a new default PlayerVariables when the capability is absent, so
				// the guard logic still runs.
				THIPModVariables.PlayerVariables vars = ((Player) target).getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
				handlePlayerGuard((Player) target, vars, event, target);
				// The multipliers stack in order. For example, 20 damage cut by a guard to 2, with
				// a reduction of 0.5, becomes 1.
				applyDamageReduction(helmet, event);
			}
			applyDamageLimit(helmet, event);
		}
	}

	/**
	 * A missing key reads as 0, and any limit of 0 or less disables the cap. For example, a limit
	 * of 8 against 20 incoming sets the damage to 8.
	 */
	private static void applyDamageLimit( ItemStack helmet, LivingHurtEvent event ) {
		if ((helmet.m_41619_() || !helmet.m_41782_()))
			return;

		double damageLimit = helmet.m_41783_().m_128459_("damageLimit");

		if (damageLimit > 0 && event.getAmount() > damageLimit) {
			event.setAmount((float) damageLimit);
		}

	}

	/**
	 * damageReduction is a multiplier, not a subtraction. A value of 0.25 keeps a quarter of the
	 * damage, and a value above 1 raises it.
	 */
	private static void applyDamageReduction( ItemStack helmet, LivingHurtEvent event ) {
		if (helmet.m_41619_() || !helmet.m_41782_()) return;
		CompoundTag tag = helmet.m_41783_();
		if (!tag.m_128441_("damageReduction")) return;
		double reduction = tag.m_128459_("damageReduction");
		event.setAmount(event.getAmount() * (float) reduction);
	}



	/**
	 * Acts only when guard is on and either invisible flag is set. With points left, at most one
	 * hit per 10 ticks spends a point, is cut to 10% and repels the attacker. Hits inside that
	 * window pass unchanged and cost nothing. With no points left, the next hit breaks the guard:
	 * the flag is cleared, the damage doubles and the player is debuffed.
	 */
	public static void handlePlayerGuard(Player player, THIPModVariables.PlayerVariables vars, LivingHurtEvent event, Entity entity) {
		boolean guard = vars.guard;
		boolean invisible = vars.invisible || vars.invisible_rider;

		if (guard && invisible) {
			if (vars.guard_value > 0) {
				CompoundTag persistentNBT = player.getPersistentData();
				long currentTick = player.m_9236_().m_46467_();
				// The default of -100 makes the first guarded hit always pass the 10-tick check.
				long lastReduceTick = persistentNBT.m_128441_("lastGuardTick") ? persistentNBT.m_128454_("lastGuardTick") : -100;

				// For example, a guarded hit at tick 100 makes a hit at tick 105 unreduced; a hit
				// at tick 110 spends another point.
				if (currentTick - lastReduceTick >= 10) {
					vars.guard_value -= 1;
					vars.syncPlayerVariables(player);
					persistentNBT.m_128356_("lastGuardTick", currentTick);

					if (!player.m_9236_().m_5776_()) {
						Component message = Component.m_237110_("guard_value", (int) vars.guard_value);
						player.m_5661_(message, true);
					}

					if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
						// The vector points from the guarding entity to the attacker, so the
						// attacker's motion is set away from it, scaled by 1.2 horizontally with a
						// fixed 0.3 upward.
						Vec3 direction = attacker.m_20182_().m_82546_(entity.m_20182_()).m_82541_();
						attacker.m_20334_(direction.f_82479_ * 1.2, 0.3, direction.f_82481_ * 1.2);
						attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 4));
					}

					player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0F, 1.0F);
					event.setAmount(event.getAmount() * 0.1F);
				}

			} else {
				// Turning guard off means later hits skip all guard logic until guard is true
				// again.
				vars.guard = false;
				vars.syncPlayerVariables(player);

				Entity attacker = event.getSource().m_7639_();
				if (attacker instanceof LivingEntity) {
					Vec3 knockbackDir = player.m_20182_().m_82546_(attacker.m_20182_()).m_82541_();
					player.m_20334_(knockbackDir.f_82479_ * 1.5, 0.5, knockbackDir.f_82481_ * 1.5);
					player.f_19864_ = true;
				}

				if (!player.m_9236_().m_5776_()) {
					player.m_5661_(Component.m_237115_("guard_break"), true);
				}

				// Doubled before the helmet multiplier and the cap: 10 becomes 20, then
				// damageReduction and damageLimit apply.
				event.setAmount(event.getAmount() * 2);

				player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 4));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));

				player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12347_, SoundSource.PLAYERS, 1.0F, 1.0F);
			}
		}
	}

	/**
	 * Returns true only if some main-hand modifier under the looked-up attribute has a positive
	 * amount; an empty set or only zero or negative amounts give false.
	 */
	private static boolean hasAttackDamage(ItemStack stack) {
		Multimap<Attribute, AttributeModifier> modifiers = stack.m_41638_(EquipmentSlot.MAINHAND);

		for (AttributeModifier modifier : modifiers.get(Attributes.f_22281_)) {
			if (modifier.m_22218_() > 0) return true;
		}

		return false;
	}
}
