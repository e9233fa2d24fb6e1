/*
 * Defines a network message that casts a bracelet skill on a right-click key. Two ints, type and
 * pressedms, are written and read in that order, and handler() queues pressAction on the game
 * thread with the sender. pressAction checks the player's position with m_46805_ and loads the
 * player variables. It collects tags from the head, chest and feet equipment, then for type 0
 * passes them with right_skill, switch_skill and energy to UtramanJackSkill.braceletSkill.
 * setPlayerRightSkill writes a new right_skill value and calls syncPlayerVariables.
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
import net.elrenor.skill.ultraman.UtramanJackSkill;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RightClickSkill {
	int type;
	int pressedms;

	public RightClickSkill(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public RightClickSkill(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(RightClickSkill message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(RightClickSkill message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// pressAction has no null check, so this relies on getSender() returning a player.
			pressAction(context.getSender(), message.type, message.pressedms);
		});

		context.setPacketHandled(true);
	}

	/**
	 * Does nothing when the capability is absent; otherwise it stores the value and then calls
	 * syncPlayerVariables.
	 */
	public static void setPlayerRightSkill(Player player, double right_skill) {
		player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.right_skill = right_skill;
			capability.syncPlayerVariables(player);
		});
	}

	/**
	 * Precondition: player must be non-null, since m_9236_() is called on it at once.
	 */
	public static void pressAction(Player player, int type, int pressedms) {
		Level world = player.m_9236_();
		if (!world.m_46805_(player.m_20183_()))
			return;

		// A missing capability gives null and an early return, so braceletSkill is never called
		// with defaults.
		THIPModVariables.PlayerVariables capability = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		if (capability == null)
			return;

		// Cast to int at the call, cutting off the fraction, e.g. 3.6 gives 3.
		double rightSkill = capability.right_skill;
		ItemStack helment = player.m_6844_(EquipmentSlot.HEAD);
		// Each empty slot, by m_41619_(), gets its own detached new tag, so braceletSkill never
		// gets null. Writes to such a tag are not stored on any stack. The tags are built for
		// every type, though only type 0 uses them.
		CompoundTag helmentNBT = helment.m_41619_() ? new CompoundTag() : helment.m_41784_();
		ItemStack clothes = player.m_6844_(EquipmentSlot.CHEST);
		CompoundTag clothesNBT = clothes.m_41619_() ? new CompoundTag() : clothes.m_41784_();
		ItemStack shoes = player.m_6844_(EquipmentSlot.FEET);
		CompoundTag shoesNBT = shoes.m_41619_() ? new CompoundTag() : shoes.m_41784_();
		if (type == 0) {
			UtramanJackSkill.braceletSkill(world, player, capability.switch_skill, (int) rightSkill, capability.energy, helment, helmentNBT, clothesNBT, shoesNBT);
		}
	}
}
