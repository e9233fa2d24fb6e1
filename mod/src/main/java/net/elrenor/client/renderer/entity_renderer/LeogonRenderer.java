/*
 * Draws Leogon through GeckoLib, picking one of three textures from the synced LAYER value and
 * switching to a bronze texture while PetrificationManager reports the entity petrified.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.return_of_ultraman.Leogon;
import net.elrenor.entity.return_of_ultraman.model.LeogonModel;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LeogonRenderer extends GeoEntityRenderer<Leogon> {
    public LeogonRenderer(EntityRendererProvider.Context context) {
        super(context, new LeogonModel());
        this.f_114477_ = 1.1F;
    }

    @Override
    public ResourceLocation m_5478_(Leogon entity) {
        // LAYER 1 gives the hurt texture, 2 the broken one, and 0 or any other value the intact
        // one.
        var layer = entity.m_20088_().m_135370_(Leogon.LAYER);
        if (layer == 1) {
            return new ResourceLocation("thip:textures/entities/leogon_layer/leogon_hurt.png");
        } else if (layer == 2) {
            return new ResourceLocation("thip:textures/entities/leogon_layer/leogon_broken.png");
        } else {
            return new ResourceLocation("thip:textures/entities/leogon_layer/leogon.png");
        }
    }

    @Override
    public RenderType getRenderType(Leogon entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is not used: a petrified Leogon gets the bronze texture, and any
        // other gets the one m_5478_ picks from LAYER.
        if (PetrificationManager.isPetrified(entity)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        return RenderType.m_110473_(this.m_5478_(entity));
    }

    @Override
    protected float getDeathMaxRotation(Leogon entity) {
        // Zero keeps the body upright during the death animation.
        return 0.0F;
    }

    /**
     * The cast throws ClassCastException for anything but a Leogon, so callers must pass one.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((Leogon) animatable);
    }
}
