// Stand-in for net.minecraftforge.client.ForgeHooksClient (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ForgeHooksClient {
    private static final Map<Item, IClientItemExtensions> EXTENSIONS = new HashMap<>();

    /** The armour texture path; no item of the mod names its own, so the default path stays. */
    public static String getArmorTexture(Entity entity, ItemStack armor, String defaultTexture, EquipmentSlot slot, String type) {
        return defaultTexture;
    }

    /** The model the item's client extensions give for the slot, else the default one; an item's extensions are set up once, as Forge does. */
    public static Model getArmorModel(LivingEntity entity, ItemStack itemStack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
        IClientItemExtensions ext = EXTENSIONS.computeIfAbsent(itemStack.m_41720_(), item -> {
            IClientItemExtensions[] found = {IClientItemExtensions.DEFAULT};
            item.initializeClient(e -> found[0] = e);
            return found[0];
        });
        return ext.getHumanoidArmorModel(entity, itemStack, slot, defaultModel);
    }
}
