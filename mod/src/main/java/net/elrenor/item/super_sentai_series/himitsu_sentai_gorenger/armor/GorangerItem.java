/*
 * A GeckoLib-animated armor piece whose behaviour depends on the player wearing a full set. The
 * constructor builds an inline ArmorMaterial whose per-type values come from DEFENSE, and it
 * stores the slot that belongs to the piece's type. On each inventory tick for a player, the piece
 * checks the set through isWearingArmor and the invisible_rider player variable. When both hold,
 * it keeps a group of effects applied through UltramanItem helpers. Otherwise it restores the
 * saved armor and strips the effects and the set. Attribute modifiers are given only for the
 * piece's own slot, and client rendering goes through a lazily built GorangerRenderer.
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
     * Only three types are listed, because the LEGS slot holds the belt that isWearingArmor checks
     * for. The lookup at m_7366_ therefore gives 8 for a helmet and 0 for any type absent here.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
            ArmorItem.Type.HELMET, 8,
            ArmorItem.Type.CHESTPLATE, 8,
            ArmorItem.Type.BOOTS, 8);

    /**
     * Each slot has its own fixed UUID, and these are passed together with DEFENSE to
     * createArmorModifiers. LEGS has no entry, just as in DEFENSE.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"));

    /**
     * This is one animation cache per item instance, and getAnimatableInstanceCache hands it to
     * GeckoLib.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set once from the armor type in the constructor, and compared in getAttributeModifiers to
     * decide whether any modifiers apply.
     */
    private final EquipmentSlot customSlot;

    public GorangerItem( ArmorItem.Type type, Item.Properties properties) {
        // Every piece gets its own anonymous material instance, but all of them share the name
        // "goranger" and the same constant values, so only the defense lookup varies with type.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_( ArmorItem.Type type) {
                return 0;
            }

            @Override
            public int m_7366_( ArmorItem.Type type) {
                // The type passed in here, not the piece's own type, selects the value, with 0 as
                // the default for unmapped types.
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
                return "goranger";
            }

            @Override
            public float m_6651_() {
                return 1.0F;
            }

            @Override
            public float m_6649_() {
                return 0.1F;
            }
        }, type, properties);
        this.customSlot =  type.m_266308_();
    }

    @Override
    public String m_5524_() {
        // The same key is returned for every piece type, so helmet, chest and boots all share one
        // name.
        return "item.thip.akaranger_armor";
    }

    @Override
    public void initializeClient( Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // The renderer is created on the first model request and then reused for every later
            // call through this extension.
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel( LivingEntity livingEntity, ItemStack stack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (this.renderer == null)
                    this.renderer = new GorangerRenderer();

                // Because one renderer instance serves every entity and slot, it must be prepared
                // with the current entity, stack and slot before it is returned.
                this.renderer.prepForRender(livingEntity, stack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    @Override
    public void m_6883_( ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        if (entity instanceof Player player) {
            if (!level.f_46443_ && !player.m_7500_() && stack.m_41720_() instanceof ArmorItem armor) {
                EquipmentSlot slots = armor.m_40402_();
                // The check compares object identity. An equal-looking copy elsewhere in the
                // inventory fails it and gets m_41774_(1), while the instance actually worn in its
                // slot is skipped.
                if (stack != player.m_6844_(slots))
                    stack.m_41774_(1);
            }

            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
            // When m_41619_() is true, a fresh tag that isn't attached to the feet stack is used,
            // so the cooldown update below stores nothing.
            CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();


                CompoundTag helmetTag = helmet.m_41619_() ? new CompoundTag() : helmet.m_41784_();
                helmetTag.m_128459_("level");

                // The capability lookup falls back to null through orElse, and the branch below
                // reads invisible_rider from the result.
                THIPModVariables.PlayerVariables playerVars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(null);

                // Without the full set or the transformed state, undo the transformation
                if (!isWearingArmor(player) || !playerVars.invisible_rider) {
                    // The saved armor is restored first, then the variables are reset, the effects
                    // are cleared, and every GorangerItem piece is removed.
                    PlayerEnergy.restoreSavedArmorRider(player);
                    UltramanItem.resetPlayerVariables(player);
                    UltramanItem.removeAllEffects(player);
                    UltramanItem.removeFullArmorSet(player, GorangerItem.class);

                }
                else {
                    // 正常获力量效果
                    if (!player.m_21023_(MobEffects.f_19616_))
                        UltramanItem.addEffectIfAbsent(player, MobEffects.f_19601_, 30, 1);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19617_, 200, 2);
                    // This effect is added after the gated one above. On the first tick in this
                    // branch the 30-tick effect is applied, and on later ticks it is skipped for
                    // as long as this effect stays present.
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 100000, 9);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 9);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 4);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 4);
                }
                // Cooldown keys 1 and 2 under "cd" are updated on every tick in both branches,
                // after the set check.
                int[] cdKeys = { 1 ,2};
                UltramanItem.updateSkillCD(feetTag, "cd", cdKeys);


        }
    }


    /**
     * Head, chest and feet each need some GorangerItem, of any type, and the method returns false
     * at the first slot that fails. After that, LEGS must hold the red belt item.
     */
    private boolean isWearingArmor(Player player) {
        EquipmentSlot[] slots = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.FEET };
        for (EquipmentSlot slot : slots) {
            ItemStack armorStack = player.m_6844_(slot);
            if (!(armorStack.m_41720_() instanceof GorangerItem)) {
                return false;
            }
        }
        // 额外检查 belt
        ItemStack beltStack = player.m_6844_(EquipmentSlot.LEGS);
        return beltStack.m_150930_(THIPModItems.GORANGER_BELT_RED.get());
    }
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Outside its own slot, a piece yields an empty multimap, so a chestplate held in a hand
        // adds no attributes.
        if (slot != this.customSlot) {
            return HashMultimap.create();
        }
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The controller uses a 5-tick transition and is driven by predicate.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }


    /**
     * The predicate sets no animation and always returns CONTINUE.
     */
    private <T extends Item & GeoItem> PlayState predicate( AnimationState<T> event) {
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

}
