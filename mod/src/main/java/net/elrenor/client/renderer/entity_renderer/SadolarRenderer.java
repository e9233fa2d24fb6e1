/*
 * Renders Sadolar with one model built from SadolarModel.LAYER_LOCATION and one fixed texture,
 * whatever the entity's state. 0.8F is the shadow radius given to MobRenderer.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.SadolarModel;
import net.elrenor.entity.return_of_ultraman.Sadolar;

public class SadolarRenderer extends MobRenderer<Sadolar, SadolarModel<Sadolar>> {
    public SadolarRenderer(EntityRendererProvider.Context context) {
        super(context,new SadolarModel<>(context.m_174023_(SadolarModel.LAYER_LOCATION)),0.8F);
    }

    @Override
    public ResourceLocation m_5478_(Sadolar entity) {
        return new ResourceLocation("thip:textures/entities/sadolar.png");
    }
}
