/*
 * Renders the Banila mob with one model, a 0.9 shadow size and one texture path returned for every
 * entity, without any layers or choices that depend on the entity.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.BanilaModel;
import net.elrenor.entity.ultraman.Banila;

public class BanilaRenderer extends MobRenderer<Banila, BanilaModel<Banila>> {
	public BanilaRenderer(EntityRendererProvider.Context context) {
		super(context, new BanilaModel<>(context.m_174023_(BanilaModel.LAYER_LOCATION)), 0.9f);
	}

	@Override
	public ResourceLocation m_5478_(Banila entity) {
		return new ResourceLocation("thip:textures/entities/banila.png");
	}
}
