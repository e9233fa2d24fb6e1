/*
 * Draws the Eleking larva with one fixed texture. In m_7523_ it adds a wiggle rotation on every
 * frame, plus a fixed offset and a 90-degree turn when the larva is out of water and its
 * persistent data does not carry the tab icon flag.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.elrenor.client.model.ElekingLarvaModel;
import net.elrenor.entity.ultraseven.ElekingLarva;

public class ElekingLarvaRenderer extends MobRenderer<ElekingLarva, ElekingLarvaModel<ElekingLarva>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("thip:textures/entities/eleking_larva.png");

    public ElekingLarvaRenderer(EntityRendererProvider.Context context) {
        super(context, new ElekingLarvaModel<>(context.m_174023_(ElekingLarvaModel.LAYER_LOCATION)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(ElekingLarva entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7523_(ElekingLarva entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // The inherited transform runs first, so the wiggle and the land turn are stacked on top
        // of it.
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);

        // 添加扭动效果
        float wiggle = Mth.m_14031_(ageInTicks * 0.6F) * 4.3F; // 扭动幅度和速度
        // Applied both in water and on land; only the land branch below adds further changes.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(wiggle));

        // 水陆双栖：如果不在水中且不是物品栏图标，添加特殊变换
        if (!entity.m_20069_() && !entity.getPersistentData().m_128471_("thip_tab_icon_entity")) {
            // 陆地模式：微调位置和旋转
            poseStack.m_252880_(0.1F, 0.1F, -0.1F); // 微调位置
            // The translation is pushed before this rotation, so it acts in the wiggled frame and
            // not in the turned one.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F));
        }
    }
}
