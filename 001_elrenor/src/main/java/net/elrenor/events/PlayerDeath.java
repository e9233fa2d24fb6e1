/*
 * Handles a player's death by trying rescues that cancel the event and heal the player. The first
 * is a one-time guard from a level-2 Jack helmet, the second a Return of Light transformation from
 * the one-click slot or a fallback, and the third a Zetton story scene. After those checks it
 * removes the FROZEN effect. Unless the Zetton branch returned, it then restores the armor saved
 * in the player variables, choosing the rider variant that leaves the legs slot alone when
 * invisible_rider is set.
 */
package net.elrenor.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.events.deathstory.ZettonStory;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanJackItem;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.TotemofUndyingDisplayPacket;

@Mod.EventBusSubscriber
public class PlayerDeath {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity instanceof Player player) {
			Level level = player.m_9236_();
			THIPModVariables.PlayerVariables _vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
			ItemStack headStack = player.m_6844_(EquipmentSlot.HEAD);

			// A successful guard returns at once and skips Return of Light, the FROZEN removal,
			// Zetton and the armor restore.
			if (tryUseJackLevelTwoDeathGuard(event, player, _vars, headStack)) {
				return;
			}

			ItemStack one_click_item = _vars.one_click_henshin_gui_item.getStackInSlot(0);
			// Revival through Return of Light is tried only when none of the three invisible flags
			// is set.
			if (!_vars.invisible_rider && !_vars.invisible && !_vars.invisible_kaiju) {
				if (!one_click_item.m_41619_() && !player.m_36335_().m_41519_(one_click_item.m_41720_())) {
					if (one_click_item.m_150930_(THIPModItems.RETURN_OF_LIGHT.get())) {
						// Cancels the death and sets health to the maximum. The jackHenshin call
						// is delayed by 5 through the server work queue, and the
						// TotemofUndyingDisplayPacket is sent only to this player.
						event.setCanceled(true);
						player.m_21153_(player.m_21233_());
						THIPMod.queueServerWork(5, () -> ReturnofLightItem.jackHenshin(player, level, one_click_item));
						THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new TotemofUndyingDisplayPacket(one_click_item));
					}
				} else {
					// This branch pairs with the one-click check, so a passing slot item that is
					// not Return of Light never reaches the fallback.
					ItemStack fallbackItem = ReturnofLightItem.getReturnOfLight(player);
					if (!fallbackItem.m_41619_() && !player.m_36335_().m_41519_(fallbackItem.m_41720_())) {
						event.setCanceled(true);
						player.m_21153_(player.m_21233_());
						THIPMod.queueServerWork(5, () -> ReturnofLightItem.jackHenshin(player, level, fallbackItem));
						THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new TotemofUndyingDisplayPacket(fallbackItem));
					}
				}
			}
			//Freeze event
			if (player.m_21023_(THIPModEffects.FROZEN.get())) {
				player.m_21195_(THIPModEffects.FROZEN.get());
			}  
			//Zetton event
			if (headStack.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
				// Searches a box around the player inflated by 30 for a Zetton whose "Story" flag
				// is false and whose special_individual is 1. findFirst takes the first match in
				// list order.
				Zetton zetton = level.m_45976_(Zetton.class, player.m_20191_().m_82400_(30)).stream()
					.filter(z -> !z.getPersistentData().m_128471_("Story") && z.m_20088_().m_135370_(Zetton.special_individual) == 1)
					.findFirst().orElse(null);
				if (zetton != null) {
					event.setCanceled(true);
					// Health is set to a fixed 60, then the Zetton gets layer 1 and a
					// "layer1_timerer" of 60 before ZettonStory.execute runs. Returning here
					// leaves any saved armor unrestored.
					player.m_21153_(60);
					zetton.m_20088_().m_135381_(Zetton.layer, 1);
					zetton.getPersistentData().m_128405_("layer1_timerer", 60);
					ZettonStory.execute(zetton, player);
					return;
				}
			}
			if (!_vars.invisible_rider) {
				restoreSavedArmor(player);
			} else {
				restoreSavedArmorRider(player);
			}
		}
	}

	private static boolean tryUseJackLevelTwoDeathGuard(LivingDeathEvent event, Player player, THIPModVariables.PlayerVariables vars, ItemStack headStack) {
		// The guard needs the server side, the invisible flag and energy above 50; an energy of
		// exactly 50 fails.
		if (vars == null || player.m_9236_().m_5776_() || !vars.invisible || vars.energy <= 50) {
			return false;
		}

		CompoundTag tag = headStack.m_41784_();
		// The used flag is stored in the helmet stack's tag, so the guard is spent for that helmet
		// rather than for the player.
		if (tag.m_128471_("DeathGuardAbilityUsed")) {
			return false;
		}

		// The level must equal 2.0 exactly, so levels 1 and 3 both fail.
		if (!headStack.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get()) || tag.m_128459_("level") != 2.0) {
			return false;
		}

		if (!isWearingJackArmor(player)) {
			return false;
		}

		event.setCanceled(true);
		tag.m_128379_("DeathGuardAbilityUsed", true);
		vars.energy = 0;
		vars.syncPlayerVariables(player);
		// All energy is used up. Health becomes half the maximum but at least 1: a maximum of 20
		// gives 10, and a maximum of 1 gives 1.
		player.m_21153_(Math.max(1.0f, player.m_21233_() * 0.5f));
		return true;
	}

	private static boolean isWearingJackArmor(Player player) {
		// All four armor slots must hold an UltramanJackItem, so any empty or different piece
		// fails the check.
		EquipmentSlot[] slots = new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
		for (EquipmentSlot slot : slots) {
			if (!(player.m_6844_(slot).m_41720_() instanceof UltramanJackItem)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Restore player's stored armor
	 */
	public static void restoreSavedArmor(Player player) {
		player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.ifPresent(capability -> {
				THIPModVariables.PlayerVariables playerVariables = (THIPModVariables.PlayerVariables) capability;
				// Without saved armor nothing changes, so the equipped armor stays as it is.
				if (!playerVariables.has_saved_armor) return;
				
				// Restore stored armor to player
				for (int i = 0; i < Math.min(playerVariables.saved_armor.getSlots(), player.m_150109_().f_35975_.size()); i++) {
					// Directly set the armor slots using the vanilla inventory
					player.m_150109_().f_35975_.set(i, playerVariables.saved_armor.getStackInSlot(i).m_41777_());
					
					// Clear the saved armor
					playerVariables.saved_armor.setStackInSlot(i, ItemStack.f_41583_);
				}
				
				// Flag to false
				playerVariables.has_saved_armor = false;
				// The inventory is marked changed and the cleared variables are synced only after
				// all slots are copied.
				player.m_150109_().m_6596_();
				playerVariables.syncPlayerVariables(player);
			});
	}

	/**
	 * Restore player's stored armor
	 */
	public static void restoreSavedArmorRider(Player player) {
		player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.ifPresent(capability -> {
				THIPModVariables.PlayerVariables playerVariables = (THIPModVariables.PlayerVariables) capability;
				// Without saved armor nothing changes, so the rider's equipped pieces remain.
				if (!playerVariables.has_saved_armor) return;
				
				// Restore stored armor to player
				int slotIndex = 0;
				// Saved slots are used in order for armor indices 0, 2 and 3, keeping the belt at
				// index 1. With four saved slots, saved 0, 1 and 2 go to armor 0, 2 and 3.
				for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
					if (i != 1 && slotIndex < playerVariables.saved_armor.getSlots()) { // Skip legs slot (index 1)
						// Directly set the armor slots using the vanilla inventory
						player.m_150109_().f_35975_.set(i, playerVariables.saved_armor.getStackInSlot(slotIndex).m_41777_());
						
						// Clear the saved armor
						playerVariables.saved_armor.setStackInSlot(slotIndex, ItemStack.f_41583_);
						slotIndex++;
					}
				}
				
				// Clean stored armor
				for (int i = slotIndex; i < playerVariables.saved_armor.getSlots(); i++) {
					// Clears the saved slots that were not used. With four saved slots that is
					// saved slot 3, whose stack is dropped without being equipped.
					playerVariables.saved_armor.setStackInSlot(i, ItemStack.f_41583_);
				}
				
				// Flag to false
				playerVariables.has_saved_armor = false;
				player.m_150109_().m_6596_();
				playerVariables.syncPlayerVariables(player);
			});
	}
}
