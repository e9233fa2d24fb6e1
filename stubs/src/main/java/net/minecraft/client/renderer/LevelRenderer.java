// Stand-in for net.minecraft.client.renderer.LevelRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

/**
 * Renders the client's level in the game's order: sky, the opaque chunk layers, the entities (the camera's own entity
 * only when the camera is detached), the translucent layer, clouds, then weather. Of these only the entities are drawn
 * here (through the dispatcher); the rest draw nothing. Counts its ticks.
 */
public class LevelRenderer {
    private static final int FULL_BRIGHT = 0xF000F0;
    private final Map<BlockPos, SoundInstance> playingRecords = new HashMap<>();
    private int ticks;

    public void m_109823_() {
        ticks++;
    }

    public void m_109599_(PoseStack poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, Camera camera,
                          GameRenderer gameRenderer, LightTexture lightTexture, Matrix4f projectionMatrix) {
        Minecraft mc = Minecraft.m_91087_();
        ProfilerFiller profiler = mc.getProfiler();
        Vec3 cam = camera.m_90583_();
        double camX = cam.f_82479_, camY = cam.f_82480_, camZ = cam.f_82481_;
        profiler.m_6180_("sky");
        renderSky(poseStack, projectionMatrix, partialTick, camera, false, () -> { });
        profiler.m_6182_("terrain");
        renderChunkLayer(RenderType.solid(), poseStack, camX, camY, camZ, projectionMatrix);
        renderChunkLayer(RenderType.cutoutMipped(), poseStack, camX, camY, camZ, projectionMatrix);
        renderChunkLayer(RenderType.cutout(), poseStack, camX, camY, camZ, projectionMatrix);
        profiler.m_6182_("entities");
        mc.m_91290_().prepare(mc.f_91073_, camera, null); // nothing is picked under the crosshair here
        RenderBuffers renderBuffers = mc.m_91269_();
        for (Entity entity : mc.f_91073_.entitiesForRendering()) {
            if (entity == camera.m_90592_() && !camera.m_90594_()) continue;
            MultiBufferSource buffers = mc.m_91314_(entity) ? renderBuffers.outlineBufferSource() : renderBuffers.m_110104_();
            m_109517_(entity, camX, camY, camZ, partialTick, poseStack, buffers);
        }
        renderBuffers.m_110104_().m_109911_();
        profiler.m_6182_("translucent");
        renderChunkLayer(RenderType.translucent(), poseStack, camX, camY, camZ, projectionMatrix);
        profiler.m_6182_("clouds");
        renderClouds(poseStack, projectionMatrix, partialTick, camX, camY, camZ);
        profiler.m_6182_("weather");
        renderSnowAndRain(lightTexture, partialTick, camX, camY, camZ);
        profiler.m_7238_();
    }

    /** Draws the entity where it is this partial tick, relative to the camera. */
    private void m_109517_(Entity entity, double camX, double camY, double camZ, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_());
        double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_());
        double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_());
        float yRot = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_());
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        dispatcher.m_114384_(entity, x - camX, y - camY, z - camZ, yRot, partialTick, poseStack, buffers, FULL_BRIGHT);
    }

    // The world's blocks, sky, clouds and weather: there is nothing to draw them with here.
    private void renderSky(PoseStack poseStack, Matrix4f projectionMatrix, float partialTick, Camera camera, boolean foggy, Runnable skyFogSetup) {
    }

    private void renderChunkLayer(RenderType layer, PoseStack poseStack, double camX, double camY, double camZ, Matrix4f projectionMatrix) {
    }

    private void renderClouds(PoseStack poseStack, Matrix4f projectionMatrix, float partialTick, double camX, double camY, double camZ) {
    }

    private void renderSnowAndRain(LightTexture lightTexture, float partialTick, double camX, double camY, double camZ) {
    }

    /** A level event the client's level received: a jukebox starts (1010, data = the disc's item number) or stops (1011) its record at pos. */
    public void levelEvent(int type, BlockPos pos, int data) {
        switch (type) {
            case 1010 -> {
                if (Item.byId(data) instanceof RecordItem record) {
                    playStreamingMusic(record.getSound(), pos, record);
                }
            }
            case 1011 -> playStreamingMusic(null, pos, null);
            default -> { } // the other events draw (e.g. block break particles): nothing is drawn here
        }
    }

    /** Forge's: stops the record playing at the position, then plays the sound there if there is one. */
    public void playStreamingMusic(SoundEvent sound, BlockPos pos, RecordItem record) {
        SoundInstance playing = playingRecords.remove(pos);
        if (playing != null) {
            Minecraft.m_91087_().m_91106_().stop(playing);
        }
        if (sound != null) {
            SoundInstance recordSound = new RecordSound(sound, pos);
            playingRecords.put(pos, recordSound);
            Minecraft.m_91087_().m_91106_().m_120367_(recordSound);
        }
    }

    /** A record's sound playing at a jukebox; there are no sound files, so it has no stream. */
    private static final class RecordSound implements SoundInstance {
        private final SoundEvent sound;
        private final BlockPos pos;

        RecordSound(SoundEvent sound, BlockPos pos) {
            this.sound = sound;
            this.pos = pos;
        }

        @Override
        public String toString() {
            return "RecordSound[" + sound.getLocation() + ", " + pos + "]";
        }
    }
}
