/*
 * Draws the ship's model with its base texture, then an added layer redraws the same model with a
 * glow texture on every call. The layer uses the same fixed light, overlay and full alpha as the
 * other glow layers in this package, and it does not depend on any entity state. The glow is
 * always present, with no condition or counter.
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
import net.elrenor.client.model.AlienPedanShipModel;
import net.elrenor.entity.ultraseven.AlienPedanShip;

public class AlienPedanShipRenderer extends MobRenderer<AlienPedanShip, AlienPedanShipModel<AlienPedanShip>> {
	public AlienPedanShipRenderer(EntityRendererProvider.Context context){
		super(context,new AlienPedanShipModel<>(context.m_174023_(AlienPedanShipModel.LAYER_LOCATION)),0.75F);
		this.m_115326_(new RenderLayer<AlienPedanShip, AlienPedanShipModel<AlienPedanShip>>(this) {
			final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/alien_pedan_ship_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienPedanShip entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// One glow pass per call, with no entity data read, so the glow never changes or
				// animates.
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));
				this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1.0F);
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(AlienPedanShip entity) {
		// Returned for every entity, whatever its state.
		return new ResourceLocation("thip:textures/entities/alien_pedan_ship.png");
	}

}
