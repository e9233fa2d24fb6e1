/*
 * Renders the Gronken mob through GeckoLib. GronkenModel supplies the geometry and GronkenLayer is
 * added as an extra render layer. Before each draw, preRender hides or shows arm and cut bones
 * from the synced LAYER value. getRenderType switches to a bronze texture while
 * PetrificationManager reports the entity as petrified.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.return_of_ultraman.Gronken;
import net.elrenor.entity.return_of_ultraman.layer.GronkenLayer;
import net.elrenor.entity.return_of_ultraman.model.GronkenModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GronkenRenderer extends GeoEntityRenderer<Gronken> {

    public GronkenRenderer(EntityRendererProvider.Context context) {
        super(context, new GronkenModel());
        // The value is written straight to the inherited f_114477_ field after the two-argument
        // super call.
        this.f_114477_ = 0.9f;
        this.addRenderLayer(new GronkenLayer(this));
    }

    @Override
    public void preRender(PoseStack poseStack, Gronken entity, BakedGeoModel model, MultiBufferSource bufferSource,
                          VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        // The superclass step runs first, and the bone flags are set afterwards on the model
        // passed in for this draw.
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

        int layer = entity.m_20088_().m_135370_(Gronken.LAYER);

        // show or hide arm bones depending on the current layer
        if (layer == 1) {

            // Each branch sets all eight bones, so the visible set depends only on the current
            // layer and not on what an earlier call left. Layer 1 shows arm3 and cut, layer 2
            // shows arm5 and cut2, and any other value shows arm2 and cut.
            this.setBone(model, "left_arm2", true);
            this.setBone(model, "left_arm3", false);
            this.setBone(model, "left_arm5", true);
            this.setBone(model, "right_arm2", true);
            this.setBone(model, "right_arm3", false);
            this.setBone(model, "right_arm5", true);
            this.setBone(model, "cut", false);
            this.setBone(model, "cut2", true);
        } else if (layer == 2) {
            this.setBone(model, "left_arm2", true);
            this.setBone(model, "left_arm3", true);
            this.setBone(model, "left_arm5", false);
            this.setBone(model, "right_arm2", true);
            this.setBone(model, "right_arm3", true);
            this.setBone(model, "right_arm5", false);
            this.setBone(model, "cut", true);
            this.setBone(model, "cut2", false);
        } else {
            this.setBone(model, "left_arm2", false);
            this.setBone(model, "left_arm3", true);
            this.setBone(model, "left_arm5", true);
            this.setBone(model, "right_arm2", false);
            this.setBone(model, "right_arm3", true);
            this.setBone(model, "right_arm5", true);
            this.setBone(model, "cut", false);
            this.setBone(model, "cut2", true);
        }
    }

    /**
     * The boolean goes straight to setHidden, so true hides the bone. If a name is missing from
     * the model, getBone yields an empty Optional and that bone is skipped without error.
     */
    private void setBone(BakedGeoModel model, String boneName, boolean hidden) {
        model.getBone(boneName).ifPresent(bone -> bone.setHidden(hidden));
    }

    @Override
    public RenderType getRenderType(Gronken entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Petrification takes priority. The non-petrified path reads its texture from m_5478_, not
        // from the texture argument, and uses a different RenderType factory.
        if (PetrificationManager.isPetrified(entity)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        return RenderType.m_110473_(this.m_5478_(entity));
    }
}
