/*
 * Defines a network message of two ints, type and pressedms, that lets a player open the BFS menu.
 * buffer() writes the two ints and the FriendlyByteBuf constructor reads them back in the same
 * order. handler() queues pressAction on the game thread with the sending player. For type 0, and
 * only when the player's invisible variable is true, pressAction opens a menu titled "BFS" at the
 * player's block position.
 */
package net.elrenor.network;

import io.netty.buffer.Unpooled;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.world.inventory.BFSMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BFS {
	/**
	 * type picks the action and only 0 does anything; pressedms is sent over the wire but
	 * pressAction never reads it.
	 */
	int type, pressedms;

	public BFS(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads in the order buffer() writes, type then pressedms, 4 bytes each, so a message is 8
	 * bytes; swapping the two reads would swap the fields.
	 */
	public BFS(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(BFS message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(BFS message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The work runs later on the game thread; if getSender() returns null, requireNonNull
			// throws a NullPointerException inside the queued task.
			pressAction(Objects.requireNonNull(context.getSender()), message.type);
		});
		// The packet is marked handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type) {
		if (entity instanceof ServerPlayer player) {
			BlockPos pos = player.m_20183_();
			LevelAccessor world = player.m_9236_();
			if (!world.m_46805_(pos))
				return;
			// If the capability is absent, orElse(false) applies, so no menu opens.
			var invisible = (boolean) player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).map(capability -> capability.invisible).orElse(false);
			if (type == 0) {
				if (invisible) {
					// NetworkHooks.openScreen also sends pos to the client as the menu's extra
					// data, and m_7208_ puts the same pos into the buffer it gives BFSMenu on the
					// server, so both sides build the menu from one position.
					NetworkHooks.openScreen(player, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("BFS");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new BFSMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
						}
					}, pos);
				}
			}
		}
	}
}
