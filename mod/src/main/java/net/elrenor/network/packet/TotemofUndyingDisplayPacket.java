/*
 * Sends an item stack to the client, where handler plays the game renderer's item-activation
 * display with that stack whenever a local player exists.
 */
package net.elrenor.network.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class TotemofUndyingDisplayPacket {
    private final ItemStack stack;
    public TotemofUndyingDisplayPacket(ItemStack stack) {
        this.stack = stack;
    }

    public TotemofUndyingDisplayPacket(FriendlyByteBuf buf) {
        // The stack round-trips through the buffer's item-stack format, matching what encode
        // writes.
        this.stack=buf.m_130267_();
    }

    public static void encode(TotemofUndyingDisplayPacket msg, FriendlyByteBuf buf) {
        buf.m_130055_(msg.stack);
    }

    public static void handler(TotemofUndyingDisplayPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            Minecraft mc=Minecraft.m_91087_();
            // Without a local player the display is skipped and the packet is still marked
            // handled.
            if(mc.f_91074_!=null){
                mc.f_91063_.m_109113_(msg.stack);
            }
        });
        ctx.setPacketHandled(true);
    }

}
