/*
 * Head armour drawn by GeckoLib: an ArmorItem with an inline material, a KamenRidersMaskRenderer
 * built on first use, and one controller that loops the "blank" animation. A player's inventory
 * tick reaches the cooldown update only when that very stack sits in the head slot; the stack's
 * tag then goes to UltramanItem.updateSkillCD. Masks carried anywhere else are left alone by this
 * code.
 */
package net.elrenor.item.kamen_rider_series.other;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.kamen_rider.KamenRidersMaskRenderer;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Mask worn on the head. WantsKamenRiderSkill keeps its two skill cooldowns, cd1 and cd2, in this
 * mask's own tag, and they count down here while it is worn.
 */
public class KamenRidersMaskItem extends ArmorItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public KamenRidersMaskItem(ArmorItem.Type type, Properties properties) {
        // A new anonymous material per constructor call, not shared with other armour; the type
        // argument decides which armour slot the item takes.
        super(new ArmorMaterial() {
            @Override public int m_266425_(ArmorItem.Type type) { return 0; }
            @Override public int m_7366_(ArmorItem.Type type) { return 2; }
            @Override public int m_6646_() { return 0; }
            @Override public SoundEvent m_7344_() { return SoundEvents.f_271165_; }
            @Override public Ingredient m_6230_() { return Ingredient.m_151265_(); }
            @Override public String m_6082_() { return "kamen_rider_s_mask"; }
            @Override public float m_6651_() { return 0f; }
            @Override public float m_6649_() { return 0f; }
        }, type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Null until the first armour-model request builds it; after that the one renderer is
            // reused.
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (renderer == null) renderer = new KamenRidersMaskRenderer();
                // Must run before the renderer is returned: it loads this draw's entity, stack,
                // slot and original model into the shared renderer, replacing the previous call's.
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        // Reference comparison, so only the stack actually in the head slot passes; another mask
        // in the main inventory is ticked too but skipped here.
        if (entity instanceof Player player && player.m_6844_(EquipmentSlot.HEAD) == itemstack) {
            // Prefix "cd" with indices 1 and 2 addresses the cd1 and cd2 entries in this stack's
            // tag.
            UltramanItem.updateSkillCD(itemstack.m_41784_(), "cd", new int[]{1, 2});
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Transition time 0, and the handler always continues the looping "blank" animation, so no
        // game state changes what plays.
        data.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("blank"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
