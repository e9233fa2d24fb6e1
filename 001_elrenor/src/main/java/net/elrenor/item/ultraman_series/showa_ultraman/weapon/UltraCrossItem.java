/*
 * Defines a sword-type weapon with a GeckoLib model and its own renderer, usable only while the
 * head slot holds ULTRAMAN_JACK_HELMET. The per-call hook consumes the stack as soon as that
 * helmet is gone, first setting the ultra_bracelet flag on the chest stack. Using the item while
 * sneaking does the same. Otherwise it plays the ultra_cross animation and queues server work that
 * spawns an ULTRA_CROSS projectile along the player's look and then consumes the stack. The item
 * cooldown and the feet stack's bracelet_cd9 value are written at once, before the queued work
 * runs.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.UltraCrossProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.renderer.UltraCrossItemRenderer;
import net.elrenor.network.Skill;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UltraCrossItem extends SwordItem implements GeoItem {
    // 动画
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UltraCrossItem() {
        // The tier is an anonymous Tier whose methods each return a fixed constant, and super also
        // receives 3 and -1.9f; nothing else in this class reads these values.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 0;
            }

            @Override
            public float m_6624_() {
                return 8;
            }

            @Override
            public float m_6631_() {
                return 26;
            }

            @Override
            public int m_6604_() {
                return 3;
            }

            @Override
            public int m_6601_() {
                return 0;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_151265_();
            }
        }, 3, -1.9f, new Item.Properties());
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        // The renderer is built once, when this extension object is created, and the same instance
        // is returned on every getCustomRenderer call.
        consumer.accept(new IClientItemExtensions() {
            private final BlockEntityWithoutLevelRenderer renderer = new UltraCrossItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }//渲染器

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        // Appends one fixed translation key after whatever super added; unlike UltraLanceItem, the
        // key is not built from this item's own m_5524_() value.
        list.add(Component.m_237115_("item.thip.ultra_lance.tooltip"));//提示
    }


    @Override
    public void m_6883_(ItemStack itemstack, Level level, Entity entity, int slot, boolean selected) {//每tick效果
        // Only players are handled; for any other holder the method returns before touching
        // equipment.
        if (!(entity instanceof Player player)) return;
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        // Checked on every call: once the head slot holds any item other than the Jack helmet, the
        // flag below is written and one item is removed from this stack.
        if (head.m_41720_() != THIPModItems.ULTRAMAN_JACK_HELMET.get()) {//如果杰克头盔不在
            ItemStack bracelet = player.m_6844_(EquipmentSlot.CHEST);//胸甲换成手镯
            // The flag is written only when the chest stack's m_41619_() is false, so the weapon
            // is still consumed with no flag set otherwise.
            if (!bracelet.m_41619_()) bracelet.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);//扔掉这个物品
        }
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {//尝试使用
        // super's result is captured first and returned unchanged from both branches, so the
        // branches change state but never the returned holder.
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);//当前物品
        ItemStack headItem = player.m_6844_(EquipmentSlot.HEAD);//头物品
        ItemStack chestItem = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack feetItem = player.m_6844_(EquipmentSlot.FEET);//脚上这个物品是用来标记冷却的
        // While m_6144_() is true the weapon is given up instead of thrown: bracelet flag on the
        // chest stack, then one item removed immediately.
        if (player.m_6144_()) {//shift变身
            if (!chestItem.m_41619_()) chestItem.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);
        } else {//发射
            headItem.m_41784_().m_128459_("level");//读取头盔等级
            SetupAnimations.setPlayAnimation(player, "ultra_cross", true);//播放投掷动画
            // The spawn runs as queued work after a delay of 8, giving the animation time to play;
            // the lambda reads the player's position and look when it runs, not at the moment of
            // use.
            THIPMod.queueServerWork(8, () -> {
                // The result is cast to UltraCrossProjectile, so the factory must return that type
                // for ULTRA_CROSS; the empty consumer adds no extra setup.
                UltraCrossProjectile projectile = (UltraCrossProjectile) Skill.spawnCustomProjectile(
                        (EntityType) THIPModEntities.ULTRA_CROSS.get(),
                        world,
                        player,
                        1000.0f,
                        1,
                        (byte) 1,
                        proj -> {
                        }
                );
                Vec3 look = player.m_20154_();//获取当前look
                // Placed at the player's x and z, 0.2 below the eye height read by m_20188_().
                projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());//确定位置
                // The look vector's three components are passed as given; 2.0F and 0.0F are the
                // same for every throw.
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2.0F, 0.0F);//发射！
                world.m_7967_(projectile);//召唤实体
                // The stack captured at use time is decremented only after the projectile has been
                // added, so it stays in the hand for the whole delay.
                itemstack.m_41774_(1);
            });//发射
            // Cooldown of 10 and bracelet_cd9 of 800 are written immediately on every non-sneaking
            // use, before the queued spawn has run.
            player.m_36335_().m_41524_(itemstack.m_41720_(), 10);
            feetItem.m_41784_().m_128347_("bracelet_cd9", 800);//冷却
        }
        return ar;
    }

    // 动画
    private PlayState predicate(AnimationState event) {
        // Always STOP, so the controller registered below never starts an animation.
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        AnimationController idleController = new AnimationController(this, "controller", 0, this::predicate);
        data.add(idleController);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack stack, Player player) {
        // Whether a drop is allowed is decided entirely by UltraSparkItem.canDropWhileNotCooling.
        return UltraSparkItem.canDropWhileNotCooling(stack, player);
    }
}
