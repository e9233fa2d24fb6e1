/*
 * Tells the client to play music from a URL on a given entity for a number of seconds. encode
 * writes entity id, URL and duration in that order, the buffer constructor reads them in the same
 * order, and handler looks the entity up in the client world and hands the data to
 * ClientNetworkMusic.
 */
package net.elrenor.network.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.client.audio.ClientNetworkMusic;

public class PlayEntityNetworkMusicPacket {
    private final int entityId;
    private final String url;
    private final int durationSeconds;

    public PlayEntityNetworkMusicPacket(int entityId, String url, int durationSeconds) {
        this.entityId = entityId;
        this.url = url;
        this.durationSeconds = durationSeconds;
    }

    public PlayEntityNetworkMusicPacket(FriendlyByteBuf buf) {
        this.entityId = buf.m_130242_();
        // The URL is capped at 2048 characters on both read and write, so a longer string fails to
        // encode or decode.
        this.url = buf.m_130136_(2048);
        this.durationSeconds = buf.m_130242_();
    }

    public static void encode(PlayEntityNetworkMusicPacket message, FriendlyByteBuf buf) {
        buf.m_130130_(message.entityId);
        buf.m_130072_(message.url, 2048);
        buf.m_130130_(message.durationSeconds);
    }

    public static void handler(PlayEntityNetworkMusicPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            // With no client world there is nothing to look the entity up in, so the request is
            // dropped; an id matching no entity is also ignored.
            if (minecraft.f_91073_ == null) {
                return;
            }
            Entity entity = minecraft.f_91073_.m_6815_(message.entityId);
            if (entity != null) {
                ClientNetworkMusic.playOnEntity(entity, message.url, message.durationSeconds);
            }
        });
        context.setPacketHandled(true);
    }
}
