/*
 * Defines a network message that raises or drops a player's guard. Its two ints, type and
 * pressedms, are serialized in that order, and handler() queues pressAction on the game thread. A
 * type 0 press from a player with invisible or invisible_rider set makes guard true only if
 * guard_value is above 0. A type 1 release clears guard whatever the player's state. Other type
 * values change nothing.
 */
package net.elrenor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Guard {
	int type;
	int pressedms;

	public Guard(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public Guard(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(Guard message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(Guard message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});

		context.setPacketHandled(true);
	}

	public static void pressAction(Player player, int type, int pressedms) {
		if (player == null)
			return;
		Level world = player.m_9236_();
		if (!world.m_46805_(player.m_20183_()))
			return;

		// The fallback PlayerVariables is used only for reading. setGuardForPlayer fetches the
		// capability again through ifPresent, so nothing is written when it is absent.
		THIPModVariables.PlayerVariables capability = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
		boolean invisible = capability.invisible;
		boolean invisibleRider = capability.invisible_rider;
		double guard_value = capability.guard_value;

		boolean isInvisible = invisible || invisibleRider;

		if (type == 0 && isInvisible) {
			// With guard_value 0 or below, a press stores false, so a press with no guard value
			// clears guard instead of setting it.
			setGuardForPlayer(player, guard_value > 0);
		}
		// The release needs neither invisibility nor a position check beyond the one above.
		if (type == 1) {
			setGuardForPlayer(player, false);
		}
	}

	/**
	 * Stores the value and calls syncPlayerVariables on every call, even when guard already holds
	 * that value.
	 */
	private static void setGuardForPlayer(Player player, boolean guard) {
		player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.guard = guard;
			capability.syncPlayerVariables(player);
		});
	}
}
