/*
 * Draws the Seagorath mob with its baked model and one fixed texture, with no extra layers.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.SeagorathModel;
import net.elrenor.entity.return_of_ultraman.Seagorath;

public class SeagorathRenderer extends MobRenderer<Seagorath, SeagorathModel<Seagorath>> {

    public SeagorathRenderer(EntityRendererProvider.Context context) {
        // The float passed to the super constructor sets the shadow radius.
        super(context, new SeagorathModel<>(context.m_174023_(SeagorathModel.LAYER_LOCATION)), 0.75f);
    }

    @Override
    public ResourceLocation m_5478_(Seagorath entity) {
        // A new ResourceLocation is built on every call, and the entity argument is not used.
        return new ResourceLocation("thip:textures/entities/seagorath.png");
    }
}
