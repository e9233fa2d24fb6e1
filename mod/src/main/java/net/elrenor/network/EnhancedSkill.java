/*
 * Defines a network message that fires an enhanced skill. Its two ints, type and pressedms, are
 * written by buffer() and read back by the buffer constructor in that order. handler() queues
 * pressAction on the game thread with the sender. pressAction checks the position with m_46805_,
 * loads the player variables and the tags of the head and feet equipment, and for type 0 passes
 * them with enhanced_skill, switch_skill and energy to three skill classes in turn.
 * setPlayerEnhancedSkill writes a new enhanced_skill value and calls syncPlayerVariables.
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
public class EnhancedSkill {
	int type;
	int pressedms;

	public EnhancedSkill(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public EnhancedSkill(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(EnhancedSkill message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(EnhancedSkill message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// pressAction does not check for a null sender, so it needs getSender() to return a
			// player.
			pressAction(context.getSender(), message.type, message.pressedms);
		});

		context.setPacketHandled(true);
	}

	/**
	 * Does nothing when the capability is absent; otherwise it stores the value and then calls
	 * syncPlayerVariables.
	 */
	public static void setPlayerEnhancedSkill(Player player, double enhanced_skill) {
		player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.enhanced_skill = enhanced_skill;
			capability.syncPlayerVariables(player);
		});
	}

	/**
	 * Precondition: player must be non-null, since m_9236_() is called on it before any check.
	 */
	public static void pressAction(Player player, int type, int pressedms) {
		Level world = player.m_9236_();

		if (!world.m_46805_(player.m_20183_()))
			return;

		// orElse(null) turns a missing capability into an early return rather than a default
		// object.
		THIPModVariables.PlayerVariables capability = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		if (capability == null)
			return;

		// This double is cast to int at each call, cutting off the fraction, e.g. 1.7 gives 1.
		double enhancedSkill = capability.enhanced_skill;
		ItemStack helment = player.m_6844_(EquipmentSlot.HEAD);
		// An empty stack, by m_41619_(), gets a detached new tag, so skill code never sees null.
		// The tags are built before the type check, so they are built for every type even though
		// only type 0 uses them.
		CompoundTag helmentNBT = helment.m_41619_() ? new CompoundTag() : helment.m_41784_();
		ItemStack shoes = player.m_6844_(EquipmentSlot.FEET);
		CompoundTag shoesNBT = shoes.m_41619_() ? new CompoundTag() : shoes.m_41784_();
		if (type == 0) {
			// All three receive identical arguments and run in this fixed order.
			UltramanSkill.enhancedSkill(world, player, capability.switch_skill, (int) enhancedSkill, capability.energy, helment, helmentNBT, shoesNBT);
			UltrasevenSkill.enhancedSkill(world, player, capability.switch_skill, (int) enhancedSkill, capability.energy, helment, helmentNBT, shoesNBT);
			UtramanJackSkill.enhancedSkill(world, player, capability.switch_skill, (int) enhancedSkill, capability.energy, helment, helmentNBT, shoesNBT);
		}
	}
}
