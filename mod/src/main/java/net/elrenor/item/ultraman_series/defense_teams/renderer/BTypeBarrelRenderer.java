/*
 * GeckoLib item renderer that draws BTypeBarrelItem with BTypeBarrelModel.
 */
package net.elrenor.item.ultraman_series.defense_teams.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.defense_teams.model.BTypeBarrelModel;
import net.elrenor.item.ultraman_series.defense_teams.weapon.part.BTypeBarrelItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Item renderer for BTypeBarrelItem.
 */
public class BTypeBarrelRenderer extends GeoItemRenderer<BTypeBarrelItem>
{
    public BTypeBarrelRenderer()
    {
        super(new BTypeBarrelModel());
    }

    @Override
    public RenderType getRenderType(BTypeBarrelItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick)
    {
        // The render type depends only on the texture. The item, buffer source and partial tick
        // are ignored, so every barrel in every frame gets the same kind.
        return RenderType.m_110473_(texture);
    }
}
