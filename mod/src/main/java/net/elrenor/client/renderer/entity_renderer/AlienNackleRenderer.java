/*
 * Draws AlienNackle through GeckoLib with AlienNackleModel and runs an AlienNackleLayer pass.
 * While PetrificationManager reports the entity petrified, it swaps the whole render type to a
 * bronze texture.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.return_of_ultraman.AlienNackle;
import net.elrenor.entity.return_of_ultraman.layer.AlienNackleLayer;
import net.elrenor.entity.return_of_ultraman.model.AlienNackleModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer with AlienNackleLayer stacked on the model.
 */
public class AlienNackleRenderer extends GeoEntityRenderer<AlienNackle> {
    public AlienNackleRenderer(EntityRendererProvider.Context context) {
        super(context, new AlienNackleModel());
        this.f_114477_ = 0.9f;
        // Added once here, so one AlienNackleLayer instance serves every AlienNackle this renderer
        // draws.
        this.addRenderLayer(new AlienNackleLayer(this));
    }

    @Override
    public RenderType getRenderType(AlienNackle animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Checked first, so a petrified entity gets the bronze texture instead of its own; that
        // path also uses a different RenderType factory.
        if (PetrificationManager.isPetrified(animatable)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        return RenderType.m_110473_(this.m_5478_(animatable));
    }
}
