/*
 * Implements one piece of a four-piece animated armor suit whose behaviour runs from per-tick
 * callbacks. onArmorTick does the suit work once per tick for a player. While all four pieces are
 * worn and energy is not negative, it grants potion effects, clamps the chestplate's SkinForm and
 * throttles a low-energy sound; otherwise it restores saved armor, resets energy and effects, and
 * removes the suit items. m_6883_ separately calls m_41774_(1) on a suit stack that is not the
 * very stack in its own slot. Armor values come from stack NBT overrides in getAttributeModifiers,
 * and the GeckoLib controller switches to a low-energy loop under 60 energy.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.init.THIPModVariables;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class UltramanKiyotakaItem extends GeoArmorItem implements IAnimatable {
    /**
     * Base defense per slot index. All four entries are 16, so the material and the attribute
     * fallback both give 16 whichever slot index is looked up.
     */
    private static final int[] DEFENSE = new int[]{16, 16, 16, 16};

    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    private final EquipmentSlot customSlot;
    /**
     * Kept on the item object rather than on a stack, so one value is shared by every stack of
     * this item; it is only set and read through setAlexModel and isAlexModel.
     */
    private boolean isAlexModel = false;
    /**
     * One fixed UUID per armor slot, so both modifiers a piece reports carry the same id for that
     * slot. Map.of holds only these four slots; any other slot gets null from get, which
     * getAttributeModifiers checks.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT =
            Map.of(
                    EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
                    EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
                    EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
                    EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
            );
    /**
     * Like isAlexModel, held on the item rather than a stack, and only stored and returned through
     * its setter and getter.
     */
    private LivingEntity currentEntity;

    public UltramanKiyotakaItem(EquipmentSlot slot, Properties properties) {
        // m_7366_ returns 0, m_7365_ reads DEFENSE by slot.m_20749_(), and the rest return
        // constants. These DEFENSE values are only a starting point, since getAttributeModifiers
        // can report other numbers from stack tags.
        super(new ArmorMaterial() {
            @Override
            public int m_7366_(EquipmentSlot slot) {
                return 0;
            }

            @Override
            public int m_7365_(EquipmentSlot slot) {
                return DEFENSE[slot.m_20749_()];
            }

            @Override
            public int m_6646_() {
                return 9;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11679_;
            }

            @Override
            public Ingredient m_6230_() {
                return Ingredient.f_43901_;
            }

            @Override
            public String m_6082_() {
                return "ultraman_kiyotaka";
            }

            @Override
            public float m_6651_() {
                return 1.0F;
            }

            @Override
            public float m_6649_() {
                return 0.0F;
            }
        }, slot, properties);
        // Kept so getAttributeModifiers reports modifiers only for the slot this piece was built
        // for.
        this.customSlot = slot;
    }

    public void setCurrentEntity(LivingEntity entity) {
        this.currentEntity = entity;
    }

    public LivingEntity getCurrentEntity() {
        return this.currentEntity;
    }

    public void setAlexModel(boolean isAlex) {
        this.isAlexModel = isAlex;
    }

    public boolean isAlexModel() {
        return isAlexModel;
    }

    /**
     * After the guards, each suit item is mapped to the slot it belongs in. If the player's stack
     * in that slot is not this same object, m_41774_(1) is called on this stack. The comparison is
     * by reference, so an equal-looking copy still counts as not equipped. Items outside the four
     * leave expectedSlot null, and nothing happens.
     */
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);

        // 客户端和服务端逻辑统一处理（只在服务端删除非法物品）
        if (!(entity instanceof Player player)) return;

        // 服务端执行清理逻辑
        if (world.m_5776_()) return;

        // 创造模式免疫
        if (player.m_7500_()) return;

        // 获取当前盔甲槽位
        EquipmentSlot expectedSlot = null;
        if (itemstack.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_HELMET.get())
            expectedSlot = EquipmentSlot.HEAD;
        else if (itemstack.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_CHESTPLATE.get())
            expectedSlot = EquipmentSlot.CHEST;
        else if (itemstack.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_LEGGINGS.get())
            expectedSlot = EquipmentSlot.LEGS;
        else if (itemstack.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_BOOTS.get())
            expectedSlot = EquipmentSlot.FEET;

        // 检查是否需要消耗
        if (expectedSlot != null) {
            ItemStack equipped = player.m_6844_(expectedSlot);
            if (itemstack != equipped) {
                itemstack.m_41774_(1);
            }
        }
    }
    /**
     * Clamps the chest tag's SkinForm into [0, 1] and writes it back. Example: 1.7 is stored as
     * 1.0, -0.3 as 0.0, and 0.4 is kept.
     */
    private void updateChestSkinForm(ItemStack chestItem) {
        CompoundTag chestTag = chestItem.m_41784_();
        double chestSkinForm = chestTag.m_128459_("SkinForm");

        chestSkinForm = Math.min(Math.max(chestSkinForm, 0.0), 1.0);

        chestTag.m_128347_("SkinForm", chestSkinForm);
    }

    @Override
    public String m_5524_() {
        // Same translation key for all four pieces, whatever slot they were built for.
        return "item.thip.ultraman_kiyotaka_armor";
    }

    /**
     * Writes the integer read back by getAttributeModifiers; a value of zero or below makes that
     * method use DEFENSE instead.
     */
    public static void setCustomArmorValue(ItemStack stack, int value) {
        stack.m_41784_().m_128405_("CustomArmorValue", value);
    }

    /**
     * Writes the float read back by getAttributeModifiers; zero or below makes that method use
     * 2.0.
     */
    public static void setCustomArmorToughness(ItemStack stack, float toughness) {
        stack.m_41784_().m_128350_("CustomArmorToughness", toughness);
    }

    /**
     * Builds a new multimap on each call, left empty unless slot equals customSlot. For the
     * matching slot it adds an armor and an armor toughness modifier, both with the slot's UUID
     * and ADDITION. Example: a chestplate with CustomArmorValue 0 and CustomArmorToughness 3.5
     * gives armor 16 and toughness 3.5.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
        if (slot == customSlot) {
            // 获取自定义盔甲值（默认为16）
            int defense = stack.m_41784_().m_128451_("CustomArmorValue");
            if (defense <= 0) defense = DEFENSE[slot.m_20749_()]; // 初始值
            // 获取自定义盔甲韧性（默认为2.0f）
            float toughness = stack.m_41784_().m_128457_("CustomArmorToughness");
            if (toughness <= 0) toughness = 2.0f; // 初始值
            UUID slotUUID = CUSTOM_MODIFIER_UUID_PER_SLOT.get(slot);
            // Only the four armor slots have UUIDs, so any other slot leaves the map empty even
            // when it equals customSlot.
            if (slotUUID != null) {
                // 添加盔甲加成
                multimap.put(
                        Attributes.f_22284_,
                        new AttributeModifier(
                                slotUUID,
                                "Armor modifier",
                                defense,
                                AttributeModifier.Operation.ADDITION
                        )
                );

                // 添加盔甲韧性加成
                multimap.put(
                        Attributes.f_22285_,
                        new AttributeModifier(
                                slotUUID,
                                "Armor toughness",
                                toughness,
                                AttributeModifier.Operation.ADDITION
                        )
                );
            }
        }

        return multimap;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        // Adds nothing beyond the superclass tooltip lines.
        super.m_7373_(itemstack, world, list, flag);
    }

    public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
        // Each worn piece gets this call, so only the chestplate's call runs the set logic, or any
        // piece's call when no chestplate is worn. That keeps it to once per tick for a whole suit.
        if (itemstack.m_41720_() != THIPModItems.ULTRAMAN_KIYOTA_CHESTPLATE.get()
                && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_CHESTPLATE.get()) return;
        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
        ItemStack boots = entity.m_6844_(EquipmentSlot.FEET);
        // When boots.m_41619_() is true, a new CompoundTag is made here so the two updateSkillCD
        // calls at the end never get null; otherwise they work on the boots stack's own tag.
        CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();


        // Needs the full four-piece set plus energy of zero or more. For example, energy 0 stays
        // in the powered branch, while -0.5 leads to the teardown branch.
        boolean isArmorAndEnergy = isWearingArmor(entity)&&getEnergy(entity)>= 0;

        if (isArmorAndEnergy) {
            updateChestSkinForm(chest);

            // This check comes before f_19616_ is added below, so f_19601_ is granted only on a
            // call where f_19616_ is missing, such as the first powered tick or after that effect
            // has run out.
            if (!entity.m_21023_(MobEffects.f_19616_)) {
                addEffectIfAbsent(entity, MobEffects.f_19601_, 20, 1);
            }

            // Each of these is granted only when absent, so a running effect is not refreshed
            // until it ends. Durations are in ticks and amplifiers count from 0, so 39 means level
            // 40.
            addEffectIfAbsent(entity, MobEffects.f_19616_, 11000, 39);
            addEffectIfAbsent(entity, MobEffects.f_19600_, 11000, 9);
            addEffectIfAbsent(entity, MobEffects.f_19596_, 11000, 3);
            addEffectIfAbsent(entity, MobEffects.f_19603_, 11000, 3);
            // Unlike the others, this one is applied on every powered call with a fresh 3000-tick
            // duration, but only where f_19853_.m_5776_() is false (see addEffect).
            addEffect(entity, MobEffects.f_19611_, 3000, 0);
            addEffectIfAbsent(entity, MobEffects.f_19608_, 11000, 0);
            addEffectIfAbsent(entity, MobEffects.f_19618_, 11000, 0);
            if (THIPConfigure.TIMER_SOUND.get()) {
                double energy = entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                // Same 60-energy threshold as the energy_insufficient animation in predicate.
                if (energy < 60.0) {
                    long lastPlayTime = entity.getPersistentData().m_128454_("lastPlayTime");
                    long currentTime = entity.f_19853_.m_46467_();

                    // Throttles the timer sound to once per 14 ticks. With lastPlayTime 100, tick
                    // 113 gives 13 and skips, while tick 114 gives 14 and plays.
                    if (currentTime - lastPlayTime >= 14) {
                        BlockPos pos = entity.m_20183_();
                        // When TIMER_SOUND_SERVER is true, only the m_5776_()-false branch plays,
                        // passing a null player. When it is false, only the m_5776_()-true branch
                        // plays, passing the entity. The other two combinations play nothing.
                        if (!entity.f_19853_.m_5776_() && THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            world.m_5594_(null, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1, 1);
                        } else if (entity.f_19853_.m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            entity.f_19853_.m_5594_(entity, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1, 1);
                        }
                        // Stored even when neither branch played, so the 14-tick wait restarts
                        // either way.
                        entity.getPersistentData().m_128356_("lastPlayTime", currentTime);
                    }
                }
            }
        } else {
            // Teardown runs in this order: saved armor goes back into the armor slots first, then
            // capability values, the energy attribute and all effects are reset. Last, one item of
            // each suit piece is removed from the inventory.
            restoreSavedArmor(entity);
            resetPlayerVariables(entity);
            resetAttributes(entity);
            removeAllEffects(entity);
            removeItemFromInventory(entity, THIPModItems.ULTRAMAN_KIYOTA_HELMET.get());
            removeItemFromInventory(entity, THIPModItems.ULTRAMAN_KIYOTA_CHESTPLATE.get());
            removeItemFromInventory(entity, THIPModItems.ULTRAMAN_KIYOTA_LEGGINGS.get());
            removeItemFromInventory(entity, THIPModItems.ULTRAMAN_KIYOTA_BOOTS.get());
        }
        // Runs on every call that passes the chestplate gate, powered or not; the key arrays are
        // handed to UltramanItem.updateSkillCD along with the boots tag.
        int[] cdKeys = {1};
        int[] spCdKeys = {1};
        UltramanItem.updateSkillCD(tag, "cd", cdKeys);
        UltramanItem.updateSkillCD(tag, "sp_cd", spCdKeys);
    }

    /**
     * Uses the first LivingEntity in the event's extra data and stops when there is none or it has
     * no energy attribute. Below 60 energy the energy_insufficient loop plays; otherwise the blank
     * loop plays.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        List<LivingEntity> entityData = event.getExtraDataOfType(LivingEntity.class);
        if (entityData.isEmpty()) return PlayState.STOP;

        LivingEntity livingEntity = entityData.get(0);
        AttributeInstance energyAttr = livingEntity.m_21051_(THIPModAttributes.ENERGY.get());
        if (energyAttr == null) return PlayState.STOP;

        double energy = energyAttr.m_22115_();
        AnimationController<?> controller = event.getController();

        if (energy < 60.0) {
            controller.setAnimation(new AnimationBuilder()
                    .addAnimation("energy_insufficient", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            controller.setAnimation(new AnimationBuilder()
                    .addAnimation("blank", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    /**
     * Keeps procedureController running without ever setting an animation on it.
     */
    private <P extends IAnimatable> PlayState Predicate(AnimationEvent<P> event) {
        return PlayState.CONTINUE;
    }

    /**
     * Registers two controllers, each with a transition length of 5: controller is driven by
     * predicate, and procedureController by Predicate.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 5f, this::predicate));
        data.addAnimationController(new AnimationController<>(this, "procedureController", 5, this::Predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Puts back armor stored under SavedArmor in the player's persistent data. The list is read as
     * compound tags (type 10) and copied into f_35975_ by index 0..3, but only when it has exactly
     * four entries. The key is removed either way, so a list of three entries is dropped without
     * restoring anything.
     */
    private void restoreSavedArmor(Player player) {
        CompoundTag nbt = player.getPersistentData();
        if (nbt.m_128441_("SavedArmor")) {
            ListTag armorList = nbt.m_128437_("SavedArmor", 10);
            if (armorList.size() == 4) {
                for (int i = 0; i < 4; i++) {
                    ItemStack armorStack = ItemStack.m_41712_(armorList.m_128728_(i));
                    player.m_150109_().f_35975_.set(i, armorStack);
                }
            }
            nbt.m_128473_("SavedArmor");
        }
    }

    /**
     * True only when each of the four slots holds its matching suit item; a piece worn in the
     * wrong slot counts as not worn.
     */
    private boolean isWearingArmor(Player entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_BOOTS.get();
    }

    private double getEnergy(Player entity) {
        return entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
    }

    /**
     * The two false flags build the instance as non-ambient and with its particles hidden.
     */
    private void addEffectIfAbsent(Player entity, MobEffect effect, int duration, int amplifier) {
        if (!entity.m_21023_(effect)) {
            entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    /**
     * Unlike addEffectIfAbsent, this applies the effect on every call rather than only when
     * absent, but only where f_19853_.m_5776_() is false.
     */
    private void addEffect(Player entity, MobEffect effect, int duration, int amplifier) {
        if (!entity.f_19853_.m_5776_()) {
            entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    /**
     * Does nothing if the player lacks the capability; otherwise it sets invisible to false and
     * energy to 0, then syncs.
     */
    private void resetPlayerVariables(Player entity) {
        boolean _setvals = false;
        double _setval = 0;

        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.invisible = _setvals;
            capability.energy = _setval;
            capability.syncPlayerVariables(entity);
        });
    }

    /**
     * Passes 0 to m_22100_ on the energy attribute instance, which is separate from the capability
     * energy field zeroed in resetPlayerVariables.
     */
    private void resetAttributes(Player entity) {
        entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(0);
    }

    private void removeAllEffects(Player entity) {
        entity.m_21219_();
    }

    /**
     * Matches by item only, ignoring count and tag; the temporary stack exists just to read its
     * item. It asks m_36022_ for a count of 1, with the player's f_36095_.m_39730_() as the third
     * argument.
     */
    private void removeItemFromInventory(Player player, Item itemToRemove) {
        ItemStack itemStackToRemove = new ItemStack(itemToRemove);
        player.m_150109_().m_36022_(
                itemStack -> itemStackToRemove.m_41720_() == itemStack.m_41720_(),
                1,
                player.f_36095_.m_39730_()
        );
    }
}
