/*
 * Renders the entity with one of two models and textures, chosen by the synced special_individual
 * value. A value of 1 selects the S4 model, S4 texture and S4 glow; any other value selects the
 * regular set. The render override swaps the renderer's model field before the base render runs,
 * so the glow layer, which draws through the parent model, gets the same geometry.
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
	/**
	 * Both models are built once here and reused on every frame; only the reference in the model
	 * field changes.
	 */
	private final AlienGutsModel<AlienGuts> alienGutsModel;
	private final AlienGutsS4Model<AlienGuts> alienGutsS4Model;
	public AlienGutsRenderer(EntityRendererProvider.Context context){
		// The model passed to the superclass is a separate instance, and it is replaced on the
		// first render call.
		super(context,new AlienGutsModel<>(context.m_174023_(AlienGutsModel.LAYER_LOCATION)),0.6F);
		alienGutsModel = new AlienGutsModel<>(context.m_174023_(AlienGutsModel.LAYER_LOCATION));
		alienGutsS4Model = new AlienGutsS4Model<>(context.m_174023_(AlienGutsS4Model.LAYER_LOCATION));
		this.m_115326_(new RenderLayer<AlienGuts, EntityModel<AlienGuts>>(this) {
			final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/alien_guts_glow.png");
			final ResourceLocation TWO_GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/alien_guts_s4_glow.png");
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienGuts entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				int specialIndividual = entity.m_20088_().m_135370_(AlienGuts.special_individual);
				final ResourceLocation glowTexture;
				// Uses the same test as the render override and the texture method, so the glow
				// texture always matches the active model.
				if(specialIndividual==1){
					glowTexture = TWO_GLOW_LAYER;
				}else{
					glowTexture = GLOW_LAYER;
				}
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_( glowTexture));
				this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1.0F);
			}
		});
	}

	@Override
	public void m_7392_(AlienGuts entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		int specialIndividual = entity.m_20088_().m_135370_(AlienGuts.special_individual);
		if(specialIndividual==1){
			// The field is reassigned on every call because one renderer draws all entities of
			// this type, and neighbouring entities may differ in special_individual.
			this.f_115290_ = alienGutsS4Model;
		}else{
			this.f_115290_ = alienGutsModel;
		}
		// This must come after the swap, or the base render and its layers would draw with
		// whichever model the previous entity left behind.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(AlienGuts entity) {
		// Any value other than 1, including 0 or 2, falls through to the regular texture.
		if(entity.m_20088_().m_135370_(AlienGuts.special_individual)==1){ return new ResourceLocation("thip:textures/entities/alien_guts_s4.png"); }
		return new ResourceLocation("thip:textures/entities/alien_guts.png");
	}
}
