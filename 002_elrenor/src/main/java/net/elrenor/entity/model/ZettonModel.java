/*
 * Chooses GeckoLib animation, geometry and texture for a Zetton from two synced integers,
 * special_individual and layer, which are read again on every request. special_individual 3
 * outranks everything and selects the barrier set, including a blank armor texture. Otherwise
 * layer 12 selects the taiga geometry, and also the taiga texture unless special_individual is 1.
 */
package net.elrenor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.ultraman.Zetton;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ZettonModel extends AnimatedGeoModel<Zetton> {
    @Override
    public ResourceLocation getAnimationResource(Zetton entity) {
        if (entity.m_20088_().m_135370_(Zetton.special_individual) == 3) {
            return new ResourceLocation("thip", "animations/zetton_barrier.animation.json");
        }
        return new ResourceLocation("thip", "animations/zetton.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Zetton entity) {
        if (entity.m_20088_().m_135370_(Zetton.special_individual) == 3) {
            return new ResourceLocation("thip", "geo/zetton_barrier.geo.json");
        }
        if (entity.m_20088_().m_135370_(Zetton.layer) == 12) return new ResourceLocation("thip", "geo/zetton_taiga.geo.json");
        return new ResourceLocation("thip", "geo/zetton.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Zetton entity) {
        int specialIndividual = entity.m_20088_().m_135370_(Zetton.special_individual);
        int layer = entity.m_20088_().m_135370_(Zetton.layer);
        if (specialIndividual == 3) {
            return new ResourceLocation("thip:textures/models/armor/blank.png");
        }
        // This is checked before layer, so special_individual 1 with layer 12 gets the taiga
        // geometry above but the plain zetton.png texture, and with layer 1 it gets
        // zetton_sight.png.
        if (specialIndividual == 1) {
            if (layer == 1) {
                return new ResourceLocation("thip:textures/entities/zetton_layer/zetton_sight.png");
            }
            return new ResourceLocation("thip:textures/entities/zetton.png");
        } else if (layer == 12) {
            return new ResourceLocation("thip:textures/entities/zetton_layer/zetton_taiga.png");
        } else return new ResourceLocation("thip:textures/entities/zetton_layer/zetton_4k.png");
    }
}
