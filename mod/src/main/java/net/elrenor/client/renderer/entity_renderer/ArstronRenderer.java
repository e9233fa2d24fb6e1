/*
 * Renders the Arstron mob with one model built from its registered layer, a 0.85 shadow size and
 * one fixed texture, with no layers and nothing taken from entity state.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.ArstronModel;
import net.elrenor.entity.return_of_ultraman.Arstron;

public class ArstronRenderer extends MobRenderer<Arstron, ArstronModel<Arstron>> {

	public ArstronRenderer(EntityRendererProvider.Context context) {
        super(context, new ArstronModel<>(context.m_174023_(ArstronModel.LAYER_LOCATION)), 0.85f);
    }

    @Override
    public ResourceLocation m_5478_(Arstron entity) {
        return new ResourceLocation("thip:textures/entities/arstron.png");
    }
}
