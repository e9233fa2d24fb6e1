/*
 * Carries a light-tunnel scene request to the client: a duration in ticks, a target entity id, a
 * scene type and whether to play a rise animation. The server builds it with one of three chained
 * constructors, encode writes the four fields in order, and the buffer constructor reads them back
 * in that same order. On the client, handler checks a config switch, starts
 * LightTunnelEffectController and, when the target is a player, starts the matching rise
 * animation.
 */
package net.elrenor.network.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.client.SetupAnimations;
import net.elrenor.configuration.THIPClientConfig;

public class LightTunnelEffectPacket {
    private final int durationTicks;
    private final int targetEntityId;
    private final LightTunnelEffectController.SceneType sceneType;
    private final boolean playAnimation;

    /**
     * With no target given, -1 is used as the entity id.
     */
    public LightTunnelEffectPacket(int durationTicks) {
        this(durationTicks, -1);
    }

    public LightTunnelEffectPacket(int durationTicks, int targetEntityId) {
        this(durationTicks, targetEntityId, LightTunnelEffectController.SceneType.ULTRAMAN, true);
    }

    public LightTunnelEffectPacket(int durationTicks, int targetEntityId, LightTunnelEffectController.SceneType sceneType,
                                   boolean playAnimation) {
        this.durationTicks = durationTicks;
        this.targetEntityId = targetEntityId;
        // A null scene type becomes ULTRAMAN, so encode never has to write a null enum.
        this.sceneType = sceneType == null ? LightTunnelEffectController.SceneType.ULTRAMAN : sceneType;
        this.playAnimation = playAnimation;
    }

    public LightTunnelEffectPacket(FriendlyByteBuf buf) {
        this.durationTicks = buf.m_130242_();
        this.targetEntityId = buf.m_130242_();
        // If the buffer ends after the two varints, the scene type defaults to ULTRAMAN and the
        // animation flag to true, so payloads holding only duration and target still decode.
        this.sceneType = buf.readableBytes() > 0 ? readSceneType(buf) : LightTunnelEffectController.SceneType.ULTRAMAN;
        this.playAnimation = buf.readableBytes() > 0 ? buf.readBoolean() : true;
    }

    public static void encode(LightTunnelEffectPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.durationTicks);
        buf.m_130130_(msg.targetEntityId);
        buf.m_130068_(msg.sceneType);
        buf.writeBoolean(msg.playAnimation);
    }

    public static void handler(LightTunnelEffectPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            // When the client config switch is off, neither the effect nor the animation starts.
            if (!THIPClientConfig.ULTRAMAN_RISE.get()) {
                return;
            }

            LightTunnelEffectController.startForTicks(msg.durationTicks, msg.targetEntityId, msg.sceneType);
            // The world check guards the entity lookup; an id that finds no entity, or finds a
            // non-player, skips only the animation, since the tunnel effect has already started.
            if (msg.playAnimation && Minecraft.m_91087_().f_91073_ != null) {
                Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(msg.targetEntityId);
                if (entity instanceof Player player) {
                    // ULTRAMAN_JACK plays "jack_rise"; every other scene type plays
                    // "ultraman_rise".
                    String animation = msg.sceneType == LightTunnelEffectController.SceneType.ULTRAMAN_JACK
                            ? "jack_rise" : "ultraman_rise";
                    SetupAnimations.setPlayAnimationClientside(player, animation, true);
                }
            }
        });
        ctx.setPacketHandled(true);
    }

    private static LightTunnelEffectController.SceneType readSceneType(FriendlyByteBuf buf) {
        try {
            // An ordinal outside the enum or a truncated buffer throws one of the caught
            // exceptions, and the scene falls back to ULTRAMAN instead of failing the whole
            // packet.
            return buf.m_130066_(LightTunnelEffectController.SceneType.class);
        } catch (IndexOutOfBoundsException | IllegalArgumentException ignored) {
            return LightTunnelEffectController.SceneType.ULTRAMAN;
        }
    }
}
