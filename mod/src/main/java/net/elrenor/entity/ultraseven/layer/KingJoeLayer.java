/*
 * Draws extra texture passes over the King Joe model after its base render by re-rendering the
 * same baked model with other textures. Which passes run depends on two integers read from the
 * entity. A layer value of 1 draws one texture only. Otherwise a body texture blinks on a counter,
 * a head texture steps through three frames, and a full-body pass is added when the special value
 * is 1. Both counters live in the entity's persistent data and advance each time render runs, not
 * once per game tick.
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
     * Head frames in the order they are shown; the index is headTick / 20, clamped to the last
     * entry.
     */
    private static final ResourceLocation[] GLOW_LAYERS = new ResourceLocation[] {
        new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_head_glow_1.png"),
        new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_head_glow_2.png"),
        new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_head_glow_3.png")
    };
    private static final ResourceLocation NEW_GLOW_LAYER = new ResourceLocation("thip:textures/entities/king_joe_layer/king_joe_newest_model_glow.png");

    public KingJoeLayer(GeoEntityRenderer<KingJoe> entityRendererIn) {
        super(entityRendererIn);//继承的父类可以自动获得渲染器参数
    }

    @Override
	public void render(PoseStack poseStack, KingJoe entity, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Both values are read on every render, so a change to either on the entity switches the
        // passes on the next frame.
        int special = entity.m_20088_().m_135370_(KingJoe.SPECIAL_INDIVIDUAL);
        int layers = entity.m_20088_().m_135370_(KingJoe.layer);
        // A white, fully opaque tint, so each texture keeps its own colors.
        float red = 1f, green = 1f, blue = 1f, alpha = 1;

        if (layers == 1) {//渲染的动画主要靠的是原版已设定的数值和参数，例如BakedGeoModel
            RenderType new_phase_render = RenderType.m_110460_(NEW_GLOW_LAYER, true);
            VertexConsumer newPhaseVertex = bufferSource.m_6299_(new_phase_render);
            // Each pass passes a fixed overlay constant instead of the incoming packedOverlay.
            this.getRenderer().reRender(this.getDefaultBakedModel(entity), poseStack, bufferSource, entity,
                    new_phase_render, newPhaseVertex, partialTick, packedLight, OverlayTexture.f_118083_,
                    red, green, blue, alpha);
        } else {
            // The counters are stored on each entity, so every King Joe cycles on its own; a
            // missing key reads as 0, which starts both cycles at their beginning.
            CompoundTag tag = entity.getPersistentData();
            int headTick = tag.m_128451_("headTick");

            int bodyTick = tag.m_128451_("bodyTick");
            // bodyTick cycles 0 to 79. The body pass draws only below 60, so of every 80 render
            // calls, 60 show the body texture and 20 skip it; for example, 59 draws and 60 through
            // 79 do not.
            bodyTick = (bodyTick + 1) % 80;
            tag.m_128405_("bodyTick", bodyTick);

            if (bodyTick < 60) {
                RenderType body_render_phase = RenderType.m_110460_(GLOW_LAYER, true);
                VertexConsumer bodyVertex = bufferSource.m_6299_(body_render_phase);
                this.getRenderer().reRender(this.getDefaultBakedModel(entity), poseStack, bufferSource, entity,
                        body_render_phase, bodyVertex, partialTick, packedLight, OverlayTexture.f_118083_,
                        red, green, blue, alpha);
            }

            // headTick runs 0 to 60 and then wraps. Values 0–19 pick frame 0 and 20–39 pick frame
            // 1. Values 40–60 pick frame 2, because 60 / 20 = 3 is clamped to 2, so the last frame
            // lasts 21 calls.
            int progress = Math.min(headTick / 20, GLOW_LAYERS.length - 1);
            RenderType head_render_phase = RenderType.m_110460_(GLOW_LAYERS[progress], true);
            VertexConsumer headVertex = bufferSource.m_6299_(head_render_phase);
            this.getRenderer().reRender(this.getDefaultBakedModel(entity), poseStack, bufferSource, entity,
                    head_render_phase, headVertex, partialTick, packedLight, OverlayTexture.f_118083_,
                    red, green, blue, alpha);

            // Written after drawing, so this call used the old value; the wrap at 60 matches the
            // clamp above.
            tag.m_128405_("headTick", headTick >= 60 ? 0 : headTick + 1);

            // Drawn last, on top of the body and head passes.
            if (special == 1) {
                RenderType all_render_phase = RenderType.m_110460_(GLOW_ALL_LAYER, true);
                VertexConsumer allVertex = bufferSource.m_6299_(all_render_phase);
                this.getRenderer().reRender(this.getDefaultBakedModel(entity), poseStack, bufferSource, entity,
                        all_render_phase, allVertex, partialTick, packedLight, OverlayTexture.f_118083_,
                        red, green, blue, alpha);
            }
        }

        
    }
}
