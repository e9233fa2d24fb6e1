/*
 * Draws the Sartan mob with a body that hides and fades back in according to the synced
 * INVISIBILITY counter, plus a glow pass. Each frame reads the counter twice. m_7225_ drops the
 * normal body pass whenever the counter is positive. The added layer then draws nothing above 80,
 * or redraws the body translucently and the glow with a shared fading alpha. At zero or below, the
 * normal pass draws the body and the layer adds only the glow at full alpha.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.elrenor.client.model.SartanModel;
import net.elrenor.entity.return_of_ultraman.Sartan;

public class SartanRenderer extends MobRenderer<Sartan, SartanModel<Sartan>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("thip", "textures/entities/sartan.png");
    private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("thip", "textures/entities/glow/sartan_glow.png");

    public SartanRenderer(EntityRendererProvider.Context context) {
        super(context, new SartanModel<>(context.m_174023_(SartanModel.LAYER_LOCATION)), 0.8f);

        this.m_115326_(new RenderLayer<Sartan, SartanModel<Sartan>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Sartan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

                int ticks = entity.m_20088_().m_135370_(Sartan.INVISIBILITY);

                // Above 80 neither this layer nor the normal body pass draws anything, so the mob
                // is fully hidden.
                if (ticks > 80) return;

                // Fades the body back in during the last 80 ticks of invisibility
                float alpha = ticks <= 0 ? 1.0f : Mth.m_14036_((float) (80 - ticks + partialTicks) / 80f, 0f, 1f);
                int overlay = LivingEntityRenderer.m_115338_(entity, 0.0f);

                // Example: ticks 40 with partialTicks 0.5 gives alpha (80 - 40 + 0.5) / 80 ≈ 0.51.
                // The body is redrawn here only while ticks is positive, since otherwise the
                // normal pass has already drawn it.
                if (ticks > 0) {
                    VertexConsumer vertexConsumerBody = bufferSource.m_6299_(RenderType.m_110473_(TEXTURE));

                    m_117386_().m_7695_(poseStack, vertexConsumerBody, packedLight, overlay, 1.0f, 1.0f, 1.0f, alpha);

                }

                VertexConsumer vertexConsumerGlow = bufferSource.m_6299_(RenderType.m_110488_(GLOW_TEXTURE));

                // The glow uses a fixed packed light instead of packedLight, so it does not follow
                // the surrounding light, but it fades with the body's alpha.
                m_117386_().m_7695_(poseStack, vertexConsumerGlow, 0xF000F0, overlay, 1.0f, 1.0f, 1.0f, alpha);
            }
        });
    }

    @Override
    protected RenderType m_7225_(Sartan entity, boolean bodyVisible, boolean translucent, boolean glowing) {

        int ticks = entity.m_20088_().m_135370_(Sartan.INVISIBILITY);

        // Returning null skips the base body pass, leaving the layer above to draw the translucent
        // body.
        if (ticks > 0) return null;

        return super.m_7225_(entity, bodyVisible, translucent, glowing);
    }

    @Override
    public ResourceLocation m_5478_(Sartan entity) {
        return TEXTURE;
    }

}
