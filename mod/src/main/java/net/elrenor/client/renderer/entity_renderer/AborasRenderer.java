/*
 * Draws the entity with one model, a single fixed texture and a shadow radius of 1.1.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.AborasModel;
import net.elrenor.entity.ultraman.Aboras;

public class AborasRenderer extends MobRenderer<Aboras,AborasModel<Aboras>> {
	public AborasRenderer(EntityRendererProvider.Context context){
		super(context,new AborasModel<>(context.m_174023_(AborasModel.LAYER_LOCATION)),1.1F);
	}
	@Override
	public ResourceLocation m_5478_(Aboras entity) {
		// Returned for every entity, whatever its state.
		return new ResourceLocation("thip:textures/entities/aboras.png");
	}
}
