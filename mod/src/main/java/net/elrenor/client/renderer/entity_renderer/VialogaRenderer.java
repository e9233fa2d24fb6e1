/*
 * Renders Vialoga through GeckoLib with VialogaModel, a fixed shadow size and scale, and
 * VialogaLayer; while PetrificationManager reports the entity petrified, the whole body is drawn
 * with a bronze texture instead.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.ultraman_teo.Vialoga;
import net.elrenor.entity.ultraman_teo.layer.VialogaLayer;
import net.elrenor.entity.ultraman_teo.model.VialogaModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class VialogaRenderer extends GeoEntityRenderer<Vialoga> {

    public VialogaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new VialogaModel());

        this.f_114477_ = 0.9F;      // 影の大きさ
        this.withScale(0.9633F);

        this.addRenderLayer(new VialogaLayer(this));
    }

    @Override
    public RenderType getRenderType(
            Vialoga animatable,
            ResourceLocation texture,
            MultiBufferSource bufferSource, float partialTick
    ) {
        // The texture argument goes unused in both branches: the petrified case takes
        // BRONZE_TEXTURE, and the normal case looks the texture up again through m_5478_.
        if (PetrificationManager.isPetrified(animatable)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        return RenderType.m_110473_(this.m_5478_(animatable));
    }
}
