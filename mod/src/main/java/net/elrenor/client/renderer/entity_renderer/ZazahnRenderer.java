/*
 * Draws the Zazahn mob with its baked model and one fixed texture, with no extra layers.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.ZazahnModel;
import net.elrenor.entity.return_of_ultraman.Zazahn;

public class ZazahnRenderer extends MobRenderer<Zazahn, ZazahnModel<Zazahn>> {

    public ZazahnRenderer(EntityRendererProvider.Context context) {
        // The float passed to the super constructor sets the shadow radius.
        super(context, new ZazahnModel<>(context.m_174023_(ZazahnModel.LAYER_LOCATION)), 0.9f);
    }

    @Override
    public ResourceLocation m_5478_(Zazahn entity) {
        // The same path is returned for every entity, whatever its state.
        return new ResourceLocation("thip:textures/entities/zazahn.png");
    }
}
