/*
 * Renders the mob with its base texture plus one extra layer that draws an eye texture on every
 * render and, while the entity's persistent "Sound" flag is set, a mouth texture chosen by a
 * "MouthTick" counter kept in the same persistent data. The layer both reads and writes that data,
 * so drawing the entity is what advances the mouth animation. Setting "Sound" to true starts one
 * cycle, and the layer clears the flag again when the cycle ends.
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
import net.elrenor.client.model.AlienMefilasModel;
import net.elrenor.entity.ultraman.AlienMefilas;

public class AlienMefilasRenderer extends MobRenderer<AlienMefilas, AlienMefilasModel<AlienMefilas>> {
	public AlienMefilasRenderer(EntityRendererProvider.Context context){
		// The model is built from the part baked for its layer location, and 0.6F is the shadow
		// radius passed to the mob renderer.
		super(context,new AlienMefilasModel<>(context.m_174023_(AlienMefilasModel.LAYER_LOCATION)),0.6F);
		// The anonymous layer receives this renderer and draws on top of the base model.
		this.m_115326_(new RenderLayer<AlienMefilas, AlienMefilasModel<AlienMefilas>>(this) {
			final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/alien_mefilas_layer/alien_mefilas_eye.png");
			final ResourceLocation[] MOUTH_LAYERS = {
					new ResourceLocation("thip:textures/entities/alien_mefilas_layer/alien_mefilas_mouth_1.png"),
					new ResourceLocation("thip:textures/entities/alien_mefilas_layer/alien_mefilas_mouth_2.png"),
					new ResourceLocation("thip:textures/entities/alien_mefilas_layer/alien_mefilas_mouth_3.png"),
					new ResourceLocation("thip:textures/entities/alien_mefilas_layer/alien_mefilas_mouth_4.png"),
					new ResourceLocation("thip:textures/entities/alien_mefilas_layer/alien_mefilas_mouth_5.png"),
					new ResourceLocation("thip:textures/entities/alien_mefilas_layer/alien_mefilas_mouth_6.png")
			};

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienMefilas entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer eyeConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));
				// A fixed packed light value is passed in place of the light argument, so this
				// draw does not follow the light around the entity.
				this.m_117386_().m_7695_(poseStack, eyeConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1.0F);

				// The mouth animation runs only while Sound is set. The counter advances once per
				// layer render call, not per game tick, so its speed follows how often the entity
				// is rendered.
				if(entity.getPersistentData().m_128471_("Sound")){
					int mouthTick = entity.getPersistentData().m_128451_("MouthTick");
					if(mouthTick<42){
						// Each frame lasts 7 steps: 0-6 shows mouth_1 and 35-41 shows mouth_6. The
						// limit of 42 equals 6 frames × 7 steps.
						int frame = mouthTick/7;
						// This also skips counters below -6, where the truncated frame turns
						// negative.
						if (frame >= 0 && frame < MOUTH_LAYERS.length) {
							// The mouth texture is drawn over the same model pose as the eyes,
							// with the same fixed light.
							VertexConsumer mouthConsumer = bufferSource.m_6299_(RenderType.m_110488_(MOUTH_LAYERS[frame]));
							this.m_117386_().m_7695_(poseStack, mouthConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1.0F);
						}
						entity.getPersistentData().m_128405_("MouthTick",mouthTick+1);
					}else{
						// At 42 the cycle ends: clearing the flag and zeroing the counter makes
						// the next cycle start at mouth_1. This call draws no mouth texture.
						entity.getPersistentData().m_128379_("Sound",false);
						entity.getPersistentData().m_128405_("MouthTick",0);
					}
				}
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(AlienMefilas entity) {
		// The base texture is the same for every entity, and a new location object is built on
		// each call.
		return new ResourceLocation("thip:textures/entities/alien_mefilas.png");
	}
}
