/*
 * Armor pieces of the Ultraman Kiyotaka set, equipped by the transformation disc, which keep the
 * transformation going while worn. On each inventory tick, a piece first deletes copies not
 * sitting in their own armor slot. While the full set is worn and energy is positive, it then
 * applies buffs and a low-energy timer sound. Otherwise it tears the transformation down: it
 * restores saved armor, resets variables, attributes and effects, and removes the set. Stats come
 * from the DEFENSE table through a built-in material and per-slot attribute modifiers. A GeckoLib
 * controller switches to a warning loop below 60 energy.
 */
package net.elrenor.item.ultraman_series.hesei_ultraman.armor;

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
import net.elrenor.client.renderer.armor_renderer.ultraman.UltramanKiyotakaArmorRenderer;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModSounds;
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

public class UltramanKiyotakaItem extends ArmorItem implements GeoItem {
    private final EquipmentSlot customSlot;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UltramanKiyotakaItem(Type type, Properties properties) {
        // The material has no durability, enchantability or repair ingredient, toughness 1.0 and
        // no knockback resistance. Defense is looked up in DEFENSE: 16 per type, or 0 for a type
        // not listed. DEFENSE is read only when the method is called, after static setup.
        super(new ArmorMaterial() {
            public int m_266425_(Type type) { return 0; }

            public int m_7366_(Type type) {
                return DEFENSE.getOrDefault(type, 0);
            }

            public int m_6646_() { return 0; }

            public SoundEvent m_7344_() { return SoundEvents.f_271165_; }

            public Ingredient m_6230_() { return Ingredient.m_151265_(); }

            public String m_6082_() { return "ultraman_kiyotaka"; }

            public float m_6651_() { return 1.0F; }

            public float m_6649_() { return 0.0F; }
        }, type, properties);
        // Records the slot this piece belongs to, so getAttributeModifiers can ignore every other
        // slot.
        this.customSlot = type.m_266308_();
    }

    public String m_5524_() {
        // All four pieces share one name key.
        return "item.thip.ultraman_kiyotaka_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is built on first use and then kept for this extension instance.
                if (renderer == null)
                    renderer = new UltramanKiyotakaArmorRenderer();
                // Called before each return, so the renderer draws for the current entity, stack
                // and slot.
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    /**
     * Drives both the material's defense above and the modifiers built in getAttributeModifiers.
     */
    private static final Map<Type, Integer> DEFENSE = Map.of(
            Type.HELMET, 16,
            Type.CHESTPLATE, 16,
            Type.LEGGINGS, 16,
            Type.BOOTS, 16
    );

    /**
     * One fixed modifier UUID per slot, so modifiers from different slots stay distinct and each
     * piece yields the same identifiers on every call.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);

        if (entity instanceof Player) {
            Player player = (Player) entity;
            // 清理逻辑
            if (!level.f_46443_ && !player.m_7500_() && stack.m_41720_() instanceof ArmorItem) {
                ArmorItem armor = (ArmorItem) stack.m_41720_();
                EquipmentSlot slots = armor.m_40402_();
                if (stack != player.m_6844_(slots)) {
                    stack.m_41774_(1);
                }
            }
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
            // When the boot slot is empty, a new CompoundTag is used, so the cooldown updates at
            // the end change no stack.
            CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();

            // Checked on every tick of every piece. If either condition fails, the else branch
            // undoes the transformation.
            if (isWearingArmor(player) && UltramanItem.getEnergy(player) > 0) {
                // 更新 SkinForm 并限制范围
                updateChestSkinForm(chest);

                // 添加常规效果
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 39); // 生命提升
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 49); // 力量
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 3); // 速度
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 3); // 跳跃提升
                // Unlike the others this goes through addEffect rather than addEffectIfAbsent,
                // with a shorter 3000-tick duration.
                UltramanItem.addEffect(player, MobEffects.f_19611_, 3000, 0); // 夜视
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0); // 水下呼吸
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0); // 饱和

                // 计时器声音逻辑
                if (THIPConfigure.TIMER_SOUND.get()) {
                    // Reads the live ENERGY attribute value, which the transformation starts at a
                    // base of 180.
                    double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                    if (energy < 60) {
                        long currentTime = player.m_9236_().m_46467_();
                        long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime");
                        // Plays at most once every 14 game ticks. With lastPlayTime at 100, tick
                        // 113 is skipped and tick 114 plays. A missing key reads as 0.
                        if (currentTime - lastPlayTime >= 14) {
                            BlockPos pos = player.m_20183_();
                            // The server-sound setting picks one side. When it is off, the client
                            // plays the sound locally for this player. When it is on, the server
                            // broadcasts it with no excluded player.
                            if (player.m_9236_().m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                player.m_9236_().m_5594_(player, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                            } else if (!player.m_9236_().m_5776_() && THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                level.m_5594_(null, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                            }
                            // The time is stored even on a side that played nothing. Each side
                            // keeps its own copy in its own entity's persistent data.
                            player.getPersistentData().m_128356_("lastPlayTime", currentTime);
                        }
                    }
                }
            } else {
                // 恢复玩家装备和属性
                PlayerEnergy.restoreSavedArmor(player);
                // Saved armor is put back first, then variables, attributes and effects are reset,
                // and the set's pieces are removed last.
                UltramanItem.resetPlayerVariables(player);
                UltramanItem.resetAttributes(player);
                UltramanItem.removeAllEffects(player);
                UltramanItem.removeFullArmorSet(player, UltramanKiyotakaItem.class);
            }

            // 冷却时间逻辑
            UltramanItem.updateSkillCD(feetTag, "cd", new int[]{1});
            // Runs every tick whether or not the set is worn, once for each piece ticked. Both
            // keys use a one-element step array.
            UltramanItem.updateSkillCD(feetTag, "sp_cd", new int[]{1});
        }
    }

    private void updateChestSkinForm(ItemStack chest) {
        CompoundTag chestTag = chest.m_41784_();
        double chestSkinForm = chestTag.m_128459_("SkinForm");
        // Clamps to [0, 1]: 1.7 becomes 1.0 and -0.3 becomes 0.0. A missing value reads as 0.0 and
        // is then written to the tag.
        chestSkinForm = Math.min(Math.max(chestSkinForm, 0.0), 1.0);
        chestTag.m_128347_("SkinForm", chestSkinForm);
    }

    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = player.m_6844_(slot);
            // An empty slot or any non-Kiyotaka item returns false. Only the class is tested, not
            // which piece sits in which slot.
            if (!(stack.m_41720_() instanceof UltramanKiyotakaItem)) return false;
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack itemStack) {
        // A piece that is held or carried outside its own slot contributes no attributes.
        if (equipmentSlot != this.customSlot) {
            return HashMultimap.create();
        }
        return UltramanItem.createArmorModifiers(itemStack, equipmentSlot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
        // Switches between animations with a 5-tick transition.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private PlayState predicate(AnimationState event) {
        // The wearer is taken from GeckoLib's render data. Anything that is not a living entity
        // stops the controller.
        Entity entity = (Entity) event.getData(DataTickets.ENTITY);
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            AttributeInstance energyAttr = livingEntity.m_21051_(THIPModAttributes.ENERGY.get());
            if (energyAttr == null) return PlayState.STOP;
            double energy = energyAttr.m_22115_();
            // Uses the same 60 threshold as the timer sound. At 180 right after transforming it
            // loops "blank", and at 59.9 it switches to "energy_insufficient".
            if (energy < 60) {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient"));
            } else {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
            }
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
