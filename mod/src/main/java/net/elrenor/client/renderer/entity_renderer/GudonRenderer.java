/*
 * Renders the Gudon mob with one fixed texture, a 0.7f value passed to the superclass and a glow
 * layer drawn over the same model.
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
import net.elrenor.client.model.GudonModel;
import net.elrenor.entity.return_of_ultraman.Gudon;

public class GudonRenderer extends MobRenderer<Gudon, GudonModel<Gudon>> {
    public GudonRenderer(EntityRendererProvider.Context context) {
        super(context, new GudonModel<>(context.m_174023_(GudonModel.LAYER_LOCATION)), 0.7f);

        this.m_115326_(new RenderLayer<Gudon, GudonModel<Gudon>>(this) {
            // The field is created once per layer instance, and its path is the same for every
            // Gudon.
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/gudon_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, Gudon entity,
                                float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));
                // This glow uses the fixed light 15728640, as the Eleking glow does, and ignores
                // the light argument. Because of that its brightness does not follow the world
                // light, and colour and alpha stay at 1.0f.
                this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0.0F),
                        1.0f, 1.0f, 1.0f, 1.0f);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Gudon entity) {
        return new ResourceLocation("thip:textures/entities/gudon.png");
    }
}
