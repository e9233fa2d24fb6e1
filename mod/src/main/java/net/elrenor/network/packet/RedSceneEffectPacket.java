/*
 * Sends a single duration in ticks to the client, where handler starts RedSceneEffectController
 * for that many ticks.
 */
package net.elrenor.network.packet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.client.RedSceneEffectController;

public class RedSceneEffectPacket {
    private final int durationTicks;

    public RedSceneEffectPacket(int durationTicks) {
        this.durationTicks = durationTicks;
    }

    public RedSceneEffectPacket(FriendlyByteBuf buf) {
        this.durationTicks = buf.m_130242_();
    }

    public static void encode(RedSceneEffectPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.durationTicks);
    }

    public static void handler(RedSceneEffectPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The controller call runs inside enqueueWork so it happens on the main game thread rather
        // than the network thread.
        ctx.enqueueWork(() -> RedSceneEffectController.startForTicks(msg.durationTicks));
        ctx.setPacketHandled(true);
    }
}
