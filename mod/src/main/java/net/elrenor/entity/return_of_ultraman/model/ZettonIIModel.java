/*
 * Returns fixed thip-namespace locations for ZettonII's animation, geometry and base texture.
 * Because no getter reads its argument, every ZettonII shares these files, and ZettonIILayer draws
 * its extra passes on top.
 */
package net.elrenor.entity.return_of_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.ZettonII;

import software.bernie.geckolib.model.GeoModel;

public class ZettonIIModel extends GeoModel<ZettonII> {
    @Override
    public ResourceLocation getAnimationResource(ZettonII zettonII) {
        return new ResourceLocation("thip", "animations/zetton_ii.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ZettonII zettonII) {
        return new ResourceLocation("thip", "geo/zetton_ii.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ZettonII zettonII) {
        return new ResourceLocation("thip", "textures/entities/zetton_ii.png");
    }
}
