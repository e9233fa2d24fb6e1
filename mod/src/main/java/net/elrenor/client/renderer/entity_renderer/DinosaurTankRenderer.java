/*
 * Renders the Dinosaur Tank with a single model taken from its registered layer, a 0.9 shadow size
 * and one fixed texture. It adds no layers and reads nothing from the entity when choosing how it
 * looks.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.DinosaurTankModel;
import net.elrenor.entity.ultraseven.DinosaurTank;

public class DinosaurTankRenderer extends MobRenderer<DinosaurTank, DinosaurTankModel<DinosaurTank>> {

	public DinosaurTankRenderer(EntityRendererProvider.Context context) {
		super(context, new DinosaurTankModel<>(context.m_174023_(DinosaurTankModel.LAYER_LOCATION)), 0.9f);
    }

    @Override
    public ResourceLocation m_5478_(DinosaurTank entity) {
        return new ResourceLocation("thip:textures/entities/dinosaur_tank.png");
    }
}
