/*
 * Renders Alien Guts with one of two models and matching textures, chosen by the
 * SPECIAL_INDIVIDUAL data value: 1 picks the S4 model, texture and glow, and any other value picks
 * the regular ones. m_7392_ sets the renderer's model field before delegating to the parent, so
 * the glow layer, which draws through this.m_117386_(), uses the model chosen for that entity.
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
import net.elrenor.client.model.AlienGutsModel;
import net.elrenor.client.model.AlienGutsS4Model;
import net.elrenor.entity.ultraseven.AlienGuts;

public class AlienGutsRenderer extends MobRenderer<AlienGuts, EntityModel<AlienGuts>> {

	private final AlienGutsModel<AlienGuts> alienGutsModel;
	private final AlienGutsS4Model<AlienGuts> alienGutsS4Model;

    public AlienGutsRenderer(EntityRendererProvider.Context context) {
        // The model handed to super is a separate instance from alienGutsModel; m_7392_ replaces
        // it before every render.
        super(context,
                new AlienGutsModel<>(context.m_174023_(AlienGutsModel.LAYER_LOCATION)),
                0.6f);
		this.alienGutsModel = new AlienGutsModel<>(context.m_174023_(AlienGutsModel.LAYER_LOCATION));
		this.alienGutsS4Model = new AlienGutsS4Model<>(context.m_174023_(AlienGutsS4Model.LAYER_LOCATION));

		// The glow layer picks its texture from the same SPECIAL_INDIVIDUAL test as the model and
		// main texture, so all three stay paired.
		this.m_115326_(new RenderLayer<>(this){
			final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/alien_guts_glow.png");
			final ResourceLocation TWO_GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/alien_guts_s4_glow.png");
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light,AlienGuts entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch){
				int specialIndividual = entity.m_20088_().m_135370_(AlienGuts.SPECIAL_INDIVIDUAL);

				ResourceLocation glowTexture;
				if (specialIndividual == 1) {
					glowTexture = TWO_GLOW_LAYER;
				} else {
					glowTexture = GLOW_LAYER;
				}
				VertexConsumer vertexConsumer=bufferSource.m_6299_(RenderType.m_110488_(glowTexture));
				// Drawn with a fixed light value instead of the layer's light argument.
				this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity,0),1,1,1,1);
			}
		});
    }

	@Override
	public void m_7392_(AlienGuts entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// This must run before super.m_7392_, because the model field is shared by every entity
		// this renderer draws; skipping it would leave the model set by the last entity rendered.
		int specialIndividual = entity.m_20088_().m_135370_(AlienGuts.SPECIAL_INDIVIDUAL);
		if (specialIndividual == 1) {
			this.f_115290_ = alienGutsS4Model;
		} else {
			this.f_115290_ = alienGutsModel;
		}
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

    @Override
    public ResourceLocation m_5478_(AlienGuts entity) {
		// Checked again here because the parent asks for the texture on its own, separate from the
		// model choice.
		if (entity.m_20088_().m_135370_(AlienGuts.SPECIAL_INDIVIDUAL) == 1) {
			return new ResourceLocation("thip:textures/entities/alien_guts_s4.png");
		}
        return new ResourceLocation("thip:textures/entities/alien_guts.png");
    }
}
