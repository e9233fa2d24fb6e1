/*
 * Defines a network message that triggers a combination skill. The sender's two ints, type and
 * pressedms, are written and read in that order. handler() queues pressAction on the game thread.
 * For type 0, pressAction goes on only if the player is non-null, world.m_5776_() is false,
 * m_46805_ accepts the player's position and the level's m_6907_() list has at least two entries.
 * It then reads the player variables and the head and feet equipment and hands them to three skill
 * classes in a fixed order. setPlayerCombinationSkill stores a new combination_skill value and
 * calls syncPlayerVariables.
 */
package net.elrenor.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.skill.ultraman.UltramanSkill;
import net.elrenor.skill.ultraman.UltrasevenSkill;
import net.elrenor.skill.ultraman.UtramanJackSkill;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CombinationSkill {
	int type;
	int pressedms;

	public CombinationSkill(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public CombinationSkill(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CombinationSkill message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CombinationSkill message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// getSender() may return null here; pressAction checks for it instead of throwing.
			pressAction(context.getSender(), message.type, message.pressedms);
		});

		context.setPacketHandled(true);
	}

	public static void pressAction(Player player, int type, int pressedms) {
		if (player == null)
			return;
		Level world = player.m_9236_();

		// When world.m_5776_() is true, the method returns before any skill code runs.
		if (world.m_5776_())
			return;

		if (type == 0) {
			// Needs at least two players in the level
			if (world.m_46805_(player.m_20183_()) && player.m_9236_().m_6907_().size() >= 2) {
				// If the player has no PLAYER_VARIABLES_CAPABILITY, ifPresent skips the whole
				// block.
				player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// combination_skill is a double, and the cast drops the fraction toward zero,
					// e.g. 2.9 becomes 2 and -0.7 becomes 0.
					int enhancedSkill = (int) capability.combination_skill;
					ItemStack helment = player.m_6844_(EquipmentSlot.HEAD);
					// When m_41619_() is true the skills get a fresh, detached CompoundTag, so
					// they never receive null, and writes to it do not land on the stack.
					// Otherwise they get the stack's own tag from m_41784_().
					CompoundTag helmentNBT = helment.m_41619_() ? new CompoundTag() : helment.m_41784_();
					ItemStack shoes = player.m_6844_(EquipmentSlot.FEET);
					CompoundTag shoesNBT = shoes.m_41619_() ? new CompoundTag() : shoes.m_41784_();
					// The three classes are called in this order with the same arguments.
					UltramanSkill.combinationSkill(world, player, capability.switch_skill, enhancedSkill, capability.energy, helment, helmentNBT, shoesNBT);
					UltrasevenSkill.combinationSkill(world, player, capability.switch_skill, enhancedSkill, capability.energy, helment, helmentNBT, shoesNBT);
					UtramanJackSkill.combinationSkill(world, player, capability.switch_skill, enhancedSkill, capability.energy, helment, helmentNBT, shoesNBT);
				});
			}
		}
	}

	/**
	 * Does nothing when the capability is absent; otherwise it stores the value and then calls
	 * syncPlayerVariables.
	 */
	public static void setPlayerCombinationSkill(Player player, double combination_skill) {
		player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.combination_skill = combination_skill;
			capability.syncPlayerVariables(player);
		});
	}
}
