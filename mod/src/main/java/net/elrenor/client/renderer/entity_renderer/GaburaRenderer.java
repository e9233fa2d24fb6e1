/*
 * Renders the Gabura mob with GabulaModel, a 1.1f value passed to the superclass and one fixed
 * texture path that does not depend on entity state.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.GabulaModel;
import net.elrenor.entity.ultraseven.Gabura;

public class GaburaRenderer extends MobRenderer<Gabura, GabulaModel<Gabura>> {

    public GaburaRenderer(EntityRendererProvider.Context context) {
        super(context, new GabulaModel<>(context.m_174023_(GabulaModel.LAYER_LOCATION)), 1.1f);
    }

    @Override
    public ResourceLocation m_5478_(Gabura entity) {
        // A new location object is built on each call, but the path is the same for every entity.
        return new ResourceLocation("thip:textures/entities/gabura.png");
    }
}
