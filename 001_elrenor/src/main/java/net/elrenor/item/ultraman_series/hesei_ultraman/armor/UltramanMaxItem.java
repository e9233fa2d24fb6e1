/*
 * One piece of a four-part armor set, drawn through GeckoLib, with stats from an inline material.
 * Its defense of 16 per piece reaches the player only through per-slot attribute modifiers. Its
 * inventory tick does nothing, so wearing it adds only those modifiers and no effects, energy
 * handling or removal. The animation predicate loops the blank animation on both branches of its
 * energy test, and stops for non-living entities or a missing energy attribute.
 */
package net.elrenor.item.ultraman_series.hesei_ultraman.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.ultraman.UltramanMaxArmorRenderer;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * 极 盔甲
 * 没有功能的盔甲
 */

public class UltramanMaxItem extends ArmorItem implements GeoItem {
    /**
     * Defense per armor type, read both by the material and by createArmorModifiers. Any type not
     * listed gets 0.
     */
    private static final Map<Type, Integer> DEFENSE = Map.of(
            Type.HELMET, 16,
            Type.CHESTPLATE, 16,
            Type.LEGGINGS, 16,
            Type.BOOTS, 16);

    /**
     * The same per-slot UUID values as in UltramanKiyotakaItem, one fixed identity for each slot.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004"));

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Taken from the constructor's armor type. getAttributeModifiers returns modifiers only for
     * this slot.
     */
    private final EquipmentSlot customSlot;

    public UltramanMaxItem(ArmorItem.Type type, Properties properties) {
        // The material built here has durability 0, enchantment value 0, no repair ingredient,
        // toughness 1 and knockback resistance 0. Its defense comes from DEFENSE.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(Type type) {
                return 0;
            }

            @Override
            public int m_7366_(Type type) {
                return DEFENSE.getOrDefault(type, 0);
            }

            @Override
            public int m_6646_() {
                return 0;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_271165_;
            }

            @Override
            public Ingredient m_6230_() {
                return Ingredient.m_151265_();
            }

            @Override
            public String m_6082_() {
                return "ultraman_max";
            }

            @Override
            public float m_6651_() {
                return 1f;
            }

            @Override
            public float m_6649_() {
                return 0;
            }
        }, type, properties);
        this.customSlot = type.m_266308_();
    }

    @Override
    public String m_5524_() {
        return "item.thip.ultraman_max_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                    EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is created on first use and reused for every later render of this
                // item.
                if (renderer == null)
                    renderer = new UltramanMaxArmorRenderer();
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    /**
     * The body is empty and does not call super, so no per-tick work runs for this item in any
     * slot.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[] {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET }) {
            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof UltramanMaxItem)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Other slots get an empty map, so a piece adds armor only when worn in the slot it
        // belongs to.
        if (slot != this.customSlot)
            return HashMultimap.create();
        
        // 使用通用的属性修饰符创建方法
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
        // One controller with a 5-tick transition, driven by the predicate below.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private PlayState predicate(AnimationState event) {
    // The entity comes from GeckoLib's render data. Anything that is not a LivingEntity falls
    // through to STOP.
    Entity entity = (Entity) event.getData(DataTickets.ENTITY);
    if (entity instanceof LivingEntity living) {
        AttributeInstance energyAttr = living.m_21051_(THIPModAttributes.ENERGY.get());
        // With no energy attribute there is nothing to test, so the animation stops.
        if (energyAttr == null) {
            return PlayState.STOP; // 避免 NPE
        }
        double energy = energyAttr.m_22115_();
        if (energy < 60) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
        } else {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
        }
        return PlayState.CONTINUE;
    }
    return PlayState.STOP; // 非 LivingEntity 直接停止动画
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the single cache created with this item instance, shared by every stack of it.
        return this.cache;
    }
}
