// Stand-in for net.minecraft.client.renderer.ItemInHandRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Draws the first-person hands: for each hand Forge's RenderHandEvent, then (unless cancelled) the held item, or with
 * an empty main hand the player's arm after Forge's RenderArmEvent. The main hand is always fully raised here.
 */
public class ItemInHandRenderer {
    private float f_109302_ = 1.0F; // main hand height
    private float f_109303_ = 1.0F; // main hand height last tick

    public void m_109314_(float partialTick, PoseStack poseStack, MultiBufferSource.BufferSource buffer, LocalPlayer player, int light) {
        float swing = player.m_21324_(partialTick);
        for (InteractionHand hand : InteractionHand.values()) {
            boolean main = hand == InteractionHand.MAIN_HAND;
            float equip = main ? 1.0F - Mth.m_14179_(partialTick, f_109303_, f_109302_) : 0.0F;
            float handSwing = main ? swing : 0.0F;
            ItemStack stack = player.m_21120_(hand);
            if (MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, poseStack, buffer, light, partialTick, handSwing, equip, stack))) continue;
            m_109371_(player, partialTick, player.m_146909_(), hand, handSwing, stack, equip, poseStack, buffer, light);
        }
        buffer.m_109911_();
    }

    private void m_109371_(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swing, ItemStack stack,
                           float equip, PoseStack poseStack, MultiBufferSource buffer, int light) {
        boolean main = hand == InteractionHand.MAIN_HAND;
        HumanoidArm arm = main ? player.m_5737_() : player.m_5737_() == HumanoidArm.RIGHT ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
        poseStack.m_85836_();
        if (stack.m_41619_() && main && !player.m_20145_()) m_109346_(poseStack, buffer, light, equip, swing, arm);
        poseStack.m_85849_();
    }

    private void m_109346_(PoseStack poseStack, MultiBufferSource buffer, int light, float equip, float swing, HumanoidArm arm) {
        AbstractClientPlayer player = Minecraft.m_91087_().f_91074_;
        if (MinecraftForge.EVENT_BUS.post(new RenderArmEvent(poseStack, buffer, light, player, arm))) return;
        PlayerRenderer renderer = (PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(player);
        if (arm == HumanoidArm.RIGHT) renderer.m_117770_(poseStack, buffer, light, player);
        else renderer.m_117813_(poseStack, buffer, light, player);
    }
}
