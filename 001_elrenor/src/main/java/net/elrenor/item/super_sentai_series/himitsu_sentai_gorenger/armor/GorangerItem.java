/*
 * Armor pieces that give fixed defense and, while the full set is worn, a bundle of mob effects.
 * On each m_6883_ call a piece outside its own slot is removed, then isWearingArmor and the
 * invisible_rider variable decide between applying effects and calling the PlayerEnergy and
 * UltramanItem helpers to undo the set. Cooldowns on the boots tag are updated at the end of every
 * call.
 */
package net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.superi_sentai.GorangerRenderer;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.network.THIPModVariables;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GorangerItem extends ArmorItem implements GeoItem {
    /**
     * Helmet, chestplate and boots each give 8; a type missing here, such as LEGGINGS, gets 0
     * through getOrDefault.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
            ArmorItem.Type.HELMET, 8,
            ArmorItem.Type.CHESTPLATE, 8,
            ArmorItem.Type.BOOTS, 8);
    /**
     * Fixed UUIDs for the same three slots, passed with DEFENSE to createArmorModifiers so a
     * slot's modifier keeps one identity each time it is built.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"));
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final EquipmentSlot customSlot;

    public GorangerItem(ArmorItem.Type type, Item.Properties properties) {
        // The material reads defense from DEFENSE and otherwise returns constants, the same for
        // every piece.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type slotType) {
                return 0;
            }

            @Override
            public int m_7366_(ArmorItem.Type slotType) {
                return GorangerItem.DEFENSE.getOrDefault(slotType, 0);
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
                return "goranger";
            }

            @Override
            public float m_6651_() {
                return 1f;
            }

            @Override
            public float m_6649_() {
                return 0.1f;
            }
        }, type, properties);
        this.customSlot = type.m_266308_();
    }

    @Override
    public String m_5524_() {
        return "item.thip.akaranger_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Built on first request and then reused; prepForRender runs on every call so it
                // draws the current entity, stack and slot.
                if (this.renderer == null) {
                    this.renderer = new GorangerRenderer();
                }
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }



    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);

        if (!(entity instanceof Player player)) {
            return;
        }

        // Outside creative-style m_7500_ and on the server side, a piece is shrunk unless it is
        // the very object (reference comparison) in its own slot.
        if (!world.f_46443_ && !player.m_7500_() && stack.m_41720_() instanceof ArmorItem armor) {
            EquipmentSlot slots = armor.m_40402_();
            if (stack != player.m_6844_(slots)) {
                stack.m_41774_(1);
            }
        }
        
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        // With no boots, a throwaway tag is used, so the cooldown update stores nothing.
        CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();
        if (!head.m_41619_()) head.m_41784_().m_128459_("level");

        THIPModVariables.PlayerVariables vars = player
                .getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(null);

        boolean shouldEquip = isWearingArmor(player) && vars.invisible_rider;

        if (!shouldEquip) {
            // Saved armor is restored, variables reset and effects cleared before
            // removeFullArmorSet strips the GorangerItem pieces.
            PlayerEnergy.restoreSavedArmorRider(player);
            UltramanItem.resetPlayerVariables(player);
            UltramanItem.removeAllEffects(player);
            UltramanItem.removeFullArmorSet(player, GorangerItem.class);
        } else {
            // This check precedes adding f_19616_, so f_19601_ is given only on a call where
            // f_19616_ is not yet active, such as the first active one.
            if (!player.m_21023_(MobEffects.f_19616_)) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19601_, 30, 1);
            }

            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19617_, 200, 2);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 100000, 9);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 9);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 4);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 4);

        }

        // Entries 1 and 2 under "cd" are updated whether or not the set is active.
        int[] cdKeys = {1, 2};
        UltramanItem.updateSkillCD(tag, "cd", cdKeys);
    }

    /**
     * Head, chest and feet may hold any mix of GorangerItem types; the legs slot must hold
     * GORANGER_BELT_RED.
     */
    private boolean isWearingArmor(Player player) {
        // Kiểm tra từng bộ phận của giáp
        EquipmentSlot[] parts = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.FEET};
        for (EquipmentSlot part : parts) {
            ItemStack stack = player.m_6844_(part);
            if (!(stack.m_41720_() instanceof GorangerItem)) {
                return false;
            }
        }
        return player.m_6844_(EquipmentSlot.LEGS)
                .m_150930_(THIPModItems.GORANGER_BELT_RED.get());
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Other slots get an empty multimap, so a piece adds attributes only for the slot derived
        // from its type.
        if (slot != this.customSlot)
            return HashMultimap.create();
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController(this, "controller", 5, this::predicate));
    }

    /**
     * Always continues, whatever the state.
     */
    private PlayState predicate(AnimationState event) {
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
