/*
 * Adds texture passes on top of the Zetton's GeckoLib model, chosen from the SPECIAL_INDIVIDUAL
 * and layer values read through m_20088_(). render picks a main pass and an optional eye pass,
 * then re-renders the default baked model once for each of them. It also adds a special-effects
 * pass unless layer is 13. Flipbook frames are indexed by counters kept in the entity's persistent
 * data tag, so each entity animates on its own, and every counter moves one step per render call.
 */
package net.elrenor.entity.ultraman.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.ultraman.Zetton;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class ZettonLayer extends GeoRenderLayer<Zetton> {

    private static final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/zetton_glow.png");
    private static final ResourceLocation K4_GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/zetton_4k_glow.png");
    private static final ResourceLocation TAIGA_GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/zetton_taiga_glow.png");
    private static final ResourceLocation MUTANT_GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/zetton_mutant_glow.png");
    private static final ResourceLocation SPECIAL_EFFECTS_LAYER = new ResourceLocation("thip:textures/entities/zetton_layer/zetton_special_effects.png");

    /**
     * Loop frames, 7 counter steps each, used once the spawn sequence has ended.
     */
    private static final ResourceLocation[] BARRIER_LAYER = {
            new ResourceLocation("thip:textures/entities/barrier/zetton_barrier.png"),
            new ResourceLocation("thip:textures/entities/barrier/zetton_barrier_1.png"),
            new ResourceLocation("thip:textures/entities/barrier/zetton_barrier_2.png")
    };

    /**
     * Spawn frames, 6 counter steps each, 30 steps in total.
     */
    private static final ResourceLocation[] BARRIER_SPAWN_LAYER = {
            new ResourceLocation("thip:textures/entities/barrier/zetton_barrier_spawn.png"),
            new ResourceLocation("thip:textures/entities/barrier/zetton_barrier_spawn_1.png"),
            new ResourceLocation("thip:textures/entities/barrier/zetton_barrier_spawn_2.png"),
            new ResourceLocation("thip:textures/entities/barrier/zetton_barrier_spawn_3.png"),
            new ResourceLocation("thip:textures/entities/barrier/zetton_barrier_spawn_4.png")
    };

    /**
     * Filled by the static block below with zetton_0.png through zetton_13.png.
     */
    private static final ResourceLocation[] EYE_LAYER = new ResourceLocation[14];
    static {
        for (int i = 0; i < EYE_LAYER.length; i++) {
            EYE_LAYER[i] = new ResourceLocation("thip:textures/entities/zetton_layer/zetton_" + i + ".png");
        }
    }

    private static final ResourceLocation[] MUTANT_EYE_LAYER = {
            new ResourceLocation("thip:textures/entities/zetton_layer/zetton_mutant_0.png"),
            new ResourceLocation("thip:textures/entities/zetton_layer/zetton_mutant_1.png"),
            new ResourceLocation("thip:textures/entities/zetton_layer/zetton_mutant_2.png"),
            new ResourceLocation("thip:textures/entities/zetton_layer/zetton_mutant_3.png")
    };

    public ZettonLayer(final GeoEntityRenderer<Zetton> renderer) {
        super(renderer);
    }

    /**
     * SPECIAL_INDIVIDUAL 3 is checked first, then 1; only otherwise does layer choose between the
     * taiga, mutant and default glow. Every branch sets mainLayer, and eye stays null unless a
     * flipbook eye is wanted.
     */
    @Override
    public void render(final PoseStack poseStack, final Zetton animatable, final BakedGeoModel bakedModel,
                       final RenderType renderType, final MultiBufferSource bufferSource, final VertexConsumer buffer,
                       final float partialTick, final int packedLight, final int packedOverlay) {
        int special = animatable.m_20088_().m_135370_(Zetton.SPECIAL_INDIVIDUAL);
        int layer = animatable.m_20088_().m_135370_(Zetton.layer);

        RenderType mainLayer;
        RenderType eye = null;
        final CompoundTag tag = animatable.getPersistentData();

        if (special == 3) {
            // A barrier with layer 1 draws nothing and leaves barrierTick unchanged, so its
            // animation resumes where it stopped.
            if (layer == 1) return;
            int tick = tag.m_128451_("barrierTick");
            if (tag.m_128471_("Spawn")) {
                // Example: counter 0–5 shows frame 0 and 24–29 shows frame 4; Math.min holds any
                // larger stored value on the last frame instead of running past the array.
                int frameIndex = Math.min(tick / 6, (BARRIER_SPAWN_LAYER.length - 1));
                mainLayer = RenderType.m_110460_(BARRIER_SPAWN_LAYER[frameIndex], true);
                tick++;
                // After 30 steps the Spawn flag is cleared and the counter restarts at 0 for the
                // loop branch; this method only ever clears the flag.
                if (tick >= 30) {
                    tag.m_128379_("Spawn", false);
                    tick = 0;
                }
            } else {
                int frameIndex = Math.min(tick / 7, (BARRIER_LAYER.length - 1));
                mainLayer = RenderType.m_110460_(BARRIER_LAYER[frameIndex], true);
                tick++;
                // Counter 0–6, 7–13 and 14–20 give frames 0, 1 and 2, so wrapping at 21 gives each
                // frame equal time.
                if (tick >= 21) tick = 0;
            }
            tag.m_128405_("barrierTick", tick);
        } else if (special == 1) {
            mainLayer = RenderType.m_110460_(GLOW_LAYER, true);
            int tick = tag.m_128451_("eyeTick");
            // Counter 0–9 gives frame 0 and 120–129 gives frame 12; 130 reaches frame 13 and is
            // the last value before the counter wraps to 0.
            int frameIndex = Math.min(tick / 10, (EYE_LAYER.length - 1));
            eye = RenderType.m_110460_(EYE_LAYER[frameIndex], true);
            tag.m_128405_("eyeTick", tick >= 130 ? 0 : ++tick);
        } else {
            if (layer == 12) {
                mainLayer = RenderType.m_110460_(TAIGA_GLOW_LAYER, true);
            } else if (layer == 13) {
                int tick = tag.m_128451_("mutantTick");
                // Counter 0–19 gives frame 0 and 60–80 gives frame 3, since 80 / 20 = 4 is clamped
                // to the last index.
                int frameIndex = Math.min(tick / 20, (MUTANT_EYE_LAYER.length - 1));
                eye = RenderType.m_110460_(MUTANT_EYE_LAYER[frameIndex], true);
                mainLayer = RenderType.m_110460_(MUTANT_GLOW_LAYER, true);
                if (tick >= 80) tag.m_128405_("mutantTick", 0);
                else tag.m_128405_("mutantTick", tick + 1);
            } else {
                mainLayer = RenderType.m_110460_(K4_GLOW_LAYER, true);
            }
        }

        // Each pass gets its own VertexConsumer for its RenderType from bufferSource and
        // re-renders with colour and alpha all set to 1.
        final VertexConsumer mainvc = bufferSource.m_6299_(mainLayer);
        getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, mainLayer,
                mainvc, partialTick, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        // Set only for SPECIAL_INDIVIDUAL 1, or for layer 13 when SPECIAL_INDIVIDUAL is neither 3
        // nor 1.
        if (eye != null) {
            final VertexConsumer vc = bufferSource.m_6299_(eye);
            getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, eye,
                    vc, partialTick, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }

        // Depends on layer alone, so a barrier or SPECIAL_INDIVIDUAL 1 entity with layer 13 also
        // skips the effects pass.
        if (layer != 13) {
            final RenderType lay = RenderType.m_110460_(SPECIAL_EFFECTS_LAYER, true);
            final VertexConsumer sub = bufferSource.m_6299_(lay);
            getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, lay,
                    sub, partialTick, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }
    }
}
