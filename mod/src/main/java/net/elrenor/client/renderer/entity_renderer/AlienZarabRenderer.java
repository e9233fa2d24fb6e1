/*
 * Renders Alien Zarab in two forms chosen by current health. At 4000 or below it uses the Zarab
 * model, texture and glow; above 4000 it uses the imitation Ultraman ones. The render override
 * puts the matching model in place before the superclass draws, the texture method returns the
 * matching skin, and a glow layer redraws the chosen model at full brightness with the matching
 * glow texture. Each of these places tests the same threshold separately, so a change to it must
 * be made in all of them.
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
import net.elrenor.client.model.AlienZarabModel;
import net.elrenor.client.model.ImitationUltramanModel;
import net.elrenor.entity.ultraman.AlienZarab;

public class AlienZarabRenderer extends MobRenderer<AlienZarab, EntityModel<AlienZarab>> {
	/**
	 * The glow textures are shared constants, while the base textures in the texture method are
	 * built on each call.
	 */
	private static final ResourceLocation ZARAB_GLOW = new ResourceLocation("thip:textures/entities/glow/alien_zarab_glow.png");
	private static final ResourceLocation ULTRAMAN_GLOW = new ResourceLocation("thip:textures/entities/glow/imitation_ultraman_glow.png");
    /**
     * Both forms are kept as separate model instances, so switching form only swaps a reference.
     */
    private final AlienZarabModel<AlienZarab> zarabModel;
    private final ImitationUltramanModel<AlienZarab> imitationultramanModel;

    public AlienZarabRenderer(EntityRendererProvider.Context context) {
        super(context, new AlienZarabModel<>(context.m_174023_(AlienZarabModel.LAYER_LOCATION)), 0.7f);
        this.zarabModel = new AlienZarabModel<>(context.m_174023_(AlienZarabModel.LAYER_LOCATION));
        this.imitationultramanModel = new ImitationUltramanModel<>(context.m_174023_(ImitationUltramanModel.LAYER_LOCATION));
        // 添加发光层，按当前形态选择贴图和模型
        this.m_115326_(new RenderLayer<AlienZarab, EntityModel<AlienZarab>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienZarab entity,
                                float limbSwing, float limbSwingAmount, float partialTicks,
                                float ageInTicks, float netHeadYaw, float headPitch) {
                VertexConsumer vertexConsumer;
                // Exactly 4000 health counts as the Zarab form, matching the other checks in this
                // class. The two forms also use different render types for their glow.
                if(entity.m_21223_() <= 4000) {
                	// 创建发光渲染类型
                	vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(ZARAB_GLOW));
                }else {
                	vertexConsumer = bufferSource.m_6299_(RenderType.m_110460_(ULTRAMAN_GLOW, true));
                }
                // The layer picks its model from the same health test instead of reading the
                // renderer's current model. It stays consistent with the render override only as
                // long as both use the same threshold.
                EntityModel<AlienZarab> modelToRender;
                if(entity.m_21223_() <= 4000) {
                	modelToRender = zarabModel;
                }else {
                	modelToRender = imitationultramanModel;
                }
                // Draws at packed light 15728640 rather than the incoming light, which keeps the
                // glow fully bright.
                modelToRender.m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 
                		1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }

    @Override
    public void m_7392_(AlienZarab entity, float entityYaw, float partialTicks, PoseStack poseStack, 
                       MultiBufferSource buffer, int packedLight) {
        // 根据实体状态设置模型
        if(entity.m_21223_() <= 4000) {
            this.f_115290_ = zarabModel;
        } else {
            this.f_115290_ = imitationultramanModel;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(AlienZarab entity) {
        // The skin follows the same threshold, so health 4001 shows the imitation Ultraman
        // texture.
        if(entity.m_21223_() <= 4000) {
            return new ResourceLocation("thip:textures/entities/alien_zarab.png");
        } else {
            return new ResourceLocation("thip:textures/entities/imitation_ultraman.png");
        }
    }
}
