/*
 * Draws the barrier entity in one of four looks, chosen by the string read from its synced data
 * under Barrier.Model. "teo" hands the whole frame to a separate GeckoLib renderer that has its
 * own glow layer. "seven", "jack" and any other value instead swap the model field f_115290_
 * before the inherited m_7392_ runs. The base pass uses the single texture from m_5478_, and the
 * added layer redraws the selected model through m_117386_ with the texture for that look, so the
 * layer depends on the swap done in m_7392_.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.JackBarrierModel;
import net.elrenor.client.model.SevenBarrierModel;
import net.elrenor.client.model.TeoBarrierModel;
import net.elrenor.client.model.UltraBarrierModel;
import net.elrenor.entity.Barrier;
import net.elrenor.entity.BarrierGlowLayer;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BarrierRenderer extends MobRenderer<Barrier, EntityModel<Barrier>> {
    /**
     * Three block models and one GeckoLib renderer are built once in the constructor and reused
     * for every barrier; m_7392_ picks among them on each frame.
     */
    private final UltraBarrierModel<Barrier> ultra;
    private final SevenBarrierModel<Barrier> seven;
    private final JackBarrierModel<Barrier> jack;
    private final GeoEntityRenderer<Barrier> teo;

    public BarrierRenderer(EntityRendererProvider.Context context) {
        // The model handed to super is its own Ultra instance, separate from the ultra field;
        // m_7392_ overwrites f_115290_ before every inherited render.
        super(context, new UltraBarrierModel<>(context.m_174023_(UltraBarrierModel.LAYER_LOCATION)), 0.5F);

        this.ultra = new UltraBarrierModel<>(context.m_174023_(UltraBarrierModel.LAYER_LOCATION));
        this.seven = new SevenBarrierModel<>(context.m_174023_(SevenBarrierModel.LAYER_LOCATION));
        this.jack = new JackBarrierModel<>(context.m_174023_(JackBarrierModel.LAYER_LOCATION));
        this.teo = new GeoEntityRenderer<>(context, new TeoBarrierModel());
        // The glow layer is attached to the teo renderer, not to this one, because the teo look
        // never goes through this renderer's own layers.
        this.teo.addRenderLayer(new BarrierGlowLayer(this.teo));

        this.m_115326_(new RenderLayer<Barrier, EntityModel<Barrier>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                               Barrier entity, float limbSwing, float limbSwingAmount, float partialTicks,
                               float ageInTicks, float netHeadYaw, float headPitch) {
                // Each test has the literal on the left of equals, so a null value matches nothing
                // and falls through to the ultra textures instead of throwing.
                String model = entity.m_20088_().m_135370_(Barrier.Model);
                ResourceLocation texture;

                if ("seven".equals(model)) {
                    texture = new ResourceLocation("thip:textures/entities/barrier/seven_barrier.png");
                } else if ("teo".equals(model)) {
                    texture = new ResourceLocation("thip:textures/entities/barrier/teo_barrier.png");
                } else if ("jack".equals(model)) {
                    int tick = entity.f_19797_;
                    // Integer division makes the frame flip every 7 ticks: ticks 0 to 6 give 0, 7
                    // to 13 give 1, and 14 gives 0 again, a 14-tick cycle.
                    int frame = (tick / 7) % 2;
                    if (frame == 1) {
                        texture = new ResourceLocation("thip:textures/entities/barrier/jack_barrier_2.png");
                    } else {
                        texture = new ResourceLocation("thip:textures/entities/barrier/jack_barrier_1.png");
                    }
                } else {
                    int tick = entity.f_19797_;
                    int frame = (tick / 7) % 2;
                    if (frame == 1) {
                        // For ultra, frame 1 uses the _1 texture and frame 0 the unnumbered one,
                        // while jack uses _2 for frame 1 and _1 for frame 0.
                        texture = new ResourceLocation("thip:textures/entities/barrier/ultra_barrier_1.png");
                    } else {
                        texture = new ResourceLocation("thip:textures/entities/barrier/ultra_barrier.png");
                    }
                }

                VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110460_(texture, true));
                // m_117386_ returns whatever model m_7392_ last stored, so this textured redraw
                // matches the chosen look; all four colour and alpha values are 1.0.
                this.m_117386_().m_7695_(
                        poseStack,
                        consumer,
                        packedLight,
                        LivingEntityRenderer.m_115338_(entity, 0.0F),
                        1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }

    @Override
    public void m_7392_(Barrier entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        String model = entity.m_20088_().m_135370_(Barrier.Model);

        // The teo branch skips super entirely, so this renderer's base pass and layers do not run
        // for it.
        if ("teo".equals(model)) {
            this.teo.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        } else {
            if ("seven".equals(model)) {
                // The field is reassigned on every call because one renderer draws every barrier;
                // without this, the previous entity's model would be drawn.
                this.f_115290_ = this.seven;
            } else if ("jack".equals(model)) {
                this.f_115290_ = this.jack;
            } else {
                this.f_115290_ = this.ultra;
            }
            super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        }
    }

    @Override
    public ResourceLocation m_5478_(Barrier entity) {
        // Every look returns this same texture for the base pass; the texture specific to each
        // look comes only from the layer added in the constructor.
        return new ResourceLocation("thip:textures/models/armor/blank.png");
    }
}
