/*
 * Defines a GeckoLib-animated armour piece whose material gives all four armour types a DEFENSE
 * entry of 16, with the material's other numeric methods returning 0 except one float of 1. Each
 * instance keeps the equipment slot derived from its type in the constructor, and
 * getAttributeModifiers builds modifiers only for that slot, delegating to
 * UltramanItem.createArmorModifiers with the shared DEFENSE and per-slot UUID tables. On the
 * client, one UltramanMaxArmorRenderer is created lazily per extension object and reused for every
 * render call. The animation controller keeps looping a "blank" animation while the wearer is a
 * living entity with an ENERGY attribute instance.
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
import net.minecraft.world.item.Item;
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

public class UltramanMaxItem extends ArmorItem implements GeoItem {
    /**
     * Per-type defence table read both by the anonymous material's m_7366_ and by
     * createArmorModifiers; a type missing here resolves to 0 in the material because of
     * getOrDefault.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
            ArmorItem.Type.HELMET, 16,
            ArmorItem.Type.CHESTPLATE, 16,
            ArmorItem.Type.LEGGINGS, 16,
            ArmorItem.Type.BOOTS, 16
    );

    /**
     * A constant UUID for each of the four armour slots, passed to createArmorModifiers alongside
     * DEFENSE so a slot's modifier gets the same identifier on every call.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );
    /**
     * GeckoLib animation state, created once per item instance and handed out by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Slot matching this piece's armour type, fixed at construction; getAttributeModifiers
     * compares the queried slot against it.
     */
    private final EquipmentSlot customSlot;

    public UltramanMaxItem(ArmorItem.Type type, Item.Properties properties) {
        // Each constructor call builds its own anonymous material; only m_7366_ depends on the
        // type, through DEFENSE, while the other methods return constants such as the name
        // "ultraman_max".
        super(new ArmorMaterial() {
            @Override public int m_266425_(ArmorItem.Type type) { return 0; }
            @Override public int m_7366_(ArmorItem.Type type) { return DEFENSE.getOrDefault(type, 0); }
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
                return 1;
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
            // Starts null and is built on the first getHumanoidArmorModel call, then reused;
            // prepForRender runs on every call so the shared renderer is re-bound to the current
            // entity, stack, slot and base model before it is returned.
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (renderer == null) {
                    this.renderer = new UltramanMaxArmorRenderer();
                }
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }


    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
    }

    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof UltramanMaxItem)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Any slot other than this piece's own gets an empty multimap, e.g. a helmet queried for
        // CHEST contributes no modifiers.
        if (slot != customSlot) {
            return HashMultimap.create();
        }
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // One controller named "controller" with a 5-tick transition, evaluated by predicate.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }
    private PlayState predicate(AnimationState event) {
        Entity entity = (Entity) event.getData(DataTickets.ENTITY);

        // Animation stops without a living entity or without an ENERGY attribute instance on it;
        // in every other case the predicate returns CONTINUE.
        if (!(entity instanceof LivingEntity living)) return PlayState.STOP;

        AttributeInstance energyAttr = living.m_21051_(THIPModAttributes.ENERGY.get());
        if (energyAttr == null) return PlayState.STOP;

        // The ENERGY value read through m_22115_ is compared with 60 to pick the looping
        // animation.
        double energy = energyAttr.m_22115_();

        if (energy < 60) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
        } else {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
        }

        return PlayState.CONTINUE;
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
