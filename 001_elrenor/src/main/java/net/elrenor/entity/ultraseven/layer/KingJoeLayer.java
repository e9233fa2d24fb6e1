/*
 * Draws glow passes over a KingJoe model, picking textures from the layer and special_individual
 * values read from the entity. When layer is 1 it draws only the glow for the newer model texture.
 * Otherwise it draws a blinking body glow, then a head glow that steps through three frames, and
 * for special individuals a full glow on top. The timing comes from the headTick and bodyTick
 * counters in the entity's persistent data, which render both reads and advances, so the animation
 * moves once per render call.
 */
package net.elrenor.entity.ultraseven.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.ultraseven.KingJoe;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class KingJoeLayer extends GeoRenderLayer<KingJoe> {
    private static final ResourceLocation GLOW_ALL_LAYER = new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_all_glow.png");
    private static final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_body_glow.png");
    /**
     * Head glow frames, indexed by headTick / 20 in array order.
     */
    private static final ResourceLocation[] GLOW_LAYERS = new ResourceLocation[]{new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_head_glow_1.png"), new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_head_glow_2.png"), new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_head_glow_3.png")};
    private static final ResourceLocation NEW_GLOW_LAYER = new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_newest_model_glow.png");

    public KingJoeLayer(GeoEntityRenderer<KingJoe> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, KingJoe animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        int special = animatable.m_20088_().m_135370_(KingJoe.special_individual);
        // A value of 1 matches the texture KingJoeModel returns for the same value; any other
        // value uses the multi-pass path below.
        int layer = animatable.m_20088_().m_135370_(KingJoe.layer);
        RenderType Glow_Layer;
        VertexConsumer Glow_Vertex;
        if (layer == 1) {
            Glow_Layer = RenderType.m_110460_(NEW_GLOW_LAYER, true);
            Glow_Vertex = bufferSource.m_6299_(Glow_Layer);
            // Each pass re-renders the default baked model with the glow render type, a fixed
            // overlay and full colour and alpha; special is ignored in this branch.
            this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, Glow_Layer, Glow_Vertex, partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            CompoundTag tag = animatable.getPersistentData();
            int headTick = tag.m_128451_("headTick");
            int bodyTick = tag.m_128451_("bodyTick");
            // Wraps at 80, so a stored 79 becomes 0; the new value is stored before drawing.
            bodyTick = (bodyTick + 1) % 80;
            tag.m_128405_("bodyTick", bodyTick);
            // The body glow shows for values 0 to 59 and hides for 60 to 79, so it is visible in
            // 60 of every 80 calls.
            if (bodyTick < 60) {
                Glow_Layer = RenderType.m_110460_(GLOW_LAYER, true);
                Glow_Vertex = bufferSource.m_6299_(Glow_Layer);
                this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, Glow_Layer, Glow_Vertex, partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }

            // 0–19 gives frame 0, 20–39 frame 1, and 40–60 frame 2, because 60 / 20 = 3 is clamped
            // to the last index.
            int frame = Math.min(headTick / 20, GLOW_LAYERS.length - 1);
            Glow_Layer = RenderType.m_110460_(GLOW_LAYERS[frame], true);
            Glow_Vertex = bufferSource.m_6299_(Glow_Layer);
            this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, Glow_Layer, Glow_Vertex, partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            // Advances after drawing and resets once the stored value reaches 60, so one head
            // cycle spans 61 calls.
            tag.m_128405_("headTick", headTick >= 60 ? 0 : headTick + 1);
            if (special == 1) {
                RenderType Glow_Layer_All = RenderType.m_110460_(GLOW_ALL_LAYER, true);
                VertexConsumer Glow_Vertex_All = bufferSource.m_6299_(Glow_Layer_All);
                this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, Glow_Layer_All, Glow_Vertex_All, partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }

    }
}
