/*
 * Draws the Jamila entity with its baked model, a fixed texture and a shadow radius of 0.9.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.JamilaModel;
import net.elrenor.entity.ultraman.Jamila;

public class JamilaRenderer extends MobRenderer<Jamila, JamilaModel<Jamila>> {
    public JamilaRenderer(EntityRendererProvider.Context context) {
        super(context, new JamilaModel<>(context.m_174023_(JamilaModel.LAYER_LOCATION)), 0.9f);
    }

    @Override
    public ResourceLocation m_5478_(Jamila entity) {
        // The same texture is returned for every entity, whatever its state.
        return new ResourceLocation("thip:textures/entities/jamila.png");
    }
}
