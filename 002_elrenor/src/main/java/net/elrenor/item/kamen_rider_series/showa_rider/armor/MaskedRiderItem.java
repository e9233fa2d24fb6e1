/*
 * Defines an animated armor piece whose per-tick hook grants long status effects while the helmet,
 * chestplate and boots of the set are all worn, and otherwise tears the set down. The teardown
 * restores the armor list that SparklenceItem saved under "SavedArmor" in the player's persistent
 * data, clears a player-variable flag, sets the ENERGY attribute to zero, clears effects and
 * removes one of each set piece from the inventory. Every tick, in either branch, the boots' tag
 * is handed to the shared skill cooldown updater. Two GeckoLib controllers share the
 * animationprocedure string: one loops an idle animation while it is "empty", and the other plays
 * a named animation once and then resets it.
 */
package net.elrenor.item.kamen_rider_series.showa_rider.armor;

import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModVariables;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib3.core.AnimationState;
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

// 假面骑士系列装备类
// 继承GeoArmorItem实现装备物品
// 实现IAnimatable接口支持动画
public class MaskedRiderItem extends GeoArmorItem implements IAnimatable {
    // 定义装备防御值数组
    // 依次表示: 脚部、腿部、胸部、头部的防御值
    private static final int[] DEFENSE = {7, 0, 8, 7};

    // 初始化动画工厂
    // 用于管理装备的动画效果
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    // 原始攻击伤害值
    private final double originalAttackDamage = 0.0D;

    // 是否为完整套装
    private final boolean isFullArmorSet = false;

    /**
     * These four are final and fixed to the empty stack, so the armor that actually comes back on
     * teardown is read from persistent NBT in restoreSavedArmor.
     */
    private final ItemStack previousHeadArmor = ItemStack.f_41583_;
    private final ItemStack previousChestArmor = ItemStack.f_41583_;
    private final ItemStack previousLegsArmor = ItemStack.f_41583_;
    private final ItemStack previousFeetArmor = ItemStack.f_41583_;

    // 存储当前播放的动画标识
    // 用于控制装备的动画状态
    public String animationprocedure = "empty";

    private LivingEntity currentEntity;
    public LivingEntity getCurrentEntity() {
        return currentEntity;
    }

    // Sets the current entity for the MaskedRiderItem.
    // @param entity The LivingEntity to set as the current entity.
    public void setCurrentEntity(LivingEntity entity) {
        this.currentEntity = entity;
    }

    // 构造函数
    // 创建盔甲材质和设置各项属性
    public MaskedRiderItem(EquipmentSlot slot, Item.Properties properties) {
        // 创建自定义盔甲材质
        super(new ArmorMaterial() {
                  @Override
                  // 返回装备耐久度
                  public int m_7366_(EquipmentSlot slot) {
                      return 0;
                  }

                  @Override
                  // 获取对应槽位的防御值
                  public int m_7365_(EquipmentSlot slot) {
                      // Reads DEFENSE by the slot's index, so a chestplate (index 2) gets 8 and
                      // leggings (index 1) get 0.
                      return DEFENSE[slot.m_20749_()];
                  }

                  @Override
                  // 返回附魔默认值
                  public int m_6646_() {
                      return 0;
                  }

                  @Override
                  // 返回装备音效
                  public SoundEvent m_7344_() {
                      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
                  }

                  @Override
                  // 返回修复材料
                  public Ingredient m_6230_() {
                      return Ingredient.f_43901_;
                  }

                  @Override
                  // 返回材质名称
                  public String m_6082_() {
                      return "masked_rider";
                  }

                  @Override
                  // 返回韧性值
                  public float m_6651_() {
                      return 0.1f;
                  }

                  @Override
                  // 返回击退抗性
                  public float m_6649_() {
                      return 0;
                  }
              },
                slot,
                properties);
    }

    @Override
    // 获取物品的描述ID
    public String m_5524_() {
        // Every piece of the set returns this same key, so helmet, chestplate and boots share one
        // display name.
        return "item.thip.masked_rider_armor";
    }

    @Override
    // 添加物品提示信息
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
    }

    @Override

    // 装备穿戴时每tick调用
    public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
        // The boots' tag holds the skill cooldowns; when the boots stack is empty a new tag is
        // used instead, so cooldown writes in that case land on no item.
        ItemStack boots = entity.m_6844_(EquipmentSlot.FEET);
        CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();
        // 检查玩家是否穿戴有效装备
        if (isWearingArmor(entity)) {
            // 尚无生命提升效果时先给予瞬间治疗
            if (!entity.m_21023_(MobEffects.f_19616_)) {
                // This is gated on the effect applied next being absent, and that effect is added
                // right after, so this 20-tick effect fires once when the set is assembled instead
                // of on every tick.
                addEffectIfAbsent(entity, MobEffects.f_19601_, 20, 1);
            }
            // Each 11000-tick effect is re-added only after it has lapsed; it is not refreshed
            // while it still runs, and particles and icon are hidden.
            addEffectIfAbsent(entity, MobEffects.f_19616_, 11000, 4);
            addEffectIfAbsent(entity, MobEffects.f_19600_, 11000, 3);
            addEffectIfAbsent(entity, MobEffects.f_19596_, 11000, 3);
            addEffectIfAbsent(entity, MobEffects.f_19603_, 11000, 3);
            // Unlike the effects around it, this one is re-applied on every server tick with 3000
            // ticks, so it stays close to full length while the set is worn.
            addEffect(entity, MobEffects.f_19611_, 3000, 0);
            addEffectIfAbsent(entity, MobEffects.f_19618_, 11000, 0);
        }else{
                // This branch runs on every tick that any of these pieces is worn without the full
                // trio, so its steps repeat: the saved list is consumed on the first pass, and
                // later passes find nothing to restore.
                restoreSavedArmor(entity);
                //重置玩家变量
                resetPlayerVariables(entity);
                //重置能量值
                resetAttributes(entity);
                //移除所有变身附加效果
                removeAllEffects(entity);
                //移除物品栏中的假面骑士装备
                removeItemFromInventory(entity, THIPModItems.MASKER_RIDER_HELMET.get());
                removeItemFromInventory(entity, THIPModItems.MASKER_RIDER_CHESTPLATE.get());
                // Each call removes at most one matching item, and only these three items are
                // looked for.
                removeItemFromInventory(entity, THIPModItems.MASKER_RIDER_BOOTS.get());
        }
        // 更新技能冷却时间
        int[] cdKeys = new int[]{1, 2};
        // Cooldown keys 1 and 2 are passed with the name "cd" on every tick, whether or not the
        // set is complete.
        UltramanItem.updateSkillCD(tag, "cd", cdKeys);
    }
    // 恢复保存的装备
    private void restoreSavedArmor(Player player) {
        // "SavedArmor" is written by SparklenceItem.saveCurrentArmor. A list without exactly four
        // entries restores nothing, and the key is removed once it has been read.
        CompoundTag nbt = player.getPersistentData();
        if (nbt.m_128441_("SavedArmor")) { // 确保键名与保存时一致
            ListTag armorList = nbt.m_128437_("SavedArmor", 10); // 10 表示 CompoundTag 类型
            if (armorList.size() == 4) {
                for (int i = 0; i < 4; i++) {
                    // Entry i goes to armor index i, matching the boots-first order used when
                    // saving, so index 0 is boots and index 3 is the helmet.
                    ItemStack armorStack = ItemStack.m_41712_(armorList.m_128728_(i));
                    // 注意对应槽位顺序
                    player.m_150109_().f_35975_.set(i, armorStack);
                }
            }
            nbt.m_128473_("SavedArmor");
        }
    }
    // 检查玩家是否穿戴假面骑士装备
    private boolean isWearingArmor(Player entity) {
        // Leggings are not checked, so the set counts as worn with anything or nothing in the legs
        // slot.
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.MASKER_RIDER_HELMET.get() &&
               entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == THIPModItems.MASKER_RIDER_CHESTPLATE.get() &&
               entity.m_6844_(EquipmentSlot.FEET).m_41720_() == THIPModItems.MASKER_RIDER_BOOTS.get();
    }

    // 如果不存在则添加药水效果
    private void addEffectIfAbsent(Player entity, MobEffect effect, int duration, int amplifier) {
        // Only presence is tested, not level or remaining time, so a weaker copy of the effect
        // from another source blocks this one until it expires.
        if (!entity.m_21023_(effect)) {
            entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    // 仅在服务端添加药水效果
    private void addEffect(Player entity, MobEffect effect, int duration, int amplifier) {
        // Skipped when the level is client side; addEffectIfAbsent has no such check and runs on
        // both sides.
        if (!entity.f_19853_.m_5776_()) {
            entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    // 重置玩家变量
    private void resetPlayerVariables(Player entity) {
        // The value is held in a local so the lambda can capture it; the flag is written as false
        // and then synced through syncPlayerVariables.
        boolean invisibleRider = false;
        // If the player lacks the capability, nothing is reset.
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            THIPModVariables.PlayerVariables variables = (THIPModVariables.PlayerVariables) capability;
            variables.invisible_rider = invisibleRider;
            variables.syncPlayerVariables(entity);
        });
    }

    // 重置能量属性
    private void resetAttributes(Player entity) {
        // requireNonNull throws if the player has no ENERGY attribute instance, so this teardown
        // requires that attribute to be present on players.
        Objects.requireNonNull(entity.m_21051_(THIPModAttributes.ENERGY.get())).m_22100_(0.0);
    }

    // 移除所有药水效果
    private void removeAllEffects(Player entity) {
        // Clears every active effect, including any that this armor did not grant.
        entity.m_21219_();
    }

    // 从玩家库存中移除物品
    private void removeItemFromInventory(Player player, Item itemToRemove) {
        ItemStack itemStackToRemove = new ItemStack(itemToRemove);
        // Items match by type only, and the limit of 1 caps how many are removed per call; the
        // player menu's crafting container is passed in as well.
        player.m_150109_().m_36022_(p -> itemStackToRemove.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
    }

    // 动画控制器的主要预测方法
    // 用于控制装备基础动画
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // 获取额外的动画数据
        event.getExtraDataOfType(EquipmentSlot.class);
        event.getExtraDataOfType(ItemStack.class);
        // get(0) throws if the event carries no LivingEntity, so the controller requires one in
        // the extra data.
        LivingEntity entity = event.getExtraDataOfType(LivingEntity.class).get(0);

        // 当没有动画进程时,播放待机动画
        if (animationprocedure.equals("empty")) {
            // While no named animation is pending, the "blank" animation loops as the idle state.
            event.getController().setAnimation(new AnimationBuilder().addAnimation("blank", ILoopType.EDefaultLoopTypes.LOOP));
            if (entity instanceof ArmorStand) {
                return PlayState.CONTINUE;
            }
            return PlayState.CONTINUE;
        }
        // Returning STOP while a named animation is pending leaves playback to
        // procedureController.
        return PlayState.STOP;
    }

    // 动画控制器的过程预测方法
    // 用于控制装备的特殊动画过程
    private <P extends IAnimatable> PlayState procedurePredicate(AnimationEvent<P> event) {
        event.getExtraDataOfType(EquipmentSlot.class);
        event.getExtraDataOfType(ItemStack.class);
        LivingEntity entity = event.getExtraDataOfType(LivingEntity.class).get(0);

        // 当存在动画进程且当前动画已停止时,播放指定动画
        if (!animationprocedure.equals("empty") && event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            // The animation only starts when the controller is stopped, so a one-shot that is
            // already running is not restarted on every frame.
            event.getController().setAnimation(new AnimationBuilder().addAnimation(animationprocedure, ILoopType.EDefaultLoopTypes.PLAY_ONCE));

            // 动画播放完成后重置状态
            if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
                // Clearing the name back to "empty" lets predicate resume the idle loop on a later
                // frame.
                animationprocedure = "empty";
                event.getController().markNeedsReload();
            }

            if (entity instanceof ArmorStand) {
                return PlayState.CONTINUE;
            }
            return PlayState.CONTINUE;
        }
        return PlayState.CONTINUE;
    }

    // 注册动画控制器
    // 设置基础动画和处理动画的控制器
    @Override
    public void registerControllers(AnimationData data) {
        // Both controllers use a 5-tick transition and read the one animationprocedure field,
        // which belongs to the item object and so is shared by every stack of this item rather
        // than kept per stack.
        data.addAnimationController(new AnimationController<>(this, "controller", 5, this::predicate));
        data.addAnimationController(new AnimationController<>(this, "procedureController", 5, this::procedurePredicate));
    }

    // 返回动画工厂实例
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
