/*
 * Draws first-person arms for players whose chest item has a registry key containing "thip" and
 * whose tag lacks a true renderArmUse flag. On the arm event, a GeckoLib chest piece is drawn by
 * hiding every bone except the requested arm's bone tree, rendering, then restoring each bone's
 * saved visibility. A plain ArmorItem draws only the matching arm part of its armor model instead,
 * and either path cancels the event. On the hand event, an invisible local player with an empty
 * main hand gets their own skinned arm drawn at a swing-driven pose. Both handlers wrap drawing in
 * a pose push and pop.
 */
package net.elrenor.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Subscribed on the client side only, so these static handlers never run on a dedicated server.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class RenderHand {
    @SubscribeEvent
    public static void renderArmEvent(RenderArmEvent event) {
        if (event.getPlayer() == null) return;
        Minecraft mc = Minecraft.m_91087_();
        AbstractClientPlayer player = event.getPlayer();
        PoseStack stack = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        int combinedLightIn = event.getPackedLight();
        // The frame's partial tick, passed on so GeckoLib can interpolate the armor animation
        // between ticks.
        float partialTicks = mc.m_91296_();
        ItemStack chestArm = player.m_6844_(EquipmentSlot.CHEST);
        if (chestArm.m_41619_()) return;
        CompoundTag tag = chestArm.m_41784_();
        // A plain substring test on the whole key text, so "thip" matching in either the namespace
        // or the path counts.
        boolean isModItem = ForgeRegistries.ITEMS.getKey(chestArm.m_41720_()).toString().contains("thip");
        // Returning here leaves the event uncanceled, so the normal arm is drawn.
        if (tag.m_128471_("renderArmUse") || !isModItem) return;

        // Pushed before either renderer and popped in finally, so transforms they apply are
        // discarded even if rendering throws.
        stack.m_85836_();
        try {
            // A chest item that is neither kind draws nothing and leaves the event uncanceled.
            if (chestArm.m_41720_() instanceof GeoItem geoArmorItem) {
                renderGeoArmor(player, chestArm, geoArmorItem, stack, buffer, partialTicks, combinedLightIn, event);
            } else if (chestArm.m_41720_() instanceof ArmorItem armorItem) {
                renderVanillaArmor(player, chestArm, armorItem, stack, buffer, combinedLightIn, event);
            }
        } finally {
            stack.m_85849_();
        }
    }

    /**
     * Shows only one arm of the GeckoLib model: visibility is saved, everything hidden, the arm
     * tree shown, the model rendered, and the saved flags put back in finally so third-person
     * rendering sees the model unchanged.
     */
    private static void renderGeoArmor(AbstractClientPlayer player, ItemStack chestArm, GeoItem geoArmorItem, PoseStack stack, MultiBufferSource buffer, float partialTicks, int combinedLightIn, RenderArmEvent event) {
        HumanoidModel<?> defaultModel = ((PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(player)).m_7200_();
        // Relies on the Forge hook returning the item's GeckoLib armor renderer for this slot.
        GeoArmorRenderer geoRenderer = (GeoArmorRenderer) getArmorModelHook(player, chestArm, EquipmentSlot.CHEST, defaultModel);
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(geoRenderer.getTextureLocation(geoArmorItem)));
        RenderType renderType = RenderType.m_110473_(geoRenderer.getTextureLocation(geoArmorItem));
        Color renderColor = Color.WHITE;
        BakedGeoModel model = geoRenderer.getGeoModel().getBakedModel(geoRenderer.getGeoModel().getModelResource(geoArmorItem));
        Map<GeoBone, BoneVisibility> originalVisibility = captureVisibility(model);
        hideAllBones(model);
        GeoBone targetBone = event.getArm() == HumanoidArm.RIGHT ? geoRenderer.getRightArmBone() : geoRenderer.getLeftArmBone();
        showBoneTree(targetBone);
        // Rotation and position are zeroed so the arm bone's animated pose does not carry into the
        // first-person view.
        targetBone.updateRotation(0, 0, 0);
        targetBone.updatePosition(0, 0, 0);
        try {
            // White gives 255 / 255 = 1.0 for each colour channel, so the texture is drawn
            // untinted.
            geoRenderer.actuallyRender(stack, (Item) geoArmorItem, model, renderType, buffer, vertexConsumer, true, partialTicks, combinedLightIn, OverlayTexture.f_118083_, renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);
            // Reached only if rendering returned normally; a throw leaves the event uncanceled.
            event.setCanceled(true);
        } finally {
            restoreVisibility(originalVisibility);
            geoRenderer.doPostRenderCleanup();
        }
    }

    /**
     * Both GeckoLib visibility flags of one bone, as they were before hiding.
     */
    private record BoneVisibility(boolean hidden, boolean childrenHidden) {}

    private static Map<GeoBone, BoneVisibility> captureVisibility(BakedGeoModel model) {
        // Keyed by reference, so two bones that compare equal still keep separate entries.
        Map<GeoBone, BoneVisibility> state = new IdentityHashMap<>();
        for (GeoBone bone : model.topLevelBones()) captureVisibility(bone, state);
        return state;
    }

    /**
     * Records the bone and then recurses, so every descendant of every top-level bone gets an
     * entry.
     */
    private static void captureVisibility(GeoBone bone, Map<GeoBone, BoneVisibility> state) {
        state.put(bone, new BoneVisibility(bone.isHidden(), bone.isHidingChildren()));
        for (GeoBone child : bone.getChildBones()) captureVisibility(child, state);
    }

    private static void restoreVisibility(Map<GeoBone, BoneVisibility> state) {
        state.forEach((bone, visibility) -> {
            bone.setHidden(visibility.hidden());
            bone.setChildrenHidden(visibility.childrenHidden());
        });
    }

    private static void hideAllBones(BakedGeoModel model) {
        for (GeoBone bone : model.topLevelBones()) hideBoneTree(bone);
    }

    /**
     * Children are left unhidden as a group, so a nested bone that is shown afterwards is not cut
     * off by an ancestor.
     */
    private static void hideBoneTree(GeoBone bone) {
        bone.setHidden(true);
        bone.setChildrenHidden(false);
        for (GeoBone child : bone.getChildBones()) hideBoneTree(child);
    }

    private static void showBoneTree(GeoBone bone) {
        bone.setHidden(false);
        bone.setChildrenHidden(false);
        for (GeoBone child : bone.getChildBones()) showBoneTree(child);
    }

    /**
     * Draws one arm limb of the armor model with the item's base armor texture and cancels the
     * event.
     */
    private static void renderVanillaArmor(AbstractClientPlayer player, ItemStack chestArm, ArmorItem armorItem, PoseStack stack, MultiBufferSource buffer, int combinedLightIn, RenderArmEvent event) {
        HumanoidModel<?> defaultModel = ((PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(player)).m_7200_();
        HumanoidModel<?> armModel = (HumanoidModel<?>) getArmorModelHook(player, chestArm, EquipmentSlot.CHEST, defaultModel);
        // A null type selects the base layer texture with no suffix.
        ResourceLocation texture = getArmorResource(player, chestArm, EquipmentSlot.CHEST, null);
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(texture));
        RenderType renderType = RenderType.m_110473_(texture);
        ModelPart targetLimb = event.getArm() == HumanoidArm.RIGHT ? armModel.f_102811_ : armModel.f_102812_;
        PlayerModel<AbstractClientPlayer> playerModel = ((PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(player)).m_7200_();
        // All-zero animation inputs put the player model in a resting pose.
        playerModel.m_6973_(player, 0.0F, 0.0F, 0.0F, 0.0f, 0.0f);
        // Zero pitch keeps the limb from swinging forward or back.
        targetLimb.f_104203_ = 0;
        targetLimb.m_104301_(stack, vertexConsumer, combinedLightIn, OverlayTexture.f_118083_);
        event.setCanceled(true);
    }

    /**
     * Builds the armor texture location from the material name. For material "modid:steel" and a
     * null type, the domain is "modid", the texture "steel", and the path
     * "modid:textures/models/armor/steel_layer_1.png"; type "overlay" appends "_overlay". A name
     * with no colon keeps the "minecraft" domain. The layer number is always 1.
     */
    public static ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, String type) {
        ArmorItem item = (ArmorItem) stack.m_41720_();
        String texture = item.m_40401_().m_6082_();
        String domain = "minecraft";
        int idx = texture.indexOf(':');
        if (idx != -1) {
            domain = texture.substring(0, idx);
            texture = texture.substring(idx + 1);
        }
        String path = String.format(Locale.ROOT, "%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, 1, type == null ? "" : String.format(Locale.ROOT, "_%s", type));
        // Forge lets the item replace the computed path before it is turned into a location.
        path = ForgeHooksClient.getArmorTexture(entity, stack, path, slot, type);
        return new ResourceLocation(path);
    }

    private static Model getArmorModelHook(LivingEntity entity, ItemStack itemStack, EquipmentSlot slot, HumanoidModel<?> model) {
        return ForgeHooksClient.getArmorModel(entity, itemStack, slot, model);
    }

    @SubscribeEvent
    public static void renderHandEvent(RenderHandEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Guards against running before a client player exists.
        if (mc == null || mc.f_91074_ == null) return;
        LocalPlayer player = mc.f_91074_;
        ItemStack chestArm = player.m_6844_(EquipmentSlot.CHEST);
        boolean isModItem = (!chestArm.m_41619_() && ForgeRegistries.ITEMS.getKey(chestArm.m_41720_()).toString().contains("thip"));
        // Continues only for an invisible player whose chest item passes the key and flag checks.
        if (!isModItem || chestArm.m_41784_().m_128471_("renderArmUse") || !player.m_20145_()) return;

        PoseStack stack = event.getPoseStack();
        stack.m_85836_();
        try {
            // Drawn only for armor items, when the player is not scoping, holds nothing, and this
            // call is for the main hand.
            if (chestArm.m_41720_() instanceof ArmorItem && !player.m_150108_() && event.getItemStack().m_41619_() && event.getHand() == InteractionHand.MAIN_HAND) {
                renderPlayerArm(stack, event.getMultiBufferSource(), event.getPackedLight(), event.getEquipProgress(), event.getSwingProgress(), player.m_5737_());
            }
        } finally {
            stack.m_85849_();
        }
    }

    /**
     * Places the pose with the same swing-based offsets as an empty-hand first-person arm, then
     * renders the local player's right or left arm. Anything but LEFT counts as right, and the
     * direction factor of 1 or -1 mirrors every x offset and rotation for the left side.
     */
    public static void renderPlayerArm(PoseStack poseStack, MultiBufferSource multiBufferSource, int combinedLightIn, float equipProgress, float swingProgress, HumanoidArm arm) {
        boolean rightArm = arm != HumanoidArm.LEFT;
        float direction = rightArm ? 1.0f : -1.0f;
        // Swing progress runs from 0 to 1; its square root makes the early part of a swing move
        // faster.
        float sqrtSwing = Mth.m_14116_(swingProgress);
        float swingX = -0.3f * Mth.m_14031_(sqrtSwing * (float) Math.PI);
        float swingY = 0.4f * Mth.m_14031_(sqrtSwing * ((float) Math.PI * 2f));
        float swingZ = -0.4f * Mth.m_14031_(swingProgress * (float) Math.PI);
        // At swing 0 every sine term is 0, giving an offset of (0.64 * direction, -0.6 - 0.6 *
        // equip, -0.72). At swing 0.25 the root is 0.5, so swingX is -0.3, swingY is 0 and swingZ
        // is about -0.283.
        poseStack.m_252880_(direction * (swingX + 0.64000005f), swingY - 0.6f + equipProgress * -0.6f, swingZ - 0.71999997f);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(direction * 45.0f));
        // Squaring the progress delays the roll, so at 0.5 it is sin(0.25π), about 0.707.
        float swingRoll = Mth.m_14031_(swingProgress * swingProgress * (float) Math.PI);
        float swingYaw = Mth.m_14031_(sqrtSwing * (float) Math.PI);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(direction * swingYaw * 70.0f));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(direction * swingRoll * -20.0f));

        //这里也是透明玩家处理
        AbstractClientPlayer abstractClientPlayer = Minecraft.m_91087_().f_91074_;
        // Binds the local player's skin to texture slot 0.
        RenderSystem.setShaderTexture(0, abstractClientPlayer.m_108560_());
        // A fixed chain of offsets and turns, mirrored by direction, that brings the arm model
        // from its body position into view.
        poseStack.m_252880_(direction * -1.0f, 3.6f, 3.5f);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(direction * 120.0f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(200.0f));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(direction * -135.0f));
        poseStack.m_252880_(direction * 5.6f, 0.0f, 0.0f);

        PlayerRenderer playerRenderer = (PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(abstractClientPlayer);

        // The player renderer draws only the chosen arm of the player model.
        if (rightArm) {
            playerRenderer.m_117770_(poseStack, multiBufferSource, combinedLightIn, abstractClientPlayer);
        } else {
            playerRenderer.m_117813_(poseStack, multiBufferSource, combinedLightIn, abstractClientPlayer);
        }
    }
}
