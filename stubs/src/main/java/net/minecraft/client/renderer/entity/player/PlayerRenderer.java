// Stand-in for net.minecraft.client.renderer.entity.player.PlayerRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/** Renders players with the player model and its armour and held-item layers, between Forge's RenderPlayerEvent.Pre and Post. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), slim), 0.5f);
        // The game also adds cape, elytra, parrot, arrow and custom-head layers; here only armour
        // and held items are drawn.
        m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_))));
        m_115326_(new PlayerItemInHandLayer<>(this));
    }

    /** A cancelled RenderPlayerEvent.Pre skips the player. */
    @Override
    public void m_7392_(AbstractClientPlayer player, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Unlike the game, the model's part visibility and arm poses are not set from the player
        // first.
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTicks, poseStack, buffer, packedLight))) return;
        super.m_7392_(player, entityYaw, partialTicks, poseStack, buffer, packedLight);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this, partialTicks, poseStack, buffer, packedLight));
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) {
        return player.m_108560_();
    }

    /** Draws the right arm and sleeve in first person. */
    public void m_117770_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player) {
        renderHand(poseStack, buffer, packedLight, player, f_115290_.f_102811_, f_115290_.f_103375_);
    }

    /** Draws the left arm and sleeve in first person. */
    public void m_117813_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player) {
        renderHand(poseStack, buffer, packedLight, player, f_115290_.f_102812_, f_115290_.f_103374_);
    }

    private void renderHand(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player,
                            ModelPart arm, ModelPart sleeve) {
        f_115290_.f_102608_ = 0;
        f_115290_.m_6973_(player, 0, 0, 0, 0, 0);
        arm.f_104203_ = 0;
        sleeve.f_104203_ = 0;
        // The game draws the sleeve with a separate translucent type; here arm and sleeve share
        // one buffer.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(m_5478_(player)));
        arm.m_104301_(poseStack, consumer, packedLight, OverlayTexture.f_118083_);
        sleeve.m_104301_(poseStack, consumer, packedLight, OverlayTexture.f_118083_);
    }
}
