/*
 * Draws Zettonii through the GeckoLib entity renderer with its own model and an extra
 * ZettonIILayer. The render type switches to a bronze texture while PetrificationManager reports
 * the entity petrified.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.return_of_ultraman.ZettonII;
import net.elrenor.entity.return_of_ultraman.layer.ZettonIILayer;
import net.elrenor.entity.return_of_ultraman.model.ZettonIIModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZettonIIRenderer extends GeoEntityRenderer<ZettonII> {

    public ZettonIIRenderer(EntityRendererProvider.Context context) {
        super(context, new ZettonIIModel());
        // Sets the shadow radius directly, since the GeckoLib super constructor takes no radius.
        this.f_114477_ = 0.9f;
        this.addRenderLayer(new ZettonIILayer(this));
    }

    @Override
    public RenderType getRenderType(ZettonII animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored in both branches. When petrified, the bronze texture
        // replaces the normal one. Otherwise the texture comes from m_5478_ with a translucent
        // type.
        if (PetrificationManager.isPetrified(animatable)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        else {
            return RenderType.m_110473_(this.m_5478_(animatable));
        }
    }
}
