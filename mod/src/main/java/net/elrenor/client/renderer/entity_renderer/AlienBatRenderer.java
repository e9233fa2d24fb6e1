/*
 * Renders the entity through GeckoLib with its own model and one extra render layer. While the
 * petrification manager reports the entity as petrified, its normal texture is replaced by the
 * shared bronze texture.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.return_of_ultraman.AlienBat;
import net.elrenor.entity.return_of_ultraman.layer.AlienBatLayer;
import net.elrenor.entity.return_of_ultraman.model.AlienBatModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AlienBatRenderer extends GeoEntityRenderer<AlienBat> {
	public AlienBatRenderer(EntityRendererProvider.Context context){
		super(context,new AlienBatModel());
		this.f_114477_ = 0.9F;
		this.addRenderLayer(new AlienBatLayer(this));
	}

	@Override
	public RenderType getRenderType(AlienBat animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Petrification overrides both the texture and the render type, whatever m_5478_ would
		// return.
		if(PetrificationManager.isPetrified(animatable)){
			return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
		}
		// Otherwise the render type is built from this renderer's own texture for the entity.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}
}
