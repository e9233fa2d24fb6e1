/*
 * Draws the boss summon tab icon by rendering, in GUI context, whichever item BossSummonTabIcons
 * picks for the current tick, so the icon changes over time.
 */
package net.elrenor.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BossSummonTabIconRenderer extends BlockEntityWithoutLevelRenderer {
    public BossSummonTabIconRenderer() {
        super(null, null);
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Same divide-by-50 tick as the monster icon; BossSummonTabIcons holds each item for 50 of
        // these ticks.
        ItemStack icon = BossSummonTabIcons.getCurrentIcon(Util.m_137550_() / 50L);

        poseStack.m_85836_();
        // The half-unit offset on all three axes is applied, and the item is drawn with GUI
        // context whatever the context argument was.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);
        minecraft.m_91291_().m_269128_(icon, ItemDisplayContext.GUI, packedLight, packedOverlay, poseStack, bufferSource, minecraft.f_91073_, 0);
        poseStack.m_85849_();
    }
}
