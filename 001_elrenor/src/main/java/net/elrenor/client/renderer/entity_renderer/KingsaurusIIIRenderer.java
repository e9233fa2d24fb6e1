/*
 * Draws Kingsaurus III with vanilla model rendering and switches models on the synced
 * special_individual value: 2 selects the barrier model (FenceLightWallModel), and any other value
 * selects the creature model. m_7392_ picks the model before the parent draw, and m_5478_ picks
 * the texture. The added layer then redraws the barrier with its own translucent texture. In
 * barrier mode the base pass draws the wall model with a blank texture, so the visible wall comes
 * only from the layer pass.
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

    // 킹서러스 본체와 결계의 모델 정의
    private final KingsaurusIIIModel<KingsaurusIII> kingsaurusModel;
    private final FenceLightWallModel<KingsaurusIII> fenceLightWallModel;
    // 결계의 텍스처
    private static final ResourceLocation LAYER_TEXTURE = new ResourceLocation("thip:textures/entities/barrier/fence_light_wall.png");

    public KingsaurusIIIRenderer(EntityRendererProvider.Context context) {
        // The model given to the parent here is replaced by one of the two fields on every call to
        // m_7392_.
        super(context, new KingsaurusIIIModel<>(context.m_174023_(KingsaurusIIIModel.LAYER_LOCATION)), 0.8f);

        // 모델 초기화
        this.kingsaurusModel = new KingsaurusIIIModel<>(context.m_174023_(KingsaurusIIIModel.LAYER_LOCATION));
        this.fenceLightWallModel = new FenceLightWallModel<>(context.m_174023_(FenceLightWallModel.LAYER_LOCATION));

        // FenceLightWall 레이어 추가
        this.m_115326_(new RenderLayer<KingsaurusIII, EntityModel<KingsaurusIII>>(this) {
            // Runs after the base pass and uses the same special_individual test as m_7392_, so it
            // only draws while the wall model is the active one.
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, KingsaurusIII entity,
                                float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                                float netHeadYaw, float headPitch) {
                // 결계 설치시만 렌더링
                if (entity.m_20088_().m_135370_(KingsaurusIII.special_individual) != 2) {
                    return;
                }

                // Skip every fifth tick so the barrier flickers
                if (entity.f_19797_ % 5 == 0) {
                    // Ticks 0, 5, 10 and so on return here, while ticks 1 to 4 draw, so the wall
                    // is missing for one tick in five.
                    return;
                }

                VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110460_(LAYER_TEXTURE, true));

                // Sets model properties
                this.m_117386_().m_102624_(fenceLightWallModel);

                // Prepares and animates the barrier model
                fenceLightWallModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                fenceLightWallModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

                // Renders the model
                fenceLightWallModel.m_7695_(poseStack, vertexConsumer, light, OverlayTexture.f_118083_,
                        1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }

    /**
     * The model field is set on every call because one renderer draws every Kingsaurus III;
     * without this, an entity would keep whichever model the previous one left.
     */
    @Override
    public void m_7392_(KingsaurusIII entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // 결계 설치시 다른 모델로 전환
        if (entity.m_20088_().m_135370_(KingsaurusIII.special_individual) == 2) {
            this.f_115290_ = fenceLightWallModel;
        } else {
            this.f_115290_ = kingsaurusModel;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(KingsaurusIII entity) {
        // special_individual 2 wins over layer, so an entity with value 2 and layer 1 still gets
        // the blank texture. Otherwise layer 1 gives kingsaurus_ii, layer 2 the ground type, and 0
        // or any other value the default kingsaurus_iii texture.
        int individual = entity.m_20088_().m_135370_(KingsaurusIII.special_individual);
        int layer = entity.m_20088_().m_135370_(KingsaurusIII.layer);
        if (individual == 2) {
            return new ResourceLocation("thip:textures/models/armor/blank.png");
        } else if (layer == 1) {
            return new ResourceLocation("thip:textures/entities/kingsaurus/kingsaurus_ii.png");
        } else if (layer == 2) {
            return new ResourceLocation("thip:textures/entities/kingsaurus/kingsaurus_iii_ground_type.png");
        } else {
            return new ResourceLocation("thip:textures/entities/kingsaurus/kingsaurus_iii.png");
        }
    }
}
