/*
 * Wraps a PostChain loaded from a resource location as a full-screen effect with a time limit.
 * Starting only records a duration and a start time. The chain and a depth backup target are built
 * on the first render and resized when the main target's size changes. isActive closes the effect
 * once the duration has passed. close releases the chain and backup and notifies the listener if
 * the effect was running. Each render optionally writes elapsed seconds to the Time and SceneTime
 * uniforms and processes the chain around the depth backup; an error is logged and then the effect
 * closes.
 */
package net.elrenor.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.elrenor.THIPMod;
import net.elrenor.mixins.accessor.PostChainAccessor;

@OnlyIn(Dist.CLIENT)
public final class FullscreenPostEffect {
    /**
     * 20 ticks per second.
     */
    private static final long NANOS_PER_TICK = 50_000_000L;
    private final ResourceLocation effect;
    /**
     * At least 1 ns; durationNanos returns to this value on close.
     */
    private final long defaultDurationNanos;
    private final boolean updatesTimeUniform;
    private final String errorMessage;
    private final Runnable closeListener;
    private final String auxSamplerName;
    private final ResourceLocation auxTexture;
    private final int auxTextureWidth;
    private final int auxTextureHeight;
    private final String auxSamplerName2;
    private final ResourceLocation auxTexture2;
    private final int auxTextureWidth2;
    private final int auxTextureHeight2;
    private long durationNanos;
    /**
     * Zero means the effect is not running.
     */
    private long startNanos;
    /**
     * Null until the first active render and set back to null by close.
     */
    private PostChain postChain;
    private TextureTarget depthBackup;
    /**
     * The size the chain was last resized to; close resets it to 0, so the next ensureTargets
     * resizes again.
     */
    private int width;
    private int height;

    /**
     * Uses no close listener and no auxiliary textures.
     */
    public FullscreenPostEffect(ResourceLocation effect, long defaultDurationNanos, boolean updatesTimeUniform, String errorMessage) {
        this(effect, defaultDurationNanos, updatesTimeUniform, errorMessage, null);
    }

    public FullscreenPostEffect(
            ResourceLocation effect,
            long defaultDurationNanos,
            boolean updatesTimeUniform,
            String errorMessage,
            Runnable closeListener
    ) {
        // Null sampler names and textures make bindAuxTexture skip both slots.
        this(effect, defaultDurationNanos, updatesTimeUniform, errorMessage, closeListener, null, null, 0, 0);
    }

    public FullscreenPostEffect(
            ResourceLocation effect,
            long defaultDurationNanos,
            boolean updatesTimeUniform,
            String errorMessage,
            Runnable closeListener,
            String auxSamplerName,
            ResourceLocation auxTexture,
            int auxTextureWidth,
            int auxTextureHeight
    ) {
        this(
                effect,
                defaultDurationNanos,
                updatesTimeUniform,
                errorMessage,
                closeListener,
                auxSamplerName,
                auxTexture,
                auxTextureWidth,
                auxTextureHeight,
                null,
                null,
                0,
                0
        );
    }

    public FullscreenPostEffect(
            ResourceLocation effect,
            long defaultDurationNanos,
            boolean updatesTimeUniform,
            String errorMessage,
            Runnable closeListener,
            String auxSamplerName,
            ResourceLocation auxTexture,
            int auxTextureWidth,
            int auxTextureHeight,
            String auxSamplerName2,
            ResourceLocation auxTexture2,
            int auxTextureWidth2,
            int auxTextureHeight2
    ) {
        this.effect = effect;
        this.defaultDurationNanos = Math.max(1L, defaultDurationNanos);
        this.durationNanos = this.defaultDurationNanos;
        this.updatesTimeUniform = updatesTimeUniform;
        this.errorMessage = errorMessage;
        this.closeListener = closeListener;
        this.auxSamplerName = auxSamplerName;
        this.auxTexture = auxTexture;
        this.auxTextureWidth = auxTextureWidth;
        this.auxTextureHeight = auxTextureHeight;
        this.auxSamplerName2 = auxSamplerName2;
        this.auxTexture2 = auxTexture2;
        this.auxTextureWidth2 = auxTextureWidth2;
        this.auxTextureHeight2 = auxTextureHeight2;
    }

    public void start() {
        startForNanos(defaultDurationNanos);
    }

    public void startForSeconds(double seconds) {
        // The cast truncates, so 0.25 seconds gives 250,000,000 ns.
        startForNanos((long) (seconds * 1_000_000_000D));
    }

    public void startForTicks(int ticks) {
        // ticks is widened to long before multiplying, so 200 ticks gives 10,000,000,000 ns.
        startForNanos(ticks * NANOS_PER_TICK);
    }

    /**
     * Restarting while running only resets the clock and duration; the existing chain is kept.
     */
    public void startForNanos(long nanos) {
        this.durationNanos = Math.max(1L, nanos);
        this.startNanos = System.nanoTime();
    }

    public boolean isActive() {
        if (startNanos == 0L) {
            return false;
        }

        // Expiry closes the effect here, which also runs the close listener.
        if (System.nanoTime() - startNanos >= durationNanos) {
            close();
            return false;
        }

        return true;
    }

    public long durationNanos() {
        return durationNanos;
    }

    /**
     * Catches IOException from building the chain as well as runtime errors, logs errorMessage and
     * closes; that close ends the effect and notifies the listener.
     */
    public void render(float partialTick) {
        if (!isActive()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        RenderTarget main = minecraft.m_91385_();
        try {
            // Passing the main target's current size lets ensureTargets catch window resizes
            // between frames.
            ensureTargets(minecraft, main.f_83915_, main.f_83916_);
            // Save the main target's depth so it can be restored after the post chain runs
            depthBackup.m_83945_(main);
            if (updatesTimeUniform) {
                // Only effects built with updatesTimeUniform set receive the Time and SceneTime
                // values.
                updateTimeUniform();
            }
            postChain.m_110023_(partialTick);
            main.m_83945_(depthBackup);
            main.m_83947_(true);
        } catch (IOException | RuntimeException exception) {
            THIPMod.LOGGER.error(errorMessage, exception);
            close();
        }
    }

    public void close() {
        // Read before startNanos is cleared, so the listener runs only when a running effect
        // closes; closing an idle effect, or closing twice, notifies no one.
        boolean wasActive = startNanos != 0L;
        startNanos = 0L;
        durationNanos = defaultDurationNanos;
        if (postChain != null) {
            postChain.close();
            postChain = null;
        }

        if (depthBackup != null) {
            depthBackup.m_83930_();
            depthBackup = null;
        }

        width = 0;
        height = 0;

        if (wasActive && closeListener != null) {
            closeListener.run();
        }
    }

    /**
     * Builds the chain, its auxiliary textures and the backup target once. Because width and
     * height start at 0, the first call always resizes; at 1920 by 1080, for example, 0 differs
     * from 1920, so both targets are resized to 1920 by 1080.
     */
    private void ensureTargets(Minecraft minecraft, int targetWidth, int targetHeight) throws IOException {
        if (postChain == null) {
            postChain = new PostChain(
                    minecraft.m_91097_(),
                    minecraft.m_91098_(),
                    minecraft.m_91385_(),
                    effect
            );
            // Textures are bound right after the chain is built, so its passes already hold them
            // when the first frame is processed.
            bindAuxTextures(minecraft);
            depthBackup = new TextureTarget(targetWidth, targetHeight, true, Minecraft.f_91002_);
        }

        if (width != targetWidth || height != targetHeight) {
            width = targetWidth;
            height = targetHeight;
            postChain.m_110025_(width, height);
            depthBackup.m_83941_(width, height, Minecraft.f_91002_);
        }
    }

    private void bindAuxTextures(Minecraft minecraft) {
        bindAuxTexture(minecraft, auxSamplerName, auxTexture, auxTextureWidth, auxTextureHeight);
        bindAuxTexture(minecraft, auxSamplerName2, auxTexture2, auxTextureWidth2, auxTextureHeight2);
    }

    private void bindAuxTexture(
            Minecraft minecraft,
            String samplerName,
            ResourceLocation textureLocation,
            int textureWidth,
            int textureHeight
    ) {
        // Any missing sampler name or texture skips the slot; this is how the shorter constructors
        // leave one or both slots unused.
        if (samplerName == null || textureLocation == null || postChain == null) {
            return;
        }

        AbstractTexture texture = minecraft.m_91097_().m_118506_(textureLocation);
        // Only the first pass of the chain receives the auxiliary texture
        for (PostPass pass : ((PostChainAccessor) postChain).thip$getPasses()) {
            // An empty pass list binds nothing.
            pass.m_110069_(samplerName, texture::m_117963_, textureWidth, textureHeight);
            return;
        }
    }

    private void updateTimeUniform() {
        if (postChain == null || startNanos == 0L) {
            return;
        }

        // For example, 2.5 seconds after start this gives 2.5.
        float elapsedSeconds = (System.nanoTime() - startNanos) / 1_000_000_000F;

        // Every pass gets both uniforms with the same value.
        for (PostPass pass : ((PostChainAccessor) postChain).thip$getPasses()) {
            pass.m_110074_().m_108960_("Time").m_5985_(elapsedSeconds);
            pass.m_110074_().m_108960_("SceneTime").m_5985_(elapsedSeconds);
        }
    }
}
