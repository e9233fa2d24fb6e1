/*
 * One piece of a four-part armor set, drawn and animated through GeckoLib, with stats from an
 * inline material and per-slot attribute modifiers. On each inventory tick of a player, outside
 * creative, a piece that is not worn in its own slot is shrunk away. While the full set is worn
 * and energy is not negative, the handler clamps the chest skin form, keeps a fixed list of
 * effects up, and repeats a warning sound when the energy attribute drops below 60. If the set is
 * incomplete or energy is negative, it restores the armor saved by the transforming item, resets
 * variables, attributes and effects, and removes the set. The animation predicate reads the same
 * energy attribute to choose a looping animation.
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
     * A fixed UUID for each slot, so the modifier for a given slot keeps the same identity on
     * every call. UltramanMaxItem uses the same UUID values.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004"));

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The slot that belongs to the armor type given to the constructor. getAttributeModifiers
     * answers only for this slot.
     */
    private final EquipmentSlot customSlot;

    public UltramanKiyotakaItem(ArmorItem.Type type, Properties properties) {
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
                return "ultraman_kiyotaka";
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
        return "item.thip.ultraman_kiyotaka_armor";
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
                    renderer = new UltramanKiyotakaArmorRenderer();
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);
        if (!(entity instanceof Player player))
            return;
        // Only on the server and outside creative: a stack of this armor that is in the inventory
        // but is not the very stack worn in its slot loses one item, so pieces exist only while
        // worn.
        if (!world.f_46443_ && !player.m_7500_() && stack.m_41720_() instanceof ArmorItem armor) {
            EquipmentSlot slots = armor.m_40402_();
            if (stack != player.m_6844_(slots)) {
                stack.m_41774_(1);
            }
        }
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        // With no boots, the cooldown counters below are written into a new tag that is thrown
        // away, so they persist only on the boots stack.
        CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();

        // 检查能量是否小于0
        if (isWearingArmor(player) && UltramanItem.getEnergy(player) >= 0) {
            updateChestSkinForm(chest);

            // 添加效果
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 39); // 生命提升
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 49); // 力量
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 3); // 速度
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 3); // 跳跃提升
            UltramanItem.addEffect(player, MobEffects.f_19611_, 3000, 0); // 夜视
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0); // 水下呼吸
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0); // 饱和

            // 能量不足时播放红灯音效
            if (THIPConfigure.TIMER_SOUND.get()) {
                // This reads the attribute value, not the energy variable checked in the condition
                // above.
                double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                if (energy < 60) {
                    long currentTime = player.m_9236_().m_46467_();
                    // A missing key reads as 0, so the first check plays at once. For example,
                    // with the last play at 1000, time 1010 gives 10 and the sound waits; at 1014
                    // it plays and 1014 is stored.
                    long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime");
                    if (currentTime - lastPlayTime >= 14) { // 每14游戏刻播放一次
                        BlockPos pos = player.m_20183_();
                        // TIMER_SOUND_SERVER chooses the side: either a server broadcast with a
                        // null player, or a play on the client's own level with the player as
                        // source. On the other side neither branch plays, yet the timestamp is
                        // still stored.
                        if (!player.m_9236_().m_5776_() && THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            world.m_5594_(null, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(),
                                    SoundSource.AMBIENT, 1f, 1f);
                        } else if (player.m_9236_().m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            player.m_9236_().m_5594_(player, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(),
                                    SoundSource.AMBIENT, 1f, 1f);
                        }
                        player.getPersistentData().m_128356_("lastPlayTime", currentTime);
                    }
                }
            }
        } else {
            // Runs when any slot lacks a piece of this class or energy is negative. The saved
            // armor goes back on before the remaining pieces of this set are removed.
            PlayerEnergy.restoreSavedArmor(player);
            UltramanItem.resetPlayerVariables(player);
            UltramanItem.resetAttributes(player);
            UltramanItem.removeAllEffects(player);

            // 移除整套盔甲
            UltramanItem.removeFullArmorSet(player, UltramanKiyotakaItem.class);
        }

        // 更新技能冷却
        UltramanItem.updateSkillCD(tag, "cd", new int[] { 1 });
        UltramanItem.updateSkillCD(tag, "sp_cd", new int[] { 1 });

    }

    /**
     * Clamps the value to [0, 1]: 1.7 becomes 1.0 and -0.3 becomes 0.0. A missing key reads as 0.0
     * and is written back, which creates the tag on the chest stack.
     */
    private void updateChestSkinForm(ItemStack chestItem) {
        CompoundTag chestTag = chestItem.m_41784_();
        double chestSkinForm = chestTag.m_128459_("SkinForm");

        chestSkinForm = Math.min(Math.max(chestSkinForm, 0.0), 1.0);
        chestTag.m_128347_("SkinForm", chestSkinForm);
    }

    /**
     * All four slots must hold a piece of this class. An empty slot fails the check because its
     * item is not one.
     */
    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[] {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET }) {
            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof UltramanKiyotakaItem)) {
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
        // One controller with a 5-tick transition; the predicate below picks the animation on each
        // frame.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private PlayState predicate(AnimationState event) {
    // The entity wearing or holding the item, as supplied by GeckoLib's render data. Anything that
    // is not a LivingEntity falls through to STOP.
    Entity entity = (Entity) event.getData(DataTickets.ENTITY);
    if (entity instanceof LivingEntity living) {
        AttributeInstance energyAttr = living.m_21051_(THIPModAttributes.ENERGY.get());
        // With no energy attribute there is nothing to test, so the animation stops.
        if (energyAttr == null) {
            return PlayState.STOP; // 避免 NPE
        }
        double energy = energyAttr.m_22115_();
        // Uses the same threshold of 60 as the warning sound in the tick handler, so the animation
        // and the sound start together.
        if (energy < 60) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient"));
        } else {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
        }
        return PlayState.CONTINUE;
    }
    return PlayState.STOP; // 非 LivingEntity 直接停止动画
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
