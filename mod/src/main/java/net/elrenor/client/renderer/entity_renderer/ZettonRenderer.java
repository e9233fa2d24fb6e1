/*
 * Draws Zetton through GeckoLib with ZettonModel and adds one ZettonLayer pass. While
 * PetrificationManager reports the entity petrified, it replaces the render type with a bronze
 * one.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.entity.ultraman.layer.ZettonLayer;
import net.elrenor.entity.ultraman.model.ZettonModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer with ZettonLayer stacked on the model.
 */
public class ZettonRenderer extends GeoEntityRenderer<Zetton> {
    public ZettonRenderer(EntityRendererProvider.Context context) {
        super(context, new ZettonModel());
        this.f_114477_ = 0.9f;
        // Registered once at construction; the same ZettonLayer object is used for every Zetton
        // drawn.
        this.addRenderLayer(new ZettonLayer(this));
    }

    @Override
    public RenderType getRenderType(Zetton animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        if (PetrificationManager.isPetrified(animatable)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        // When not petrified, the texture is looked up again on the renderer for this entity, not
        // taken from the texture parameter.
        return RenderType.m_110473_(this.m_5478_(animatable));
    }
}
