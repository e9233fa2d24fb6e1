/*
 * Plays named keyframe animations on players and keeps PlayerAnimationScaleSync in step with them.
 * At client setup a factory gives each client player an empty ModifierLayer under
 * PLAYER_ANIMATION_LAYER, which the play methods later look up and fill. When m_5776_ on the
 * player's level is true the animation plays directly; otherwise a THIPModAnimationMessage
 * carrying the name, the player's entity id and the override flag is sent, and its handler finds
 * the entity on the client and plays it there. The public play methods first reject a null player,
 * a null level or a blank name.
 */
package net.elrenor.client;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.client.animation.PlayerAnimationScaleSync;

/**
 * Subscribed on the mod bus for the client dist only, so onClientSetup runs during client setup.
 */
@Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class SetupAnimations {
    private static final ResourceLocation PLAYER_ANIMATION_LAYER = new ResourceLocation("thip", "player_animation");

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The factory runs per client player and must use the same key that getAnimationLayer
        // reads, or the lookup yields null and nothing plays.
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(PLAYER_ANIMATION_LAYER, 1000, SetupAnimations::registerPlayerAnimations);
    }

    @OnlyIn(Dist.CLIENT)
    private static IAnimation registerPlayerAnimations(AbstractClientPlayer player) {
        // Starts empty; playAnimationClientside later sets the animation into this layer.
        return new ModifierLayer<>();
    }

    public static void setPlayAnimation(Player player, String anim, boolean override) {
        if (!canPlay(player, anim)) {
            return;
        }

        if (player.m_9236_().m_5776_()) {
            playAnimationClientside(player, anim, override);
        } else {
            // Goes to every client tracking the player plus the player itself, each of which plays
            // it through the message handler.
            THIPMod.PACKET_HANDLER.send(
                    PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                    new THIPModAnimationMessage(anim, player.m_19879_(), override)
            );
        }
    }

    public static void setPlayAnimationForSelf(Player player, String anim, boolean override) {
        if (!canPlay(player, anim)) {
            return;
        }

        if (player.m_9236_().m_5776_()) {
            playAnimationClientside(player, anim, override);
        } else if (player instanceof ServerPlayer serverPlayer) {
            THIPMod.PACKET_HANDLER.send(
                    PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new THIPModAnimationMessage(anim, player.m_19879_(), override)
            );
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static void setPlayAnimationClientside(Player player, String anim, boolean override) {
        if (!canPlay(player, anim)) {
            return;
        }

        playAnimationClientside(player, anim, override);
    }

    /**
     * Kept as an alias that delegates unchanged to setPlayAnimationClientside.
     */
    @Deprecated(forRemoval = false)
    @OnlyIn(Dist.CLIENT)
    public static void setAnimationClientside(Player player, String anim, boolean override) {
        setPlayAnimationClientside(player, anim, override);
    }

    @OnlyIn(Dist.CLIENT)
    public static boolean isAnimationPlaying(Player player) {
        ModifierLayer<IAnimation> animationLayer = getAnimationLayer(player);
        // False when the player has no layer, for example a player that is not an
        // AbstractClientPlayer.
        return animationLayer != null && animationLayer.isActive();
    }

    private static boolean canPlay(Player player, String anim) {
        return player != null && player.m_9236_() != null && anim != null && !anim.isBlank();
    }

    @OnlyIn(Dist.CLIENT)
    private static void playAnimationClientside(Player player, String anim, boolean override) {
        ModifierLayer<IAnimation> animationLayer = getAnimationLayer(player);
        // Without override a running animation is kept and the new one is dropped; with override
        // it is replaced.
        if (animationLayer == null || (!override && animationLayer.isActive())) {
            return;
        }

        // Names always resolve in the "thip" namespace, which also limits the scale file search to
        // that namespace.
        ResourceLocation animationId = new ResourceLocation("thip", anim);
        animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(animationId)));
        // Scale tracking starts together with the layer so getScale follows the animation just
        // set.
        PlayerAnimationScaleSync.start(player, animationId);
    }

    @OnlyIn(Dist.CLIENT)
    private static ModifierLayer<IAnimation> getAnimationLayer(Player player) {
        if (player instanceof AbstractClientPlayer clientPlayer) {
            IAnimation animation = PlayerAnimationAccess.getPlayerAssociatedData(clientPlayer).get(PLAYER_ANIMATION_LAYER);
            if (animation instanceof ModifierLayer<?> layer) {
                @SuppressWarnings("unchecked")
                ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) layer;
                return animationLayer;
            }
        }
        return null;
    }

    public static final class THIPModAnimationMessage {
        private final String animation;
        private final int target;
        private final boolean override;

        public THIPModAnimationMessage(String animation, int target, boolean override) {
            // Null becomes an empty string so buffer has a value to write; the handler then
            // ignores it as blank.
            this.animation = animation == null ? "" : animation;
            this.target = target;
            this.override = override;
        }

        public THIPModAnimationMessage(FriendlyByteBuf buffer) {
            // Read order must match the write order in buffer: name, entity id, override flag.
            this.animation = buffer.m_130277_();
            this.target = buffer.m_130242_();
            this.override = buffer.readBoolean();
        }

        public static void buffer(THIPModAnimationMessage message, FriendlyByteBuf buffer) {
            buffer.m_130070_(message.animation);
            buffer.m_130130_(message.target);
            buffer.writeBoolean(message.override);
        }

        public static void handler(THIPModAnimationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // The play step is queued with enqueueWork instead of running inside the handler, and
            // the packet is marked handled right away.
            context.enqueueWork(() -> handleClientboundAnimation(message));
            context.setPacketHandled(true);
        }

        @OnlyIn(Dist.CLIENT)
        private static void handleClientboundAnimation(THIPModAnimationMessage message) {
            Level level = Minecraft.m_91087_().f_91073_;
            // No loaded level or a blank name makes the message a no-op.
            if (level == null || message.animation.isBlank()) {
                return;
            }

            // The id is looked up in the receiver's own level; an unknown id or a non-player
            // entity is ignored.
            Entity entity = level.m_6815_(message.target);
            if (entity instanceof Player player) {
                playAnimationClientside(player, message.animation, message.override);
            }
        }
    }
}
