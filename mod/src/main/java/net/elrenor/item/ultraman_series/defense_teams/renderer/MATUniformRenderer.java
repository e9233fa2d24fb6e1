/*
 * Renders the MAT uniform as GeckoLib armor using its model, and draws every part with the texture
 * the renderer looks up for the item.
 */
package net.elrenor.item.ultraman_series.defense_teams.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.defense_teams.MATUniformItem;
import net.elrenor.item.ultraman_series.defense_teams.model.MATUniformModel;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MATUniformRenderer extends GeoArmorRenderer<MATUniformItem>
{

    public MATUniformRenderer()
    {
        super(new MATUniformModel());

        // Each of the eight armor slots gets a new parentless GeoBone with a fixed name: Head,
        // Body, RightArm, LeftArm, RightLeg, LeftLeg, RightBoot or LeftBoot. These replace the
        // superclass's bone references before any render takes place.
        this.head = new GeoBone(null, "Head", false, 0.0, false, false);
        this.body = new GeoBone(null, "Body", false, 0.0, false, false);
        this.rightArm = new GeoBone(null, "RightArm", false, 0.0, false, false);
        this.leftArm = new GeoBone(null, "LeftArm", false, 0.0, false, false);
        this.rightLeg = new GeoBone(null, "RightLeg", false, 0.0, false, false);
        this.leftLeg = new GeoBone(null, "LeftLeg", false, 0.0, false, false);
        this.rightBoot = new GeoBone(null, "RightBoot", false, 0.0, false, false);
        this.leftBoot = new GeoBone(null, "LeftBoot", false, 0.0, false, false);
    }

    @Override
    public RenderType getRenderType(MATUniformItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick)
    {
        // The texture argument is ignored; getTextureLocation(animatable) is used instead, so that
        // lookup decides the texture on every call.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
