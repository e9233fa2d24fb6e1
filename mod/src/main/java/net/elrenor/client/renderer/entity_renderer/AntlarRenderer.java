/*
 * Renders Antlar with one fixed model and picks one of three textures from two data values.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.AntlarModel;
import net.elrenor.entity.ultraman.Antlar;

public class AntlarRenderer extends MobRenderer<Antlar, AntlarModel<Antlar>> {
    public AntlarRenderer(EntityRendererProvider.Context context) {
        super(context,
                new AntlarModel<>(context.m_174023_(AntlarModel.LAYER_LOCATION))
                ,0.75f);
    }

    @Override
    public ResourceLocation m_5478_(Antlar entity) {
		// SPECIAL_INDIVIDUAL equal to 1 wins over layer; otherwise layer 1 selects the white
		// texture, and any other values fall through to the default.
		if (entity.m_20088_().m_135370_(Antlar.SPECIAL_INDIVIDUAL) == 1) {
			return new ResourceLocation("thip:textures/entities/antlar_tv.png");
		}
        if (entity.m_20088_().m_135370_(Antlar.layer) == 1) return new ResourceLocation("thip:textures/entities/antlar_white.png");
        return new ResourceLocation("thip:textures/entities/antlar.png");
    }
}
