/*
 * Draws an animated, wobbling icon above a living entity that has the YAPOOL_GRUDGE effect, after
 * that entity is rendered on the client. The handler checks for the effect, then stacks transforms
 * on the event's pose stack: a lift, a rotation from the client instance and a swing. It then
 * picks a frame from the texture array and emits one four-corner quad.
 */
package net.elrenor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.init.THIPModEffects;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class YapoolGrudgeRenderer {
    /**
     * Animation frames in play order; the frame math uses the array length, so adding entries
     * lengthens the cycle without other changes.
     */
    private static final ResourceLocation[] ICONS;
    private static final int LIGHT = 15728880;

    static {
        ICONS = new ResourceLocation[]{
                new ResourceLocation("thip:textures/screens/yapool_s_grudge.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_1.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_2.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_3.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_4.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_5.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_6.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_7.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_8.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_9.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_10.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_11.png"),
                new ResourceLocation("thip:textures/screens/yapool_s_grudge_12.png")
        };
    }

    /**
     * Runs once per rendered living entity and returns at once for entities without the effect.
     */
    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<LivingEntity, ?> event) {
        LivingEntity entity = event.getEntity();
        if (!entity.m_21023_(THIPModEffects.YAPOOL_GRUDGE.get())) return;

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        poseStack.m_85836_();
        // Places the icon 0.6 above the value of m_20206_ for this entity.
        poseStack.m_85837_(0, entity.m_20206_() + 0.6, 0);
        poseStack.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());

        float time = entity.m_9236_().m_46467_() + event.getPartialTick();
        // The swing stays within ±10 degrees and takes about 31.4 time units (2π/0.2) per full
        // cycle.
        float swingAngle = (float)Math.sin(time * 0.2f) * 10;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(swingAngle));

        // At 1.0 the quad stays one unit wide, plus or minus the wobble.
        float scale = 1.0f;
        poseStack.m_85841_(scale, scale, scale);

        // Each frame lasts 8 counts of f_19797_: 100 gives 12 % 13 = 12, 104 gives 13 % 13 = 0, so
        // the loop repeats every 104.
        int frame = (entity.f_19797_ / 8) % ICONS.length;
        ResourceLocation icon = ICONS[frame];

        VertexConsumer vertexConsumer = buffer.m_6299_(net.minecraft.client.renderer.RenderType.m_110473_(icon));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();

        // Per-corner wobble offsets so the quad warps over time
        float phase1 = (float) Math.sin(time * 0.3f) * 0.1f;
        // Each offset stays within ±0.1, and the different rates and phase shifts keep the corners
        // out of step.
        float phase2 = (float) Math.sin(time * 0.35f + 1.5f) * 0.1f;
        float phase3 = (float) Math.sin(time * 0.25f + 3.0f) * 0.1f;
        float phase4 = (float) Math.sin(time * 0.28f + 4.5f) * 0.1f;

        // x, y, u, v
        float[][] verts = {
                {-0.5f + phase1, -0.5f + phase2, 1, 1},
                {0.5f + phase2, -0.5f + phase3, 0, 1},
                {0.5f + phase3, 0.5f + phase4, 0, 0},
                {-0.5f + phase4, 0.5f + phase1, 1, 0}
        };

        for (float[] v : verts) {
            // Corners go out in order around the edge, flat at z=0, opaque white, with the
            // constant light value and normal (0,1,0).
            vertexConsumer.m_252986_(matrix, v[0], v[1], 0)
                    .m_6122_(255, 255, 255, 255)
                    .m_7421_(v[2], v[3])
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(LIGHT)
                    .m_5601_(0, 1, 0)
                    .m_5752_();
        }

        // Must stay paired with the m_85836_ call made before the transforms.
        poseStack.m_85849_();
    }
}
