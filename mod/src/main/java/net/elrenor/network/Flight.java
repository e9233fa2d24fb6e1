/*
 * Defines a network message that turns a player's flight on and off with a double tap of a key.
 * Only players whose invisible variable is true are affected. On type 0 the time of each press and
 * a running tap count are stored in the player's persistent data. A press within
 * DOUBLE_CLICK_THRESHOLD of the one before sets flight when four state checks pass, and may also
 * set teo_trail_flight. Type 1 clears flight, calls m_36321_() and resets teo_trail_flight and
 * flight_time.
 */
package net.elrenor.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.init.THIPModItems;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Flight {

	/**
	 * In milliseconds, compared with <=, so a gap of exactly 350 ms still counts as a rapid tap.
	 */
	private static final long DOUBLE_CLICK_THRESHOLD = 350;
	private static final long lastPressTime = 0L;

	int type, pressedms;

	public Flight(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public Flight(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(Flight message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(Flight message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// A missing capability yields a fresh PlayerVariables instead of null, so the code below
		// still runs on that detached object.
		THIPModVariables.PlayerVariables capability = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
		final boolean invisible = capability.invisible;
		CompoundTag tag = player.getPersistentData();
		long currentTime = System.currentTimeMillis();

		if (invisible) {
			if (type == 0) {
				// Example with presses at 1000, 1200 and 1500 ms. The second press has interval
				// 200, giving tapCount 2; the third has 300, giving 3. A fourth at 2000 has 500,
				// so the count resets to 1.
				long lastPressTime = tag.m_128454_("last_flight_key_press");
				long interval = currentTime - lastPressTime;
				int tapCount = interval <= DOUBLE_CLICK_THRESHOLD ? tag.m_128451_("flight_key_tap_count") + 1 : 1;

				// The stamp and count are saved on every press, even one that starts no flight, so
				// each press becomes the reference for the next.
				tag.m_128356_("last_flight_key_press", currentTime);
				tag.m_128405_("flight_key_tap_count", tapCount);

				// Flight starts only on a rapid tap when m_20069_(), m_20159_() and m_20096_() are
				// all false and the abilities field f_35935_ is false. Each qualifying tap resets
				// flight_time to 0 and recomputes the trail flag.
				if (interval <= DOUBLE_CLICK_THRESHOLD && !player.m_20069_() && !player.m_20159_() && !player.m_20096_() && !player.m_150110_().f_35935_) {
					// A triple tap with the Teo helmet starts trail flight
					boolean teoTrailFlight = player.m_6844_(EquipmentSlot.HEAD).m_150930_(THIPModItems.ULTRAMAN_TEO_HELMET.get()) && tapCount >= 3;
					capability.flight = true;
					capability.syncPlayerVariables(player);
					player.getPersistentData().m_128379_("teo_trail_flight", teoTrailFlight);
					player.getPersistentData().m_128347_("flight_time", 0);
				}
			}

			// This check is separate from the type 0 branch and is also reached only while
			// invisible is true.
			if (type == 1) {
				capability.flight = false;
				capability.syncPlayerVariables(player);
				player.m_36321_();
				player.getPersistentData().m_128379_("teo_trail_flight", false);
				player.getPersistentData().m_128347_("flight_time", 0);
			}

		}

	}
}
