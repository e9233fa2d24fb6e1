// Stand-in for net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer (Minecraft 1.20.1): a plain replacement of the host API, for the armour the mod's items are drawn as.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

/** Draws each worn armour piece with the model its item's client extensions give (the inner model for the legs, the outer one else). */
public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A innerModel;
    private final A outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> parent, A innerModel, A outerModel) {
        super(parent);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD})
            renderArmorPiece(poseStack, buffer, entity, slot, packedLight, slot == EquipmentSlot.LEGS ? innerModel : outerModel);
    }

    private void renderArmorPiece(PoseStack poseStack, MultiBufferSource buffer, T entity, EquipmentSlot slot, int packedLight, A model) {
        ItemStack stack = entity.m_6844_(slot);
        if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot) return;
        // Unlike the game, the model is not posed from the parent model and its parts are not
        // hidden by slot before drawing, and dye colours, the overlay layer, trims and the
        // enchantment glint are not drawn.
        Model drawn = ForgeHooksClient.getArmorModel(entity, stack, slot, model);
        String[] name = armor.m_40401_().m_6082_().split(":", 2);
        String path = (name.length == 2 ? name[0] : "minecraft") + ":textures/models/armor/" + name[name.length - 1] + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png";
        ResourceLocation texture = new ResourceLocation(ForgeHooksClient.getArmorTexture(entity, stack, path, slot, null));
        drawn.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110458_(texture)), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        Minecraft.m_91087_().m_91290_().drew(entity, drawn);
    }
}
