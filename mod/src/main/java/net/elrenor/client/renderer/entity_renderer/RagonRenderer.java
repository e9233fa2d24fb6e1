/*
 * Renders Ragon with one model built from RagonModel.LAYER_LOCATION and one fixed texture,
 * whatever the entity's state. 0.5F is the shadow radius passed to MobRenderer.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.RagonModel;
import net.elrenor.entity.ultraman.Ragon;

public class RagonRenderer extends MobRenderer<Ragon, RagonModel<Ragon>> {
    public RagonRenderer(EntityRendererProvider.Context context) {
        super(context,new RagonModel<>(context.m_174023_(RagonModel.LAYER_LOCATION)),0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Ragon entity) {
        return new ResourceLocation("thip:textures/entities/ragon.png");
    }
}
