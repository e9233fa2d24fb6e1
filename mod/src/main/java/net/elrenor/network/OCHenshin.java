/*
 * Defines a network message that opens the OCHenshin menu for the sending player. type and
 * pressedms are written and read as two ints in that order. handler() queues pressAction on the
 * game thread. For type 0, pressAction opens a menu titled "OCHenshin" at the player's block
 * position when m_46805_ accepts that position, with no check on the player's variables. pressedms
 * is carried but not read.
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
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.world.inventory.OCHenshinMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OCHenshin {
	int type;
	int pressedms;

	public OCHenshin(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * The reads must match buffer(): type first, then pressedms.
	 */
	public OCHenshin(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(OCHenshin message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(OCHenshin message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// A null sender makes requireNonNull throw inside the queued task.
			pressAction(Objects.requireNonNull(context.getSender()), message.type);
		});
		// Marked handled right away, while the menu is opened later on the game thread.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type) {
		// Only a ServerPlayer can have a screen opened through NetworkHooks, so any other Player
		// does nothing.
		if (entity instanceof ServerPlayer player) {
			Level world = player.m_9236_();
			if (!world.m_46805_(player.m_20183_()))
				return;

			if (type == 0) {
				BlockPos pos = player.m_20183_();
				// openScreen sends pos to the client as the menu's extra data. m_7208_ writes the
				// same pos into a new buffer for the server's OCHenshinMenu, so both sides read
				// one position.
				NetworkHooks.openScreen(player, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("OCHenshin");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new OCHenshinMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
					}
				}, pos);
			}
		}
	}
}
