/*
 * Draws Jirahs with its baked model and switches to a frill-less texture once health falls to 300
 * or below.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.JirahsModel;
import net.elrenor.entity.ultraman.Jirahs;

public class JirahsRenderer extends MobRenderer<Jirahs, JirahsModel<Jirahs>> {
    public JirahsRenderer(EntityRendererProvider.Context context) {
        super(context, new JirahsModel<>(context.m_174023_(JirahsModel.LAYER_LOCATION)), 1.1f);
    }

    @Override
    public ResourceLocation m_5478_(Jirahs entity) {
        // The test is inclusive: at exactly 300 health the frill-less texture is used, and at
        // 300.5 the normal one is used.
        if (entity.m_21223_() <= 300) {
            return new ResourceLocation("thip:textures/entities/jirahs_no_frill.png");
        }
        return new ResourceLocation("thip:textures/entities/jirahs.png");
    }
}
