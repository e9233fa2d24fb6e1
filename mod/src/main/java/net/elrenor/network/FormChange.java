package net.elrenor.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.init.THIPModSounds;

/**
 * Key packet for form change. A press while transformed moves the chestplate's "SkinForm" on to
 * the next form and plays the form change sound; a release does nothing.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FormChange {
	int type;
	int pressedms;

	public FormChange(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public FormChange(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(FormChange message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(FormChange message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player player, int type, int pressedms) {
		if (player == null || type != 0)
			return;
		Level world = player.m_9236_();
		// Only the server changes the form; the chestplate reaches the client with the slot sync.
		if (world.m_5776_() || !world.m_46805_(player.m_20183_()))
			return;
		boolean invisible = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(capability -> capability.invisible).orElse(false);
		ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
		if (!invisible || chest.m_41619_())
			return;

		// Each armour clamps SkinForm every tick to the forms its level allows. "FormChangeTarget"
		// keeps the form asked for last; when the armour has clamped it back, the forms start
		// again from 0.
		CompoundTag tag = chest.m_41784_();
		double form = tag.m_128459_("SkinForm");
		boolean refused = tag.m_128441_("FormChangeTarget") && tag.m_128459_("FormChangeTarget") != form;
		double next = refused ? 0 : form + 1;
		tag.m_128347_("SkinForm", next);
		tag.m_128347_("FormChangeTarget", next);
		world.m_5594_(null, player.m_20183_(), THIPModSounds.TIGA_FORM_CHANGE.get(), SoundSource.PLAYERS, 1, 1);
	}
}
