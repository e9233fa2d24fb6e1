/*
 * Adjusts first-person hand rendering with two head injections into renderHandsWithItems. One
 * cancels the whole hand render while LightTunnelEffectController reports the effect as active.
 * The other checks the player's stack from m_21205_. When that stack is in the thip:gun tag and
 * its tag holds a GunTick above 10, it sets both shadowed float fields to 1.0 before vanilla
 * rendering reads them.
 */
package net.elrenor.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.elrenor.client.LightTunnelEffectController;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {
    @Shadow
    private float f_109302_;

    @Shadow
    private float f_109303_;


    /**
     * Item tag key thip:gun; only stacks in this tag take part in the GunTick check below.
     */
    @Unique
    private static final TagKey<Item> tHIP_1_20_1$GUN = ItemTags.create(new ResourceLocation("thip:gun"));

    /**
     * Marked cancellable because the handler may cancel the call, which skips all vanilla hand and
     * item drawing for that frame.
     */
    @Inject(
            method = "renderHandsWithItems",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    private void thip$hideHandsDuringLightTunnel(
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource.BufferSource buffer,
            LocalPlayer player,
            int combinedLight,
            CallbackInfo callback
    ) {
        // The check is made every frame, so hands reappear on the first frame after the effect
        // stops being active.
        if (LightTunnelEffectController.isActive()) {
            callback.cancel();
        }
    }
    @Inject(method = "renderHandsWithItems", at = @At("HEAD"))
    private void stabilize(float partialTicks, PoseStack poseStack,
                           MultiBufferSource.BufferSource buffer,
                           LocalPlayer player, int light, CallbackInfo ci) {

        // With no player there is no stack to inspect, so the method returns before any field is
        // touched.
        if (player == null) return;

        ItemStack stack = player.m_21205_();

        // Stacks outside the gun tag return here and leave both fields unchanged.
        if (!stack.m_204117_(tHIP_1_20_1$GUN)) return;
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag has no GunTick, so it returns here rather than reading a value.
        if (tag == null) return;
        double gunTick = tag.m_128459_("GunTick");
        // Only values strictly above 10 continue. A GunTick of 10.0 returns here, while 10.5 sets
        // both fields to 1.0.
        if (gunTick <= 10.0) return;
        f_109302_ = 1.0F;
        f_109303_ = 1.0F;
    }

}
