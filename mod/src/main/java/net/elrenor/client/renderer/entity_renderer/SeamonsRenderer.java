/*
 * Draws the Seamons mob with its baked model and one fixed texture, with no extra layers.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.SeamonsModel;
import net.elrenor.entity.return_of_ultraman.Seamons;

public class SeamonsRenderer extends MobRenderer<Seamons, SeamonsModel<Seamons>> {

    public SeamonsRenderer(EntityRendererProvider.Context context) {
        // The float passed to the super constructor sets the shadow radius.
        super(context, new SeamonsModel<>(context.m_174023_(SeamonsModel.LAYER_LOCATION)), 0.8f);
    }

    @Override
    public ResourceLocation m_5478_(Seamons entity) {
        // The same path is returned for every entity, whatever its state.
        return new ResourceLocation("thip:textures/entities/seamons.png");
    }
}
