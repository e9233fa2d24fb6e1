/*
 * Armor piece that, while each of the four armor slots holds some ZoffyItem and UltramanItem
 * reports positive energy, keeps the chest's SkinForm within the range set by the helmet's level
 * tag, applies a fixed set of effects and plays a timer sound below 60 energy; otherwise it tears
 * the set down through PlayerEnergy and UltramanItem. The same per-call handler also counts down
 * cooldowns stored in the boots' NBT. Attribute modifiers come only from a piece sitting in its
 * own slot and are built from DEFENSE and fixed per-slot UUIDs. The GeckoLib controller loops
 * energy_insufficient below the same 60-energy threshold.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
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
import net.elrenor.client.renderer.armor_renderer.ultraman.ZoffyArmorRenderer;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModSounds;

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

public class ZoffyItem extends ArmorItem implements GeoItem {

    /**
     * Every piece type gets 8, and this one map feeds both the material's defense lookup and
     * createArmorModifiers, so a change here affects both.
     */
    private static final Map<Type, Integer> DEFENSE = Map.of(
            Type.HELMET, 8,
            Type.CHESTPLATE, 8,
            Type.LEGGINGS, 8,
            Type.BOOTS, 8
    );

    /**
     * One fixed UUID per slot keeps each piece's modifiers under the same identity on every
     * getAttributeModifiers call.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT =
            Map.of(
                    EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
                    EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
                    EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
                    EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
            );

    /**
     * GeckoLib instance cache, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Slot derived from the armor type in the constructor; getAttributeModifiers compares the
     * requested slot against it.
     */
    private final EquipmentSlot customSlot;

    public ZoffyItem(Type type, Item.Properties properties) {
        super(new ArmorMaterial() {
            @Override public int m_266425_(Type t) { return 0; }
            // Types absent from DEFENSE fall back to 0.
            @Override public int m_7366_(Type t) { return DEFENSE.getOrDefault(t, 0); }
            @Override public int m_6646_() { return 0; }
            @Override public SoundEvent m_7344_() { return SoundEvents.f_271165_; }
            @Override public Ingredient m_6230_() { return Ingredient.m_151265_(); }
            @Override public String m_6082_() { return "zoffy"; }
            @Override public float m_6651_() { return 0.0F; }
            @Override public float m_6649_() { return 0.1F; }
        }, type, properties);

        this.customSlot = type.m_266308_();
    }

    @Override
    public String m_5524_() {
        return "item.thip.zoffy_armor";
    }

    @Override
    public void initializeClient(java.util.function.Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created on first use and reused for every later call on this extensions object.
            private GeoArmorRenderer<?> renderer;
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack,
                                                          EquipmentSlot slot, HumanoidModel<?> original) {
                if (renderer == null) {
                    renderer = new ZoffyArmorRenderer();
                }
                // Re-prepared on every call with the current entity, stack and slot before being
                // returned as the model.
                renderer.prepForRender(living, stack, slot, original);
                return renderer;
            }
        });
    }
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        // Non-player holders get only the superclass behaviour.
        if (!(entity instanceof Player player)) return;

        // Armor pieces that are not worn in their own slot are removed
        if (!world.f_46443_ && !player.m_7500_() && itemstack.m_41720_() instanceof ArmorItem armor) {
            EquipmentSlot intendedSlot = armor.m_40402_();
            // Identity comparison: an equal copy held elsewhere in the inventory still counts as
            // not worn, so only the exact stack in its matching slot is spared.
            if (itemstack != player.m_6844_(intendedSlot)) {
                itemstack.m_41774_(1);
            }
        }

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        // With empty boots a throwaway tag is used, so the cooldown writes further down are not
        // kept anywhere.
        CompoundTag feetNbt = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();
        // Defaults to 0 with no helmet; it selects both the skin-form range and which cooldown
        // keys are updated.
        double levels = helmet.m_41619_() ? 0 : helmet.m_41784_().m_128459_("level");

        boolean fullArmor = isWearingArmor(player);
        // Both conditions must hold; losing any piece or reaching zero energy drops into the
        // teardown branch.
        if (fullArmor && UltramanItem.getEnergy(player) > 0) {

            updateChestSkinForm(chest, levels);
            // This check runs before f_19616_ is added below, so the short 20-duration effect is
            // requested on any pass where f_19616_ is still missing.
            if (!player.m_21023_(MobEffects.f_19616_)) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19601_, 20, 2);
            }
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19605_, 11000, 1);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 11000, 44);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 74);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 4);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 3);
            // Unlike its neighbours, this effect goes through addEffect rather than
            // addEffectIfAbsent.
            UltramanItem.addEffect(player, MobEffects.f_19611_, 3000, 0);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0);
            if(THIPConfigure.TIMER_SOUND.get()) {
                double currentEnergy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                // Same 60 threshold as the animation predicate, so the timer sound and the
                // energy_insufficient animation start together.
                if(currentEnergy < 60) {
                    long currentTime = player.m_9236_().m_46467_();
                    long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime");
                    // Rate limit: with lastPlayTime stored as 100, the next play happens once the
                    // game time reaches 114.
                    if (currentTime - lastPlayTime >= 14) {
                        BlockPos position = player.m_20183_();
                        // When m_5776_() is false the sound plays only if TIMER_SOUND_SERVER is
                        // on, yet lastPlayTime is still updated below, so the 14-step gap holds
                        // even when nothing played.
                        if (!player.m_9236_().m_5776_()) {
                            if (THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                world.m_5594_(player, position, THIPModSounds.ZOFFY_COLOR_TIMER.get(), SoundSource.AMBIENT, 1, 1);
                            }
                        } else {
                            player.m_9236_().m_5594_(player, position, THIPModSounds.ZOFFY_COLOR_TIMER.get(), SoundSource.AMBIENT, 1, 1);
                        }
                        player.getPersistentData().m_128356_("lastPlayTime", currentTime);
                    }
                }
            }
        } else {
            // Runs on every call while the condition fails, restoring saved armor before the full
            // set is removed.
            PlayerEnergy.restoreSavedArmor(player);
            UltramanItem.resetPlayerVariables(player);
            UltramanItem.resetAttributes(player);
            UltramanItem.removeAllEffects(player);
            UltramanItem.removeFullArmorSet(player, ZoffyItem.class);
        }

        // Counts down by 0.25 per call: 1.0 reaches 0 after four calls, while 0.1 steps once to
        // -0.15 and then stays there.
        double attackCD = feetNbt.m_128459_("AttackCD");
        if (attackCD > 0) {
            feetNbt.m_128347_("AttackCD", attackCD - 0.25);
        }
        int[] cdKeys;
        // Only a level of exactly 1 adds cooldown key 3; every other level, including 2, updates
        // keys 1 and 2.
        if (levels == 1) {
            cdKeys = new int[]{1, 2, 3};
        } else {
            cdKeys = new int[]{1, 2};
        }
        UltramanItem.updateSkillCD(feetNbt, "cd", cdKeys);
    }

    // Clamps the chest's skin form to the range unlocked by the helmet level
    private void updateChestSkinForm(ItemStack chest, double level) {
        CompoundTag chestNbt = chest.m_41784_();
        double formNow = chestNbt.m_128459_("SkinForm");
        double minForm = 0, maxForm = 0;
        // The level is truncated, so 1.9 acts as 1; levels outside 0 to 2 leave maxForm at 0 and
        // pull any positive form down to 0.
        switch ((int) level) {
            case 0 -> maxForm = 1;
            case 1 -> maxForm = 2;
            case 2 -> maxForm = 3;
        }
        // Written only when out of range: at level 1 (max 2) a stored 3.0 becomes 2.0, while 1.5
        // is left untouched.
        if (formNow < minForm || formNow > maxForm) {
            chestNbt.m_128347_("SkinForm", Math.max(minForm, Math.min(maxForm, formNow)));
        }
    }

    /**
     * True only when each of the four armor slots holds some ZoffyItem; the first mismatch returns
     * false.
     */
    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof ZoffyItem)) return false;
        }
        return true;
    }
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Other slots get an empty multimap, so a piece contributes modifiers only in the slot its
        // type belongs to.
        if (slot != customSlot) return HashMultimap.create();
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Controller named controller with a 5-tick transition, driven by predicate.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    /**
     * Stops when the rendered entity is not living or lacks the ENERGY attribute; otherwise loops
     * energy_insufficient below 60 energy and blank at 60 or more.
     */
    private PlayState predicate(AnimationState<ZoffyItem> event) {
        Entity entity = event.getData(DataTickets.ENTITY);
        if (!(entity instanceof LivingEntity living)) {
            return PlayState.STOP;
        }
        AttributeInstance energyAttribute = living.m_21051_(THIPModAttributes.ENERGY.get());
        if (energyAttribute == null) {
            return PlayState.STOP;
        }
        double currentEnergy = energyAttribute.m_22115_();
        if (currentEnergy < 60) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient"));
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
