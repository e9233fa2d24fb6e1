/*
 * Draws Muruchi with its baked model and adds a glow layer that redraws the model with a separate
 * glow texture. Unlike the base pass, the glow pass ignores the packed light it receives and uses
 * a fixed value, so its brightness stays the same in dark and bright places.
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
import net.elrenor.client.model.MuruchiModel;
import net.elrenor.entity.return_of_ultraman.Muruchi;

public class MuruchiRenderer extends MobRenderer<Muruchi, MuruchiModel<Muruchi>> {
    /**
     * Static, so every renderer instance and every draw share one texture location.
     */
    private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("thip:textures/entities/glow/muruchi_glow.png");

    public MuruchiRenderer(EntityRendererProvider.Context context) {
        super(context, new MuruchiModel<>(context.m_174023_(MuruchiModel.LAYER_LOCATION)), 0.8F);
        this.m_115326_(new RenderLayer<Muruchi, MuruchiModel<Muruchi>>(this) {

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Muruchi entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // The render type takes only the texture, with no boolean flag. Full colour and
                // alpha 1.0 on the next line draw the glow texture unchanged.
                VertexConsumer ivertexbuilder = buffer.m_6299_(RenderType.m_110488_(GLOW_TEXTURE));
                this.m_117386_().m_7695_(poseStack, ivertexbuilder, 15728640, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Muruchi entity) {
        return new ResourceLocation("thip:textures/entities/muruchi.png");
    }
}
