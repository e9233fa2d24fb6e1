/*
 * Defines a GeckoLib shield item that is only kept alongside ULTRAMAN_JACK_HELMET and turns nearby
 * arrows while it is being used. Each qualifying call raises a ShieldBlock counter in the stack's
 * tag and redirects arrows near the player along the look direction. Once the counter has reached
 * 200, the next qualifying call sets the chest stack's ultra_bracelet flag and consumes the
 * shield. Each qualifying call also writes 600 under bracelet_cd7 on the feet stack, and sneaking
 * use consumes the shield the same way.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.renderer.UltraDefenderItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UltraDefenderItem extends ShieldItem implements GeoItem {
    // 动画
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UltraDefenderItem() {
        super(new Item.Properties());
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            // The renderer is created once per extension object and returned unchanged from every
            // getCustomRenderer call.
            private final BlockEntityWithoutLevelRenderer renderer = new UltraDefenderItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }//渲染器

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        // Shares its fixed translation key with UltraCrossItem instead of deriving one from this
        // item.
        list.add(Component.m_237115_("item.thip.ultra_lance.tooltip"));//提示
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level level, Entity entity, int slot, boolean selected) {//每tick效果
        if (!(entity instanceof Player player)) return;
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);//头物品
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        // Without the Jack helmet the stack loses one item on every call, and no bracelet flag is
        // set in this branch.
        if (head.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get()) {//如果杰克头盔在的话
            // Work happens only while m_6117_() is true and m_21211_() returns this very stack
            // object, compared by reference rather than by contents.
            if (player.m_6117_()) {
                if (player.m_21211_() == itemstack) {
                    CompoundTag tag = itemstack.m_41784_();
                    double shield = tag.m_128459_("ShieldBlock");
                    // The counter rises by exactly 1 per qualifying call, so from 0 it reaches 200
                    // after 200 calls and the 201st call consumes the shield; nothing here resets
                    // it.
                    if (shield >= 200) {
                        ItemStack bracelet = player.m_6844_(EquipmentSlot.CHEST);//胸甲换成手镯
                        if (!bracelet.m_41619_()) bracelet.m_41784_().m_128379_("ultra_bracelet", true);
                        itemstack.m_41774_(1);
                    } else {
                        tag.m_128347_("ShieldBlock", shield + 1.0);//有效格挡次数加1
                        double searchRadius = 1.0;
                        // The search box is the player's bounding box grown by 1.0 on every side;
                        // only AbstractArrow entities inside it are affected.
                        AABB range = player.m_20191_().m_82400_(searchRadius);
                        List<AbstractArrow> projectiles = player.m_9236_().m_45976_(AbstractArrow.class, range);
                        // 获取玩家视线方向
                        Vec3 lookDirection = player.m_20154_();
                        // 反弹箭矢
                        for (AbstractArrow projectile : projectiles) {
                            // 避免修改自己的箭
                            if (projectile.m_19749_() == player) continue;
                            // 设置新速度=视线方向
                            Vec3 newMotion = lookDirection.m_82490_(1.0);
                            // Scaling by 1.0 leaves the look vector unchanged, so each arrow's
                            // motion is replaced outright by that vector and its old speed is
                            // discarded.
                            projectile.m_20256_(newMotion);
                            // 同步数据到客户端
                            projectile.f_19812_ = true;
                        }
                    }
                    // Written in both branches of each qualifying call, so the value 600 is
                    // written again for as long as the shield stays in use.
                    feet.m_41784_().m_128347_("bracelet_cd7", 600);
                }
            }
        } else {
            itemstack.m_41774_(1);//扔掉这个物品
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {//尝试使用
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);//当前物品
        // Sneaking use consumes the shield after flagging a non-empty chest stack; otherwise
        // super's handling alone decides the result.
        if (player.m_6144_()) {//shift变身
            ItemStack bracelet = player.m_6844_(EquipmentSlot.CHEST);//胸甲换成手镯
            if (!bracelet.m_41619_()) bracelet.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);//扔掉这个物品
        }
        return ar;
    }

    private PlayState predicate(AnimationState event) {
        // Always STOP, so the registered controller never plays an animation.
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        AnimationController idleController = new AnimationController(this, "controller", 0, this::predicate);
        controllerRegistrar.add(idleController);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
