/*
 * Sends a light-tunnel scene request to the client. The request holds a duration, an optional
 * target entity id, a scene type and whether to play a rise animation. The buffer constructor
 * reads the fields in the same order that encode writes them. The handler queues its work and
 * drops the packet when the ULTRAMAN_RISE client setting is off or when the packet targets another
 * entity. Otherwise it starts the controller effect and then picks an animation name from the
 * scene type.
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
    /**
     * A negative id, such as the -1 default from the one-argument constructor, means there is no
     * specific target, and whoever receives the packet runs the effect.
     */
    private final int targetEntityId;
    private final LightTunnelEffectController.SceneType sceneType;
    private final boolean playAnimation;

    public LightTunnelEffectPacket(int durationTicks) {
        this(durationTicks, -1);
    }

    public LightTunnelEffectPacket(int durationTicks, int targetEntityId) {
        this(durationTicks, targetEntityId, LightTunnelEffectController.SceneType.ULTRAMAN, true);
    }

    public LightTunnelEffectPacket(int durationTicks, int targetEntityId,
                                   LightTunnelEffectController.SceneType sceneType, boolean playAnimation) {
        this.durationTicks = durationTicks;
        this.targetEntityId = targetEntityId;
        // A null scene type is replaced here, so encode never writes a null enum.
        this.sceneType = sceneType == null ? LightTunnelEffectController.SceneType.ULTRAMAN : sceneType;
        this.playAnimation = playAnimation;
    }

    public LightTunnelEffectPacket(FriendlyByteBuf buf) {
        this.durationTicks = buf.m_130242_();
        this.targetEntityId = buf.m_130242_();
        // Checking readableBytes lets a payload that ends after the two ints still decode, with
        // the ULTRAMAN scene and the animation turned on as defaults.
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
            if (!THIPClientConfig.ULTRAMAN_RISE.get()) {
                return;
            }

            Minecraft minecraft = Minecraft.m_91087_();
            Player localPlayer = minecraft.f_91074_;
            // With target id 5 and a local player whose id is 7, the handler returns before
            // starting anything. With target -1 this check is skipped.
            if (msg.targetEntityId >= 0
                    && (localPlayer == null || localPlayer.m_19879_() != msg.targetEntityId)) {
                return;
            }

            LightTunnelEffectController.startForTicks(msg.durationTicks, msg.targetEntityId, msg.sceneType);
            // The tunnel effect has already started by this point, so a disabled animation or a
            // missing client level skips only the animation.
            if (!msg.playAnimation || minecraft.f_91073_ == null) {
                return;
            }

            // A non-negative id is looked up in the client level. If the result is not a player,
            // including a null result, no animation plays.
            Entity entity = msg.targetEntityId >= 0 ? minecraft.f_91073_.m_6815_(msg.targetEntityId) : localPlayer;
            if (entity instanceof Player player) {
                String animation;
                if (msg.sceneType == LightTunnelEffectController.SceneType.ULTRAMAN_JACK) {
                    animation = "jack_rise";
                } else if (msg.sceneType == LightTunnelEffectController.SceneType.ULTRAMAN_TEO) {
                    animation = "teo_rise";
                } else {
                    animation = "ultraman_rise";
                }
                SetupAnimations.setPlayAnimationClientside(player, animation, true);
            }
        });
        ctx.setPacketHandled(true);
    }

    private static LightTunnelEffectController.SceneType readSceneType(FriendlyByteBuf buf) {
        try {
            // A malformed enum field falls back to the default scene instead of failing the whole
            // packet.
            return buf.m_130066_(LightTunnelEffectController.SceneType.class);
        } catch (IndexOutOfBoundsException | IllegalArgumentException exception) {
            return LightTunnelEffectController.SceneType.ULTRAMAN;
        }
    }
}
