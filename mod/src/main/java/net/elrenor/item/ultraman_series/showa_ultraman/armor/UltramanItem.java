/*
 * Defines an armor piece that grants effects, drives a low-energy animation and ticks skill
 * cooldowns while a player wears all four pieces of this type. On each call for a player, it
 * checks for the full set and a positive ENERGY attribute. With both, it clamps the chest's
 * SkinForm to the helmet's level, applies level-dependent effects and may play a timer sound;
 * otherwise it resets the player's variables and attribute, strips effects and removes the set.
 * Cooldowns are stored as doubles in the boots' tag, and armor attributes are built from each
 * stack's own tag with fixed per-slot UUIDs.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.ultraman.UltramanArmorRenderer;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.THIPModVariables;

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

public class UltramanItem extends ArmorItem implements GeoItem {

    /**
     * Base defense per piece, used by the inline material and as the fallback in
     * createArmorModifiers when a stack has no positive CustomArmorValue; four pieces give 32 in
     * total.
     */
    private static final Map<Type, Integer> DEFENSE = Map.of(
            Type.HELMET, 8,
            Type.CHESTPLATE, 8,
            Type.LEGGINGS, 8,
            Type.BOOTS, 8
    );
    /**
     * One fixed UUID per armor slot, so the modifiers built for a slot keep the same identity on
     * every call; slots not in this map get no modifiers.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );
    /**
     * Created once per item instance and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set from the armor type in the constructor; getAttributeModifiers returns modifiers only for
     * this slot.
     */
    private final EquipmentSlot customSlot;

    public UltramanItem(Type type, Properties properties) {
        // The material is built inline, so every piece shares the name "ultraman" but takes its
        // per-type value from DEFENSE; a type missing from the map gets 0.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(Type type) {
                return 0;
            }

            public int m_7366_(Type type) {
                return DEFENSE.getOrDefault(type, 0);
            }

            public int m_6646_() {
                return 0;
            }

            public SoundEvent m_7344_() {
                return SoundEvents.f_271165_;
            }

            public Ingredient m_6230_() {
                return Ingredient.m_151265_();
            }

            public String m_6082_() {
                return "ultraman";
            }

            public float m_6651_() {
                return 0.0F;
            }

            public float m_6649_() {
                return 0.1F;
            }
        }, type, properties);
        this.customSlot = type.m_266308_();
    }

    /**
     * Lowers each listed key (prefix plus number, e.g. "cd" and 4 give "cd4") by 0.25 per call, so
     * 1.0 reaches 0 after four calls. Keys that read 0 are not written, and a value such as 0.1
     * steps to -0.15 and is not touched again.
     */
    public static void updateSkillCD(CompoundTag tag, String skill_cd, int[] skillCD) {
        for (int i : skillCD) {
            String key = skill_cd + i;
            double value = tag.m_128459_(key);
            if (value > 0.0) {
                tag.m_128347_(key, value - 0.25);
            }
        }
    }

    /**
     * Read by createArmorModifiers as the defense value; zero or below falls back to DEFENSE.
     */
    public static void setCustomArmorValue(ItemStack stack, int value) {
        stack.m_41784_().m_128405_("CustomArmorValue", value);
    }

    /**
     * Read by createArmorModifiers; zero or below is replaced by 2.0.
     */
    public static void setCustomArmorToughness(ItemStack stack, float toughness) {
        stack.m_41784_().m_128350_("CustomArmorToughness", toughness);
    }

    /**
     * Builds a fresh stack only to compare item types, so any inventory stack of the same item
     * matches regardless of its tag; the count passed is 1.
     */
    private static void removeItemFromInventory(Player player, Item itemToRemove) {
        ItemStack itemStackToRemove = new ItemStack(itemToRemove);
        player.m_150109_().m_36022_(invStack -> itemStackToRemove.m_41720_() == invStack.m_41720_(), 1, player.f_36095_.m_39730_());
    }

    /**
     * For each slot that passes the inner slot check and holds an instance of armorClass, passes
     * that item to removeItemFromInventory. Runs only behind the same level check that the effect
     * helpers use.
     */
    public static void removeFullArmorSet(Player player, Class<? extends ArmorItem> armorClass) {
        if (!player.m_9236_().m_5776_()) { // 检查服务端执行以保证一致性
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot.m_254934_()) { // 检查是否为盔甲插槽
                    ItemStack stack = player.m_6844_(slot);
                    if (armorClass.isInstance(stack.m_41720_())) {
                        removeItemFromInventory(player, stack.m_41720_());
                    }
                }
            }
        }
    }

    /**
     * The tick logic treats 0 or less as no energy and below 60 as low.
     */
    public static double getEnergy(Player player) {
        return player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
    }

    /**
     * Skips when the effect is present at any amplifier or duration, so an existing weaker or
     * shorter instance is left as it is.
     */
    public static void addEffectIfAbsent(Player player, MobEffect effect, int duration, int amplifier) {
        if (!player.m_9236_().m_5776_() && !player.m_21023_(effect)) { // 服务端执行以保证一致性
            player.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    /**
     * Adds on every call, unlike addEffectIfAbsent; the tick logic uses it for one effect so that
     * effect is re-added each time.
     */
    public static void addEffect(Player player, MobEffect effect, int duration, int amplifier) {
        if (!player.m_9236_().m_5776_()) { // 服务端执行以保证一致性
            player.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    /**
     * Replaces the effect when it is missing, has another amplifier, or has less than duration
     * minus 20 ticks left. For example, duration 100 resets once fewer than 80 ticks remain, while
     * durations of 20 or less compare against 0 and reset only on absence or an amplifier change.
     */
    public static void forceEffect(Player player, MobEffect effect, int duration, int amplifier) {
        // 检查服务端
        if (player.m_9236_().m_5776_()) {
            return; // 仅在服务端执行以保证一致性
        }

        // 检查是否需要重置效果
        if (player.m_21124_(effect) == null || player.m_21124_(effect).m_19564_() != amplifier ||
                player.m_21124_(effect).m_19557_() < Math.max(0, duration - 20)) { // 剩余时间小于预期时重置
            // Removing first means the new instance is not merged with the old one.
            player.m_21195_(effect); // 清除不匹配的效果
            player.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    /**
     * Does nothing when the capability is absent; otherwise zeroes the listed flags and values and
     * sends them through syncPlayerVariables.
     */
    public static void resetPlayerVariables(Player player) {
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(variables -> {
                    THIPModVariables.PlayerVariables vars = variables;
                    vars.invisible = false;
                    vars.invisible_rider = false;
                    vars.invisible_kaiju = false;
                    vars.energy = 0.0;
                    vars.skill = 0.0;
                    vars.enhanced_skill = 0.0;
                    vars.special_skill = 0.0;
                    vars.syncPlayerVariables(player); // 同步更新以保证一致性
                });
    }

    public static void resetAttributes(Player player) {
        // Sets the ENERGY base value to 0, which getEnergy then reports unless modifiers add to
        // it.
        player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(0.0);
    }

    public static void removeAllEffects(Player player) {
        if (!player.m_9236_().m_5776_()) { // 服务端执行以保证一致性
            player.m_21219_();
        }
    }

    /**
     * Builds armor and toughness modifiers for one slot from the stack's tag, with fallbacks.
     * Example: a chest stack with no keys maps CHEST to CHESTPLATE, gives defense 8 and toughness
     * 2.0, and puts both under the CHEST UUID. Slots outside the four armor slots have a null type
     * and no UUID, so they yield an empty map.
     */
    public static Multimap<Attribute, AttributeModifier> createArmorModifiers(ItemStack stack, EquipmentSlot slot, Map<Type, Integer> defaultDefenseMap, Map<EquipmentSlot, UUID> uuidMap) {
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();

        // 获取自定义盔甲值
        stack.m_41784_();
        int defense = stack.m_41784_().m_128451_("CustomArmorValue");
        float toughness = stack.m_41784_().m_128457_("CustomArmorToughness");

        // 映射 EquipmentSlot 到 ArmorItem.Type
        Type type = switch (slot) {
            case HEAD -> Type.HELMET;
            case CHEST -> Type.CHESTPLATE;
            case LEGS -> Type.LEGGINGS;
            case FEET -> Type.BOOTS;
            default -> null;
        };

        // 如果自定义值为0，使用默认防御值
        if (defense <= 0 && type != null) {
            defense = defaultDefenseMap.getOrDefault(type, 0);
        }
        if (toughness <= 0) {
            toughness = 2.0F; // 默认韧性
        }

        // 获取对应槽位的固定 UUID
        UUID slotUUID = uuidMap.get(slot);
        // Both modifiers share the slot's UUID but sit under different attributes.
        if (slotUUID != null) {
            // 创建并添加属性修饰符
            modifiers.put(Attributes.f_22284_,
                    new AttributeModifier(slotUUID, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
            modifiers.put(Attributes.f_22285_,
                    new AttributeModifier(slotUUID, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        }

        return modifiers;
    }

    @Override
    public String m_5524_() {
        return "item.thip.ultraman_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is created on first request and reused afterwards, and it is prepared with
        // the current entity, stack and slot before being returned as the model.
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack stack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (this.renderer == null) {
                    this.renderer = new UltramanArmorRenderer();
                }
                this.renderer.prepForRender(livingEntity, stack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        if (entity instanceof Player player) {
            // Item Defact
            if (!level.f_46443_ && !player.m_7500_() && stack.m_41720_() instanceof ArmorItem armor) {
                EquipmentSlot slots = armor.m_40402_();
                if (stack != player.m_6844_(slots)) {
                    stack.m_41774_(1); // 移除多余 Item，仅在服务端执行
                }
            }

            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
            // With no boots this is a detached empty tag, so the cooldown writes below change
            // nothing that is kept.
            CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_(); // 获取 tag 引用
            // A missing helmet or key gives 0; any value other than exactly 1.0 or 2.0 uses the
            // default tier below.
            double levels = helmet.m_41619_() ? 0.0 : helmet.m_41784_().m_128459_("level");

            // Effect Create
            if (isWearingArmor(player) && getEnergy(player) > 0.0) {
                // 更新胸甲 Skin Form
                updateChestSkinForm(chest, levels);

                // 添加效果
                if (levels == 1.0) { // level=1
                    addEffectIfAbsent(player, MobEffects.f_19617_, 400, 4);  // 伤害吸收20秒，5级
                    addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 24);  // 生命提升，25级，持续900000刻
                    addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 33); // 力量34，11000刻
                    addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 2);  // 速度3，11000刻
                } else if (levels == 2.0) { // level=2
                    addEffectIfAbsent(player, MobEffects.f_19617_, 200, 4);  // 伤害吸收10秒，5级
                    addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 39);  // 生命提升，40级，持续900000刻
                    addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 49); // 力量50，11000刻
                    addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 2);  // 速度3，11000刻
                } else { // 默认（无等级或其他level）
                    addEffectIfAbsent(player, MobEffects.f_19617_, 600, 4);  // 伤害吸收30秒，5级
                    addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 9);  // 生命提升，10级，持续900000刻
                    addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 16); // 力量17，11000刻
                    addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 1);  // 速度2，11000刻
                }

                // 其他效果
                addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 2); // 跳跃提升3
                // Re-added every call rather than only when absent, so its 3000-tick duration
                // stays topped up while the set is worn.
                addEffect(player, MobEffects.f_19611_, 3000, 0);         // 夜视
                addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0); // 水下呼吸
                addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0); // 饱和

                // Sound
                if (THIPConfigure.TIMER_SOUND.get()) { // Config 检查 Sound Trigger
                    // Same value as getEnergy. Because the outer check requires energy above 0,
                    // the sound plays only for 0 < energy < 60.
                    double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                    if (energy < 60.0) { // 能量少于 60 时播放 Sound
                        long currentTime = player.m_9236_().m_46467_();
                        // A missing key reads as 0, so the first play happens at once.
                        long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime");
                        // Game time counts ticks; for example, a play at tick 100 allows the next
                        // one at tick 114.
                        if (currentTime - lastPlayTime >= 14L) { // 间隔 0.7 秒
                            BlockPos pos = player.m_20183_();
                            // The server plays the sound only when the server option is on.
                            // Otherwise the wearer's client plays it locally.
                            if (!player.m_9236_().m_5776_() && THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                // Passes a null player here, while the client branch passes the
                                // wearer.
                                level.m_5594_(null, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                            } else if (player.m_9236_().m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                player.m_9236_().m_5594_(player, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                            }
                            // Updated even when neither branch played, for example on the client
                            // while the server option is on, so the throttle advances on each
                            // side.
                            player.getPersistentData().m_128356_("lastPlayTime", currentTime); // 保存到 playerData
                        }
                    }
                }
            } else {
                // Variables 重置
                PlayerEnergy.restoreSavedArmor(player);
                resetPlayerVariables(player);
                resetAttributes(player);
                // 移除
                removeAllEffects(player);
                removeFullArmorSet(player, UltramanItem.class);
            }
            // Skill CD 处理
            int[] cdKeys;
            int[] enhCdKeys;
            int[] spCdKeys;

            // The tier picks which numbered keys tick. For example, tier 1 ticks cd1, cd3, cd4 and
            // cd5, so cd2 keeps its value until the tier changes.
            if (levels == 1.0) { // level=1
                cdKeys = new int[]{1, 3, 4, 5};
                enhCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
                spCdKeys = new int[]{1, 2, 3};
            } else if (levels == 2.0) { // level=2
                cdKeys = new int[]{1, 2, 3, 4, 5, 6, 7};
                enhCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
                spCdKeys = new int[]{1, 2, 3};
            } else { // 剩余的 else 情况
                cdKeys = new int[]{1, 4};
                enhCdKeys = new int[]{1, 2, 4, 5, 6, 7};
                spCdKeys = new int[]{1, 2, 3};
            }

            // Written on every call on both sides, into the boots tag or the throwaway tag.
            updateSkillCD(feetTag, "cd", cdKeys);
            updateSkillCD(feetTag, "enh_cd", enhCdKeys);
            updateSkillCD(feetTag, "sp_cd", spCdKeys);
        }
    }

    /**
     * Clamps the chest's SkinForm into 0..max, where max is the helmet level plus one for levels 0
     * to 2. For example, level 2 with SkinForm 5 becomes 3. The cast truncates fractional levels,
     * and levels outside 0 to 2 force 0. Writes only when the value is out of range.
     */
    private void updateChestSkinForm(ItemStack chest, double headLevel) {
        CompoundTag chestTag = chest.m_41784_();
        double chestSkinForm = chestTag.m_128459_("SkinForm");
        double min = 0.0;
        double max = switch ((int) headLevel) {
            case 0 -> 1.0; // 等级 0 上限为 1
            case 1 -> 2.0; // 等级 1 上限为 2
            case 2 -> 3.0; // 等级 2 上限为 3
            default -> 0.0; // 默认 min
        };

        if (chestSkinForm < min || chestSkinForm > max) {
            chestTag.m_128347_("SkinForm", Math.max(min, Math.min(max, chestSkinForm))); // 确保值在范围内
        }
    }

    /**
     * True only when all four armor slots hold some UltramanItem; the pieces need not match in
     * tier or tag.
     */
    private boolean isWearingArmor(Player player) {
        // 检查是否穿戴了整套盔甲
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof UltramanItem)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Empty for any slot other than this piece's own, so a piece asked about another slot adds
        // nothing.
        if (slot != customSlot)
            return HashMultimap.create();
        return createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {

        super.m_7373_(stack, level, list, flag);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar data) {

        // One controller named "controller" with a transition time of 5 ticks, driven by
        // predicate.
        data.add(new AnimationController(this, "controller", 5, this::predicate));
    }

    private PlayState predicate(AnimationState event) {
        // Non-living or missing entities, and entities without the ENERGY attribute, stop the
        // controller.
        Entity entity = (Entity) event.getData(DataTickets.ENTITY);
        if (entity instanceof LivingEntity living) {
            AttributeInstance energyAttr = living.m_21051_(THIPModAttributes.ENERGY.get());
            if (energyAttr == null) {
                return PlayState.STOP;
            }
            double energy = energyAttr.m_22115_();
            // Same threshold of 60 as the timer sound, but with no positive-energy check, so 0 or
            // less also plays the low-energy loop.
            if (energy < 60.0) {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient")); // 播放动画
            } else {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("blank")); // 停止动画
            }
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
