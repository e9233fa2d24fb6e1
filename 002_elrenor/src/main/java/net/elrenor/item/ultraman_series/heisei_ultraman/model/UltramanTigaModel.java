/*
 * Supplies GeckoLib's AnimatedGeoModel with the three resources, all in the "thip" namespace, used
 * to render UltramanTigaItem: an animation JSON, a geometry JSON and a texture PNG. Each getter
 * ignores its argument and builds a new ResourceLocation on every call, so every stack shares the
 * same model, animation and texture.
 */
package net.elrenor.item.ultraman_series.heisei_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.heisei_ultraman.armor.UltramanTigaItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltramanTigaModel extends AnimatedGeoModel<UltramanTigaItem> {

    @Override
    public ResourceLocation getAnimationResource(UltramanTigaItem animatable) {
        return new ResourceLocation("thip", "animations/ultraman_tiga.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(UltramanTigaItem object) {
        return new ResourceLocation("thip", "geo/ultraman_tiga.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UltramanTigaItem object) {
    	return new ResourceLocation("thip", "textures/models/tiga/ultraman_tiga_multi_type.png");
    }
}
