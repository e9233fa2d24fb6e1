/*
 * Makes a head, chest and feet armor piece whose per-type defense comes from DEFENSE and whose
 * rendering goes through a lazily built KamenRiderArmorRenderer. Each inventory tick for a player,
 * it removes one item from any copy not held in its own equipment slot. If the full set is worn
 * and invisible_rider is set, it keeps a group of effects running; otherwise it tears the state
 * down. That teardown undoes TyphoonItem.kamenRiderArmor by restoring the armor that method saved
 * through PlayerEnergy. Attribute modifiers exist only for the piece's own slot.
 */
package net.elrenor.item.kamen_rider_series.showa_rider.armor;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.kamen_rider.KamenRiderArmorRenderer;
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

public class KamenRiderItem extends ArmorItem implements GeoItem {

    /**
     * There is no LEGS entry, so getOrDefault yields 0 for that type; isWearingArmor expects the
     * TYPHOON item in the legs slot instead.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(Type.HELMET, 7, Type.CHESTPLATE, 8, Type.BOOTS, 7);

    /**
     * Fixed UUIDs, one per slot in DEFENSE, so every call to getAttributeModifiers builds the
     * modifier for a slot with the same id.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"));

    /**
     * Taken from the type at construction; getAttributeModifiers compares the requested slot
     * against it.
     */
    private final EquipmentSlot customSlot;

    public KamenRiderItem(ArmorItem.Type type, Properties properties) {
        // Every member of this material returns a constant except m_7366_, which reads DEFENSE.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type t) {
                return 0;
            }

            @Override
            public int m_7366_(ArmorItem.Type t) {
                // HELMET gives 7, CHESTPLATE 8 and BOOTS 7; any other type gives 0.
                return DEFENSE.getOrDefault(t, 0);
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
                return "kamen_rider";
            }

            @Override
            public float m_6651_() {
                return 0.0f;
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
        return "item.thip.masked_rider_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built on first use and reused on later calls; prepForRender runs before
        // each return so it draws the current entity, stack and slot.
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (renderer == null)
                    renderer = new KamenRiderArmorRenderer();
                renderer.prepForRender(living, itemStack, equipmentSlot, original);

                return renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);
        if (entity instanceof Player player) {
            // Armor pieces outside their equipment slot are destroyed
            if (!world.f_46443_ && !player.m_7500_()) {
                if (stack.m_41720_() instanceof ArmorItem armor) {
                    EquipmentSlot slots = armor.m_40402_();
                    // The check is by reference, so only the exact stack in the slot from m_40402_
                    // survives; an equal stack elsewhere in the inventory still loses one item per
                    // tick.
                    if (stack != player.m_6844_(slots)) {
                        stack.m_41774_(1);
                    }
                }
            }
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            // Null when the boots slot is empty, which makes the cooldown update at the end skip.
            CompoundTag tag = boots.m_41619_() ? null : boots.m_41784_();

            if (!head.m_41619_()) head.m_41784_().m_128459_("level");

            THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);

            if (isWearingArmor(player) && vars.invisible_rider) {
                // This check runs before f_19616_ is added below, so the 20-tick f_19601_ effect
                // starts only on the first tick of a session, or after f_19616_ has lapsed.
                if (!player.m_21023_(MobEffects.f_19616_)) {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19601_, 20, 1);
                }
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 11000, 4);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 9);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 3);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 3);
            } else {
                // Runs on every tick that a carried KamenRiderItem sees an incomplete set or a
                // false flag, including when a loose piece sits in the inventory.
                PlayerEnergy.restoreSavedArmorRider(player);
                UltramanItem.resetPlayerVariables(player);
                UltramanItem.removeAllEffects(player);
                UltramanItem.removeFullArmorSet(player, KamenRiderItem.class);
            }

            // Keys 1 and 2 under the "cd" name in the boots tag, the same arguments TyphoonItem
            // passes.
            int[] cdKeys = {1, 2};
            if (tag != null)
                UltramanItem.updateSkillCD(tag, "cd", cdKeys);
        }
    }

    /**
     * Any KamenRiderItem (or subclass) counts for head, chest and feet, but the legs must hold
     * exactly the TYPHOON item.
     */
    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.FEET}) {
            if (!(player.m_6844_(slot).m_41720_() instanceof KamenRiderItem))
                return false;
        }

        return player.m_6844_(EquipmentSlot.LEGS).m_150930_(THIPModItems.TYPHOON.get());
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Other slots get an empty multimap, so a piece adds nothing unless it is worn where its
        // type belongs.
        if (slot != customSlot)
            return HashMultimap.create();
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController(this, "controller", 5, this::predicate));
    }

    /**
     * Always continues without setting an animation.
     */
    private PlayState predicate(AnimationState event) {
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
