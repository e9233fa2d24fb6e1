/*
 * Draws the model with its base texture, then an added layer draws an eye glow on every call and
 * cycles a mouth glow through seven frames. The mouth frame comes from the MouthTick counter in
 * persistent data, which the layer itself advances, so rendering both reads and writes entity
 * state.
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
import net.elrenor.client.model.AlienMetronModel;
import net.elrenor.entity.ultraseven.AlienMetron;

public class AlienMetronRenderer extends MobRenderer<AlienMetron, AlienMetronModel<AlienMetron>> {
	public AlienMetronRenderer(EntityRendererProvider.Context context){
		super(context,new AlienMetronModel<>(context.m_174023_(AlienMetronModel.LAYER_LOCATION)),0.5F);
		this.m_115326_(new RenderLayer<AlienMetron, AlienMetronModel<AlienMetron>>(this) {
			final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/alien_metron_layer/alien_metron_eye_glow.png");
			final ResourceLocation[] GLOW_LAYERS = {
					new ResourceLocation("thip:textures/entities/alien_metron_layer/alien_metron_glow_1.png"),
					new ResourceLocation("thip:textures/entities/alien_metron_layer/alien_metron_glow_2.png"),
					new ResourceLocation("thip:textures/entities/alien_metron_layer/alien_metron_glow_3.png"),
					new ResourceLocation("thip:textures/entities/alien_metron_layer/alien_metron_glow_4.png"),
					new ResourceLocation("thip:textures/entities/alien_metron_layer/alien_metron_glow_5.png"),
					new ResourceLocation("thip:textures/entities/alien_metron_layer/alien_metron_glow_6.png"),
					new ResourceLocation("thip:textures/entities/alien_metron_layer/alien_metron_glow_7.png"),
			};

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienMetron entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer eyeConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));
				this.m_117386_().m_7695_(poseStack, eyeConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1.0F);

				// The counter is advanced once per layer render call rather than once per game
				// tick, so how fast the cycle runs depends on how often the entity is drawn.
				int mouthTick = entity.getPersistentData().m_128451_("MouthTick");
				// The limit 84 equals 7 frames times 12 calls per frame; if frames are added to
				// GLOW_LAYERS, this limit must grow with them.
				if(mouthTick<84){
					// A MouthTick of 30 gives 30 / 12 = 2 and shows glow_3, and values 0 through
					// 83 cover frames 0 through 6.
					int frame = mouthTick/12;
					if (frame >= 0 && frame < GLOW_LAYERS.length) {
						VertexConsumer glowConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYERS[frame]));
						this.m_117386_().m_7695_(poseStack, glowConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1.0F);
					}
					entity.getPersistentData().m_128405_("MouthTick",mouthTick+1);
				}else{
					// When the counter reaches 84 it resets to 0 and no mouth glow is drawn on
					// that call, so one frame passes with only the eye glow.
					entity.getPersistentData().m_128405_("MouthTick",0);
				}
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(AlienMetron entity) {
		return new ResourceLocation("thip:textures/entities/alien_metron.png");
	}
}
