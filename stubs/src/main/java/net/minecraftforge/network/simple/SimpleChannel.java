// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Each message sent is encoded into a FriendlyByteBuf, decoded again, and handed to its handler at once,
 * on the other side of the one process: sendToServer runs the handler with the player that the one client plays
 * as sender; send (server to client) runs it once for that client, with no sender, when its player is among the
 * target's players.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    private final Map<Integer, Class<?>> indices = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /** The direction is not checked: each send method decides which side handles the message. */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index);
    }

    public <M> void sendToServer(M message) {
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, clientPlayer()));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer client = clientPlayer();
        if (client == null || reaches(target, client)) deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    /** The online player that the one client plays (the first online player when no client is linked to one). */
    private static ServerPlayer clientPlayer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer first = null;
        if (server != null) for (ServerPlayer p : server.m_6846_().m_11314_()) {
            if (p.f_8906_.client != null) return p;
            if (first == null) first = p;
        }
        return first;
    }

    /** Whether the target's players include this one (a player tracks every entity of its level). */
    private static boolean reaches(PacketDistributor.PacketTarget target, ServerPlayer player) {
        Object to = target.getTarget();
        String kind = target.getDistributor().toString();
        return switch (kind) {
            case "player" -> to == player;
            case "dimension" -> player.m_9236_().m_46472_().equals(to);
            case "tracking_entity" -> to != player && ((Entity) to).m_9236_() == player.m_9236_();
            case "tracking_entity_and_self" -> ((Entity) to).m_9236_() == player.m_9236_();
            default -> true;
        };
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder().accept(message, buf);
        M received = m.decoder().apply(buf);
        m.consumer().accept(received, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int index) {
            this.channel = channel;
            this.type = type;
            this.index = index;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler runs on the main thread; here that is the only thread. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            if (encoder == null || decoder == null || consumer == null) throw new IllegalStateException("Message " + type.getName() + " lacks encoder, decoder or consumer");
            if (channel.indices.containsKey(index)) throw new IllegalArgumentException("Index " + index + " already used by " + channel.indices.get(index).getName());
            channel.indices.put(index, type);
            channel.messages.put(type, new Message<>(encoder, decoder, consumer));
        }
    }
}
