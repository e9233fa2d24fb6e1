/*
 * Draws Bullton through GeckoLib with BulltonModel and picks its render type from
 * PetrificationManager's petrified state.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.ultraman.Bullton;
import net.elrenor.entity.ultraman.model.BulltonModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer with no extra layers.
 */
public class BulltonRenderer extends GeoEntityRenderer<Bullton> {
    public BulltonRenderer(EntityRendererProvider.Context context) {
        super(context, new BulltonModel());
        this.f_114477_ = 1.2f;
    }

    @Override
    public RenderType getRenderType(Bullton animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Petrified entities get PetrificationManager.BRONZE_TEXTURE in place of the model
        // texture, through a different RenderType factory.
        if (PetrificationManager.isPetrified(animatable)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        // The texture comes from calling the renderer's own lookup on the entity rather than from
        // the texture argument.
        return RenderType.m_110473_(this.m_5478_(animatable));
    }
}
