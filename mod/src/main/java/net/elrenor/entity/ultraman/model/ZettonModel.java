/*
 * Chooses the Zetton's animation, geometry and texture files from the SPECIAL_INDIVIDUAL and layer
 * values on the entity. Each method checks SPECIAL_INDIVIDUAL 3 first, so the barrier form ignores
 * layer.
 */
package net.elrenor.entity.ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.ultraman.Zetton;

import software.bernie.geckolib.model.GeoModel;

public class ZettonModel extends GeoModel<Zetton> {
    @Override
    public ResourceLocation getAnimationResource(Zetton entity) {
        // Layer 12 has no animation file of its own and falls through to the default one.
        if (entity.m_20088_().m_135370_(Zetton.SPECIAL_INDIVIDUAL) == 3) return new ResourceLocation("thip", "animations/zetton_barrier.animation.json");
        if (entity.m_20088_().m_135370_(Zetton.layer) == 13) return new ResourceLocation("thip", "animations/zetton_mutant.animation.json");
        return new ResourceLocation("thip", "animations/zetton.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Zetton entity) {
        if (entity.m_20088_().m_135370_(Zetton.SPECIAL_INDIVIDUAL) == 3) return new ResourceLocation("thip", "geo/zetton_barrier.geo.json");
        if (entity.m_20088_().m_135370_(Zetton.layer) == 12) return new ResourceLocation("thip", "geo/zetton_taiga.geo.json");
        if (entity.m_20088_().m_135370_(Zetton.layer) == 13) return new ResourceLocation("thip", "geo/zetton_mutant.geo.json");
        return new ResourceLocation("thip", "geo/zetton.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Zetton entity) {
        int special = entity.m_20088_().m_135370_(Zetton.SPECIAL_INDIVIDUAL);
        int layer = entity.m_20088_().m_135370_(Zetton.layer);

        // The barrier form uses the blank.png path; its barrier frames are drawn as extra passes
        // by ZettonLayer.
        if (special == 3) {
            return new ResourceLocation("thip:textures/models/armor/blank.png");
        } else if (special == 1) {
            // With SPECIAL_INDIVIDUAL 1, layer 1 selects the sight texture and every other layer,
            // 12 and 13 included, uses zetton.png, while getModelResource still picks the taiga or
            // mutant geometry for those layers.
            if (layer == 1) return new ResourceLocation("thip:textures/entities/zetton_layer/zetton_sight.png");
            return new ResourceLocation("thip:textures/entities/zetton.png");
        }

        if (layer == 12) return new ResourceLocation("thip:textures/entities/zetton_layer/zetton_taiga.png");
        if (layer == 13) return new ResourceLocation("thip:textures/entities/zetton_layer/zetton_mutant.png");
        return new ResourceLocation("thip:textures/entities/zetton_layer/zetton_4k.png");
    }
}
