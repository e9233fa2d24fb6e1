/*
 * Defines a network message that carries a fire press or release from a player to the server. The
 * handler drops packets with no sender and queues pressAction on the game thread. pressAction
 * looks at the stack from m_21205_(). If the stack is not in the thip:gun item tag, the fire flag
 * is cleared. Otherwise the flag becomes true for type 0 and false for any other type. setFire
 * changes the stored flag and syncs only when the value differs.
 */
package net.elrenor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Fire {

	private static final int TYPE_PRESS = 0;
	/**
	 * pressAction compares only against TYPE_PRESS, so 1 and any other unknown value all act as a
	 * release.
	 */
	private static final int TYPE_RELEASE = 1;

	private final int type;
	private final int pressedMs;

	public Fire(int type, int pressedMs) {
		this.type = type;
		this.pressedMs = pressedMs;
	}

	public Fire(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedMs = buffer.readInt();
	}

	public static void buffer(Fire message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedMs);
	}

	/**
	 * Any NullPointerException is avoided because a null sender is filtered before pressAction
	 * runs.
	 */
	public static void handler(Fire message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer sender = context.getSender();
			if (sender != null) {
				pressAction(sender, message.type, message.pressedMs);
			}
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player player, int type, int pressedMs) {
		if (player == null) {
			return;
		}

		ItemStack stack = player.m_21205_();

		if (!stack.m_204117_(ItemTags.create(new ResourceLocation("thip:gun")))) {
			// 不再是枪支时强制恢复状态
			setFire(player, false);
			return;
		}

		// 根据type决定状态（0=按下，1=松开）
		setFire(player, type == TYPE_PRESS);
	}

	/**
	 * Returns early when the flag already matches, so repeated press packets while firing cause no
	 * extra syncPlayerVariables calls; a missing capability makes this a no-op.
	 */
	private static void setFire(Player player, boolean fire) {
		player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(capability -> {
			if (capability.fire == fire) {
				return;
			}
			capability.fire = fire;
			capability.syncPlayerVariables(player);
		});
	}
}
