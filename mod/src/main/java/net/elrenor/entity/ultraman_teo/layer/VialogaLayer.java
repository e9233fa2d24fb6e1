/*
 * Draws extra glowing passes over a Vialoga after its main render, each pass re-rendering the
 * whole baked model with one of five textures. The base glow pass runs on every frame unless the
 * entity is petrified, and three more passes follow when its FLY, PURPLE or YELLOW data flags are
 * set. A last pass shows only one left and one right glow bone, picked by a 10-tick cycle. It does
 * this by hiding the other bones for that pass and then restoring their saved hidden flags.
 */
package net.elrenor.entity.ultraman_teo.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.IdentityHashMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.ultraman_teo.Vialoga;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Vialoga 发光图层
 * 处理 Vialoga 的发光效果渲染
 */
public class VialogaLayer extends GeoRenderLayer<Vialoga> {

    // 发光纹理资源
    private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("thip", "textures/entities/vialoga_layer/vialoga_glow.png");
    private static final ResourceLocation SECONDARY_GLOW_TEXTURE = new ResourceLocation("thip", "textures/entities/vialoga_layer/vialoga_glow_1.png");
    private static final ResourceLocation FLY_TEXTURE = new ResourceLocation("thip", "textures/entities/vialoga_layer/vialoga_fly.png");
    private static final ResourceLocation PURPLE_TEXTURE = new ResourceLocation("thip", "textures/entities/vialoga_layer/vialoga_purple.png");
    private static final ResourceLocation YELLOW_TEXTURE = new ResourceLocation("thip", "textures/entities/vialoga_layer/vialoga_yellow_glow.png");

    // 渲染类型
    private static final RenderType GLOW_RENDER_TYPE = RenderType.m_110488_(GLOW_TEXTURE);
    private static final RenderType SECONDARY_GLOW_RENDER_TYPE = RenderType.m_110488_(SECONDARY_GLOW_TEXTURE);
    private static final RenderType FLY_RENDER_TYPE = RenderType.m_110488_(FLY_TEXTURE);
    private static final RenderType PURPLE_RENDER_TYPE = RenderType.m_110488_(PURPLE_TEXTURE);
    private static final RenderType YELLOW_RENDER_TYPE = RenderType.m_110488_(YELLOW_TEXTURE);

    // 骨骼名称常量数组
    private static final String[] LEFT_GLOW_BONES = {
            "left_glow_1", "left_glow_2", "left_glow_3", "left_glow_4", "left_glow_5"
    };

    /**
     * Indexed by the same frame value as LEFT_GLOW_BONES, so both arrays must keep five entries in
     * matching order to fit the modulo 5 in render.
     */
    private static final String[] RIGHT_GLOW_BONES = {
            "right_glow_1", "right_glow_2", "right_glow_3", "right_glow_4", "right_glow_5"
    };

    public VialogaLayer(GeoEntityRenderer<Vialoga> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, Vialoga animatable, BakedGeoModel model,
                       RenderType renderType, MultiBufferSource bufferSource,
                       VertexConsumer buffer, float partialTick,
                       int packedLight, int packedOverlay) {
        // 检查是否被石化，石化时不渲染任何发光图层
        if (PetrificationManager.isPetrified(animatable)) {
            // A petrified entity gets none of this layer's passes, including the bone-cycling one,
            // so no bone hidden flags are touched.
            return;
        }
        // 渲染基础发光
        renderGlow(model, poseStack, bufferSource, animatable, GLOW_RENDER_TYPE, partialTick, packedLight);

        // 根据实体数据渲染额外发光效果
        if (animatable.m_20088_().m_135370_(Vialoga.FLY)) {
            // The three flag checks are independent, so several overlays can stack in one frame,
            // drawn in the order fly, purple, yellow.
            renderGlow(model, poseStack, bufferSource, animatable, FLY_RENDER_TYPE, partialTick, packedLight);
        }

        if (animatable.m_20088_().m_135370_(Vialoga.PURPLE)) {
            renderGlow(model, poseStack, bufferSource, animatable, PURPLE_RENDER_TYPE, partialTick, packedLight);
        }

        if (animatable.m_20088_().m_135370_(Vialoga.YELLOW)) {
            renderGlow(model, poseStack, bufferSource, animatable, YELLOW_RENDER_TYPE, partialTick, packedLight);
        }

        // 每 10 tick 轮换一次激活的发光骨骼
        int frame = (int) ((animatable.f_19797_ + partialTick) / 10.0f) % 5;
        // The frame above is tick count plus partialTick, divided by 10, truncated, then modulo 5.
        // For example, 47 ticks with 0.5 partial gives 4.75, so frame 4 and left_glow_5, while 53
        // ticks gives 5 % 5 = 0 and left_glow_1.
        String leftGlowBone = LEFT_GLOW_BONES[frame];
        String rightGlowBone = RIGHT_GLOW_BONES[frame];

        // Keyed by object identity rather than equals, with one entry per bone visited.
        // updateBoneVisibility fills it before changing each flag.
        IdentityHashMap<GeoBone, Boolean> oldHiddenStates = new IdentityHashMap<>();

        // The finally block restores every recorded flag even if the traversal or the re-render
        // throws, so hidden bones do not stay hidden for later layers or frames.
        try {
            // 更新所有骨骼可见性
            for (GeoBone bone : model.topLevelBones()) {
                updateBoneVisibility(bone, leftGlowBone, rightGlowBone, oldHiddenStates);
            }

            // 渲染次级发光
            renderGlow(model, poseStack, bufferSource, animatable, SECONDARY_GLOW_RENDER_TYPE, partialTick, packedLight);
        } finally {
            // 恢复骨骼可见性
            oldHiddenStates.forEach(GeoBone::setHidden);
        }
    }

    /** 渲染发光效果 */
    private void renderGlow(BakedGeoModel model, PoseStack poseStack,
                            MultiBufferSource bufferSource, Vialoga animatable,
                            RenderType renderType, float partialTick, int packedLight) {
        // Re-renders the whole model through the parent renderer into a buffer fetched from
        // bufferSource for this render type, not the buffer passed to render. Colour and alpha are
        // fixed at 1.0 and the entity's packed light is used.
        getRenderer().reRender(model, poseStack, bufferSource, animatable, renderType,
                bufferSource.m_6299_(renderType), partialTick, packedLight,
                OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * 更新骨骼可见性
     */
    private boolean updateBoneVisibility(GeoBone bone, String leftGlowBone,
                                         String rightGlowBone,
                                         IdentityHashMap<GeoBone, Boolean> oldHiddenStates) {
        // 保存原始隐藏状态
        oldHiddenStates.put(bone, bone.isHidden());

        // 检查是否应该显示
        boolean containsGlowBone = bone.getName().equals(leftGlowBone) ||
                bone.getName().equals(rightGlowBone);

        // 递归处理子骨骼
        for (GeoBone child : bone.getChildBones()) {
            // Every child is visited with no early exit, so every bone in the subtree has its
            // state saved and its flag set. A parent stays visible if any descendant is a selected
            // glow bone.
            if (updateBoneVisibility(child, leftGlowBone, rightGlowBone, oldHiddenStates)) {
                containsGlowBone = true;
            }
        }

        // 设置骨骼可见性（既不是也不包含发光骨骼则隐藏）
        bone.setHidden(!containsGlowBone);
        // Returning true tells the caller that this bone is or contains a selected bone, so the
        // ancestor chain of each chosen glow bone stays unhidden. For example, in frame 2 a child
        // named left_glow_3 keeps its parents visible while unrelated siblings are hidden.
        return containsGlowBone;
    }
}
