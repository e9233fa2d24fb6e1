/*
 * Draws the Takkong mob, choosing one of three body textures from the synced layer value.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.TakkongModel;
import net.elrenor.entity.return_of_ultraman.Takkong;

public class TakkongRenderer extends MobRenderer<Takkong, TakkongModel<Takkong>> {

    public TakkongRenderer(EntityRendererProvider.Context context) {
        super(context, new TakkongModel<>(context.m_174023_(TakkongModel.LAYER_LOCATION)), 1.5f);
    }

    @Override
    public ResourceLocation m_5478_(Takkong entity) {
        // Example: layer 2 gives the handless texture, and layer 0 or any value other than 1 and 2
        // gives the default one.
        int layer = entity.m_20088_().m_135370_(Takkong.layer);
        if (layer == 1) {
            return new ResourceLocation("thip:textures/entities/takkong_layer/takkong_return.png");
        }
        if (layer == 2) {
            return new ResourceLocation("thip:textures/entities/takkong_layer/takkong_return_handless.png");
        }
        return new ResourceLocation("thip:textures/entities/takkong.png");
    }
}
