/*
 * Hooks level rendering and jukebox music on the client. Inside renderLevel it runs the red-scene
 * and light-tunnel render steps just after the first profiler popPush that follows the "entities"
 * constant. While the light tunnel is active it cancels chunk layers, sky, clouds and weather, and
 * it drops each entity that shouldRenderEntity rejects. It also takes over playStreamingMusic for
 * NetworkMusicDisc records: the disc URL is resolved on a Util executor, then a NetworkRecordSound
 * is started and the disc name is shown through Minecraft.execute.
 */
package net.elrenor.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.concurrent.CompletableFuture;

import net.minecraft.Util;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.elrenor.THIPMod;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.client.RedSceneEffectController;
import net.elrenor.client.audio.NetworkMusicResolver;
import net.elrenor.client.audio.NetworkRecordSound;
import net.elrenor.item.music.NetworkMusicDisc;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {

    static {
        // This prints once, when the class is initialised, as a console sign that the mixin class
        // was loaded.
        System.out.println("LevelRendererMixin Loaded");
    }


    /**
     * The slice starts the search at the "entities" constant, so ordinal 0 is the first popPush
     * after it, and Shift.AFTER places the call just past that popPush.
     */
    @Inject(method = "renderLevel",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/util/profiling/ProfilerFiller;popPush(Ljava/lang/String;)V",
                    ordinal = 0,
                    shift = At.Shift.AFTER),
            slice = @Slice(
                    from = @At(value = "CONSTANT", args = "stringValue=entities")
            ))
    private void thip$colorSceneBeforeEntities(PoseStack poseStack, float partialTick, long finishTimeNano,
                                               boolean renderBlockOutline, Camera camera, GameRenderer gameRenderer,
                                               LightTexture lightTexture, Matrix4f projectionMatrix, CallbackInfo callback) {
        // The red scene renders before the light tunnel every frame, and both receive the same
        // partial tick.
        RedSceneEffectController.render(partialTick);
        LightTunnelEffectController.render(partialTick);
    }

    @Inject(method = "renderEntity", at = @At("HEAD"), cancellable = true)
    private void thip$hideOtherLevelEntitiesDuringLightTunnel(Entity entity, double camX, double camY, double camZ,
                                                              float partialTick, PoseStack poseStack,
                                                              MultiBufferSource bufferSource, CallbackInfo callback) {
        // The choice is left entirely to shouldRenderEntity, which is called for every entity even
        // when the tunnel is not active.
        if (!net.elrenor.client.LightTunnelEffectController.shouldRenderEntity(entity)) {
            callback.cancel();
        }
    }

    @Inject(method = "renderChunkLayer", at = @At("HEAD"), cancellable = true)
    private void thip$hideChunkLayersDuringLightTunnel(RenderType renderType, PoseStack poseStack, double camX,
                                                       double camY, double camZ, Matrix4f projectionMatrix,
                                                       CallbackInfo callback) {
        if (net.elrenor.client.LightTunnelEffectController.isActive()) {
            callback.cancel();
        }
    }

    @Inject(method = "renderSky", at = @At("HEAD"), cancellable = true)
    private void thip$hideSkyDuringLightTunnel(PoseStack poseStack, Matrix4f projectionMatrix, float partialTick,
                                               Camera camera, boolean foggy, Runnable skyFogSetup,
                                               CallbackInfo callback) {
        if (net.elrenor.client.LightTunnelEffectController.isActive()) {
            callback.cancel();
        }
    }

    @Inject(method = "renderClouds", at = @At("HEAD"), cancellable = true)
    private void thip$hideCloudsDuringLightTunnel(PoseStack poseStack, Matrix4f projectionMatrix, float partialTick,
                                                  double camX, double camY, double camZ, CallbackInfo callback) {
        if (net.elrenor.client.LightTunnelEffectController.isActive()) {
            callback.cancel();
        }
    }

    @Inject(method = "renderSnowAndRain", at = @At("HEAD"), cancellable = true)
    private void thip$hideWeatherDuringLightTunnel(LightTexture lightTexture, float partialTick, double camX,
                                                   double camY, double camZ, CallbackInfo callback) {
        if (net.elrenor.client.LightTunnelEffectController.isActive()) {
            callback.cancel();
        }
    }

    /**
     * With remap = false, the full descriptor is matched exactly as written in the target class.
     */
    @Inject(method = "playStreamingMusic(Lnet/minecraft/sounds/SoundEvent;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/item/RecordItem;)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void thip$playNetworkRecord(SoundEvent soundEvent, BlockPos recordBlockPos, RecordItem musicDisc,
                                        CallbackInfo callback) {
        // A null result means an ordinary record: the hook returns without cancelling, and the
        // normal playback proceeds.
        NetworkMusicDisc networkMusicDisc = thip$getNetworkMusicDisc(recordBlockPos, musicDisc);
        if (networkMusicDisc == null) {
            return;
        }

        // The normal playback is cancelled before resolving begins, so if resolving or playing
        // fails, the only trace is a log entry.
        callback.cancel();
        // The resolver may throw a checked exception. Wrapping it in RuntimeException makes the
        // future complete exceptionally, so the exceptionally handler below logs it.
        CompletableFuture.supplyAsync(() -> {
            try {
                return NetworkMusicResolver.resolve(networkMusicDisc.getNetworkMusicUrl());
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        }, Util.m_183991_()).thenAccept((url) -> Minecraft.m_91087_().execute(() -> {
            try {
                // Errors during playback occur later inside the queued task and are caught here,
                // because the exceptionally handler below no longer sees them.
                Minecraft.m_91087_().m_91106_().m_120367_(
                        new NetworkRecordSound(
                                soundEvent,
                                recordBlockPos,
                                url,
                                networkMusicDisc.getNetworkMusicDurationSeconds()
                        )
                );
                Minecraft.m_91087_().f_91065_.m_93055_(Component.m_237113_(networkMusicDisc.getNetworkMusicName()));
            } catch (Exception exception) {
                THIPMod.LOGGER.error("Failed to play network record {}", networkMusicDisc.getNetworkMusicUrl(), exception);
            }
        })).exceptionally((throwable) -> {
            // Returning null fills the Void result type, and the chain ends after logging.
            THIPMod.LOGGER.error("Failed to resolve network record {}", networkMusicDisc.getNetworkMusicUrl(), throwable);
            return null;
        });
    }

    /**
     * Finds the NetworkMusicDisc for a play request. It first checks the RecordItem argument
     * itself, and otherwise checks the item from m_8020_(0) of a JukeboxBlockEntity at the given
     * position. It returns null when there is no level, no jukebox at that position, or the item
     * is not a NetworkMusicDisc.
     */
    @Unique
    private static NetworkMusicDisc thip$getNetworkMusicDisc(BlockPos recordBlockPos, RecordItem musicDisc) {
        if (musicDisc instanceof NetworkMusicDisc networkMusicDisc) {
            return networkMusicDisc;
        }

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return null;
        }

        BlockEntity blockEntity = level.m_7702_(recordBlockPos);
        if (!(blockEntity instanceof JukeboxBlockEntity jukeboxBlockEntity)) {
            return null;
        }

        ItemStack itemStack = jukeboxBlockEntity.m_8020_(0);
        return itemStack.m_41720_() instanceof NetworkMusicDisc networkMusicDisc ? networkMusicDisc : null;
    }

}
