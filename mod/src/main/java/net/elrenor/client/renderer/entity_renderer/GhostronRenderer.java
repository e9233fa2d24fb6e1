/*
 * Renders the Ghostron mob with GhostronModel, a 0.6f value passed to the superclass and one fixed
 * texture, with no added layers and no per-entity choices.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.GhostronModel;
import net.elrenor.entity.return_of_ultraman.Ghostron;

public class GhostronRenderer extends MobRenderer<Ghostron, GhostronModel<Ghostron>> {

    public GhostronRenderer(EntityRendererProvider.Context context) {
        super(context, new GhostronModel<>(context.m_174023_(GhostronModel.LAYER_LOCATION)), 0.6f);

    }

    @Override
    public ResourceLocation m_5478_(Ghostron entity) {
        // The same path is returned for every entity; only a new location object is created on
        // each call.
        return  new ResourceLocation("thip:textures/entities/ghostron.png");
    }
}
