/*
 * Draws the KingsaurusIII mob in one of two forms, chosen from its synced data. When
 * SPECIAL_INDIVIDUAL reads 2, the m_7392_ override puts the fence-light-wall model into f_115290_
 * before the superclass draws. In that form m_5478_ returns a blank armor texture, and the added
 * layer draws the same wall model again with a translucent fence texture that blinks. For any
 * other value the kingsaurus model is installed and m_5478_ picks the texture from the layer
 * value. f_115290_ is reassigned on every call, so the form follows the entity's current data each
 * frame.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.FenceLightWallModel;
import net.elrenor.client.model.KingsaurusIIIModel;
import net.elrenor.entity.return_of_ultraman.KingsaurusIII;

public class KingsaurusIIIRenderer extends MobRenderer<KingsaurusIII, EntityModel<KingsaurusIII>> {

    private final KingsaurusIIIModel<KingsaurusIII> kingsaurusModel;
    private final FenceLightWallModel<KingsaurusIII> fenceLightWallModel;
    private static final ResourceLocation LAYER_TEXTURE = new ResourceLocation("thip:textures/entities/barrier/fence_light_wall.png");

    public KingsaurusIIIRenderer(EntityRendererProvider.Context context) {

        // The model handed to the superclass is a separate instance from kingsaurusModel. It is
        // replaced on the first m_7392_ call, because both branches there assign f_115290_.
        super(context, new KingsaurusIIIModel<>(context.m_174023_(KingsaurusIIIModel.LAYER_LOCATION)), 0.8F);
        this.kingsaurusModel = new KingsaurusIIIModel<>(context.m_174023_(KingsaurusIIIModel.LAYER_LOCATION));
        this.fenceLightWallModel = new FenceLightWallModel<>(context.m_174023_(FenceLightWallModel.LAYER_LOCATION));

        this.m_115326_(new RenderLayer<>(this){
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, KingsaurusIII entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Every value except 2 leaves this layer empty, so the default form gets no
                // overlay.
                if (entity.m_20088_().m_135370_(KingsaurusIII.SPECIAL_INDIVIDUAL) != 2){
                    return;
                }
                // 5tickごとに描画を飛ばして点滅させる
                if (entity.f_19797_ % 5 == 0){
                    // With f_19797_ at 10 the remainder is 0 and the wall is skipped; at 11
                    // through 14 it is drawn, so it shows on four of every five ticks.
                    return;
                }
                VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110460_(LAYER_TEXTURE,true));
                this.m_117386_().m_102624_(fenceLightWallModel);
                // fenceLightWallModel is also the main model in this form, so it is set up again
                // with this frame's arguments right before it draws into the fence texture buffer.
                fenceLightWallModel.m_6839_(entity, limbSwing , limbSwingAmount, partialTicks);
                fenceLightWallModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                fenceLightWallModel.m_7695_(poseStack, vertexconsumer, light, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }
        });
    }

    @Override
    public void m_7392_(KingsaurusIII entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (entity.m_20088_().m_135370_(KingsaurusIII.SPECIAL_INDIVIDUAL) == 2) {
            this.f_115290_ = fenceLightWallModel;
        } else {
            this.f_115290_ = kingsaurusModel;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(KingsaurusIII entity) {
        int specialIndividual = entity.m_20088_().m_135370_(KingsaurusIII.SPECIAL_INDIVIDUAL);
        int layer = entity.m_20088_().m_135370_(KingsaurusIII.layer);

        // SPECIAL_INDIVIDUAL is checked first, so a value of 2 gives the blank texture whatever
        // layer holds; layer 1 or 2 picks a variant, and any other layer value gets the default
        // texture.
        if (specialIndividual == 2){
            return new ResourceLocation("thip:textures/models/armor/blank.png");
        }else if (layer == 1) {
            return new ResourceLocation("thip:textures/entities/kingsaurus/kingsaurus_ii.png");
        }else if (layer == 2) {
            return new ResourceLocation("thip:textures/entities/kingsaurus/kingsaurus_iii_ground_type.png");
        } else {
            return new ResourceLocation("thip:textures/entities/kingsaurus/kingsaurus_iii.png");
        }
    }
}
