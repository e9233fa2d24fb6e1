/*
 * Supplies the KingJoe animation, geometry and texture. The texture follows the entity's layer
 * value, so KingJoeLayer draws glows for the same texture set.
 */
package net.elrenor.entity.ultraseven.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.ultraseven.KingJoe;

import software.bernie.geckolib.model.GeoModel;

public class KingJoeModel extends GeoModel<KingJoe> {
    @Override
    public ResourceLocation getAnimationResource(KingJoe entity) {
        return new ResourceLocation("thip", "animations/king_joe.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(KingJoe entity) {
        return new ResourceLocation("thip", "geo/king_joe.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(KingJoe entity) {
        int layer = entity.m_20088_().m_135370_(KingJoe.layer);
        // A value of 1 selects the newer texture; any other value uses the default one.
        return layer == 1 ? new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_newest_model.png") : new ResourceLocation("thip", "textures/entities/king_joe.png");
    }
}
