/*
 * Plays keyframe animations on players through a per-player ModifierLayer that the animation
 * library creates at client setup under the thip:player_animation id. handlePlayerAnimation is the
 * entry point: one branch sets the animation on a matching player directly, while the ServerLevel
 * branch sends a PlayerAnimatorMessage to each qualifying connection. The message carries the
 * animation key, the target entity id and an override flag. Its handler runs on the receiving
 * client, looks up the layer by the same id and starts the animation. Both paths skip quietly when
 * no layer is found for the player.
 */
package net.elrenor.client.animations;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.THIPMod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "thip", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlayerAnimator {
    /**
     * Shared key: the factory registers the layer under it and both playing paths look it up, so
     * every use must stay equal.
     */
    private static final ResourceLocation PLAYER_ANIMATION_LAYER_ID = new ResourceLocation("thip", "player_animation");

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The value 1000 is the priority handed to the library for ordering this layer among
        // others, and each player gets a fresh layer from registerPlayerAnimations.
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(PLAYER_ANIMATION_LAYER_ID, 1000, PlayerAnimator::registerPlayerAnimations);
    }
    
    private static IAnimation registerPlayerAnimations(AbstractClientPlayer player) {
        // Starts with no animation; the handler and handlePlayerAnimation fill it later through
        // setAnimation.
        return new ModifierLayer<>();
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class PlayerAnimatorMessage {

        Component animation;
        int target;
        boolean override;

        public PlayerAnimatorMessage(Component animation, int target, boolean override) {
            this.animation = animation;
            this.target = target;
            this.override = override;
        }

        /**
         * Reads the three fields in the same order that buffer writes them, so changing one side
         * without the other breaks decoding.
         */
        public PlayerAnimatorMessage(FriendlyByteBuf buffer) {
            this.animation = buffer.m_130238_();
            this.target = buffer.readInt();
            this.override = buffer.readBoolean();
        }

        public static void buffer(PlayerAnimatorMessage message, FriendlyByteBuf buffer) {
            buffer.m_130083_(message.animation);
            buffer.writeInt(message.target);
            buffer.writeBoolean(message.override);
        }

        /**
         * The work is queued through enqueueWork rather than run here, and the packet is marked
         * handled right away, before the queued work runs.
         */
        public static void handler(PlayerAnimatorMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                ClientLevel clientLevel = Minecraft.m_91087_().f_91073_;
                if (clientLevel == null) return;

                // target is an entity id chosen by the sender, and a missing or non-player entity
                // makes the message do nothing.
                Entity entity = clientLevel.m_6815_(message.target);
                if (entity instanceof AbstractClientPlayer clientPlayer) {
                    ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(clientPlayer).get(PLAYER_ANIMATION_LAYER_ID);
                    // Only replace a running animation when the message asks for it
                    if (animationLayer != null && (message.override || !animationLayer.isActive())) {
                        // The key text becomes a path under the thip namespace, so a key of "wave"
                        // looks up thip:wave.
                        ResourceLocation animationId = new ResourceLocation("thip", message.animation.getString());
                        KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(animationId);
                        if (animation == null) {
                            THIPMod.LOGGER.warn("Unknown animation id: {}", animationId);
                            return;
                        }
                        animationLayer.setAnimation(new KeyframeAnimationPlayer(animation));
                    }
                }
            });
            context.setPacketHandled(true);
        }

        @SubscribeEvent
        public static void registerMessage(FMLCommonSetupEvent event) {
            // Registered during common setup: buffer encodes, the FriendlyByteBuf constructor
            // decodes and handler consumes the message.
            THIPMod.addNetworkMessage(PlayerAnimatorMessage.class, PlayerAnimatorMessage::buffer, PlayerAnimatorMessage::new, PlayerAnimatorMessage::handler);
        }
    }

    public static void handlePlayerAnimation(Entity entity, String animationKey) {
        ResourceLocation animationId = new ResourceLocation("thip", animationKey);
        // Nothing is sent on this branch: the animation is applied in place, and an id unknown to
        // the registry is skipped silently, unlike the handler, which logs a warning.
        if (entity.f_19853_.m_5776_()) {
            if (entity instanceof AbstractClientPlayer player) {
                if (player == Minecraft.m_91087_().f_91074_) {
                    ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(PLAYER_ANIMATION_LAYER_ID);
                    if (animation != null) {
                        KeyframeAnimation anim = PlayerAnimationRegistry.getAnimation(animationId);
                        if (anim != null) {
                            animation.setAnimation(new KeyframeAnimationPlayer(anim));
                        }
                    }
                }
            }
        } else if (entity.f_19853_ instanceof ServerLevel serverLevel) {
            // Broadcast to every connected remote client
            List<Connection> connections = serverLevel.m_7654_().m_129919_().m_184193_();
            // Holding the list's monitor while iterating keeps out other code that synchronizes on
            // the same list.
            synchronized(connections) {
                for (Connection connection : connections) {
                    // Each connection that passes all three checks gets its own message with
                    // override set to true, so an animation already running on that client is
                    // replaced.
                    if (!connection.m_129537_() && connection.m_129536_() && connection.m_129538_() instanceof ServerGamePacketListenerImpl) {
                        THIPMod.PACKET_HANDLER.sendTo(new PlayerAnimatorMessage(Component.m_237113_(animationKey), entity.m_19879_(), true),
                            connection, NetworkDirection.PLAY_TO_CLIENT);
                    }
                }
            }
        }
    }
}
