/*
 * Defines a GeckoLib-animated armor piece whose defense comes from the DEFENSE table, and which
 * gives attribute modifiers only for the slot that matches its type. On each m_6883_ call with a
 * player holder, the server first shrinks any copy that is not the stack worn in its own slot.
 * Next it checks for the full set (three KamenRiderItem pieces plus the TYPHOON legs) and the
 * invisible_rider capability flag. With both, it keeps a group of effects applied; otherwise it
 * undoes the transformation through the PlayerEnergy and UltramanItem helpers. The skill cooldown
 * update on the feet tag runs on every such call.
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
import net.minecraft.world.item.Item;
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
     * Defense per armor type. LEGS has no entry, so getOrDefault in the material gives 0 for it; a
     * LEGS-type item of this class would get 0. The same map also feeds createArmorModifiers.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
            ArmorItem.Type.HELMET, 7,
            ArmorItem.Type.CHESTPLATE, 8,
            ArmorItem.Type.BOOTS, 7
    );

    /**
     * One fixed UUID per slot, passed with DEFENSE to createArmorModifiers, so a given slot always
     * gets the same UUID.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003")
    );

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set from the type at construction; getAttributeModifiers returns modifiers only when asked
     * for this slot.
     */
    private final EquipmentSlot customSlot;

    public KamenRiderItem(ArmorItem.Type type, Properties builder) {
        // A new anonymous material is built for each item. Only m_7366_ varies by type, through
        // DEFENSE; every other member returns a constant shared by all pieces.
        super(new ArmorMaterial() {
            @Override public int m_266425_(ArmorItem.Type type) { return 0; }
            @Override public int m_7366_(ArmorItem.Type type) { return DEFENSE.getOrDefault(type, 0); }
            @Override public int m_6646_() { return 0; }
            @Override public SoundEvent m_7344_() { return SoundEvents.f_271165_; }
            @Override public Ingredient m_6230_() { return Ingredient.m_151265_(); }
            @Override public String m_6082_() { return "kamen_rider"; }
            @Override public float m_6651_() { return 0f; }
            @Override public float m_6649_() { return 0.1f; }
        }, type, builder);

        this.customSlot = type.m_266308_();
    }

    @Override
    public String m_5524_() {
        return "item.thip.masked_rider_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is created on first use and reused by later calls on this
                // extension. It is prepared with the current entity, stack and slot before being
                // returned as the model.
                if (renderer == null) renderer = new KamenRiderArmorRenderer();
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        if (entity instanceof Player player) {
            // Applies only on the server and not to m_7500_ players. A stack that is not the very
            // object in its own armor slot loses one item. The check compares references, so a
            // second copy in the inventory is consumed while the worn one is kept.
            if (!world.f_46443_ && !player.m_7500_() && itemstack.m_41720_() instanceof ArmorItem armorItem) {
                EquipmentSlot armorSlot = armorItem.m_40402_();
                if (itemstack != player.m_6844_(armorSlot)) {
                    itemstack.m_41774_(1); // 删除重复物品
                }
            }

            // From here on the code runs on both sides, whether or not the duplicate check
            // applied.
            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
            // An empty slot gets a fresh detached tag instead of the stack's own, so the cooldown
            // update below always has a tag to write into.
            CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();
            CompoundTag helmetTag = helmet.m_41619_() ? new CompoundTag() : helmet.m_41784_();
            helmetTag.m_128459_("level");
            THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(null);

            // 判断是否穿戴完整骑士铠甲，并给予效果或还原状态
            if (isWearingArmor(player) && vars.invisible_rider) {
                // This check runs before f_19616_ is added in the same call. So f_19601_ is
                // requested on a pass where f_19616_ is missing, and skipped on later passes while
                // the player still has it.
                if (!player.m_21023_(MobEffects.f_19616_)) {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19601_, 20, 1);
                }
                // 添加常驻属性效果（更长持续时间）
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 11_000, 4); // 生命提升
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11_000, 9); // 力量
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11_000, 3); // 速度
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11_000, 3); // 跳跃
            } else {
                // 解除变身、重置变量、移除效果
                PlayerEnergy.restoreSavedArmorRider(player);
                UltramanItem.resetPlayerVariables(player);
                UltramanItem.removeAllEffects(player);
                UltramanItem.removeFullArmorSet(player, KamenRiderItem.class);
            }

            // 更新 CD 状态（ID 1 和 2）
            int[] cdKeys = {1, 2};
            // Sits outside the set check, so the cooldown tag is updated even when the full set is
            // not worn.
            UltramanItem.updateSkillCD(feetTag, "cd", cdKeys);
        }
    }

    /**
     * True only when HEAD, CHEST and FEET each hold some KamenRiderItem (not necessarily of the
     * matching type) and LEGS holds the TYPHOON item. The first slot that fails returns false.
     */
    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.FEET}) {
            if (!(player.m_6844_(slot).m_41720_() instanceof KamenRiderItem)) return false;
        }
        return player.m_6844_(EquipmentSlot.LEGS).m_150930_(THIPModItems.TYPHOON.get());
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // For example, a HEAD-type piece asked about CHEST gets an empty multimap, so it adds
        // nothing outside its own slot.
        if (slot != customSlot) {
            return HashMultimap.create();
        }
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // A single controller named controller, with 5 as its transition time. The predicate
        // always returns CONTINUE, so nothing here switches animations.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private PlayState predicate(AnimationState event) {
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
