/*
 * Draws the ship's real look only through an added layer: the base render uses a blank texture,
 * and the layer redraws the model with the ship texture at half alpha. The layer passes on the
 * light it receives instead of a fixed value, so the ship darkens and brightens with its
 * surroundings.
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
import net.elrenor.client.model.AlienGutsShipModel;
import net.elrenor.entity.ultraseven.AlienGutsShip;

public class AlienGutsShipRenderer extends MobRenderer<AlienGutsShip, AlienGutsShipModel<AlienGutsShip>> {
	public AlienGutsShipRenderer(EntityRendererProvider.Context context){
		super(context,new AlienGutsShipModel<>(context.m_174023_(AlienGutsShipModel.LAYER_LOCATION)),1.4F);
		this.m_115326_(new RenderLayer<AlienGutsShip, AlienGutsShipModel<AlienGutsShip>>(this) {
			final ResourceLocation LAYER = new ResourceLocation("thip:textures/entities/alien_guts_ship.png");
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienGutsShip entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110473_(LAYER));
				// The final argument, 0.5F, is the alpha, so the ship shows at half opacity, and
				// the incoming light keeps it shaded by its surroundings.
				this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 0.5F);
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(AlienGutsShip entity) {
		// The same blank texture is returned for every entity, so the ship texture is seen only
		// through the layer above.
		return new ResourceLocation("thip:textures/models/armor/blank.png");
	}

	@Override
	protected boolean m_5936_(AlienGutsShip entity) {
		// Returns true for every entity, whatever its state.
		return true;
	}
}
