/*
 * Lets a player fit a B-type barrel onto the laser gun in their main hand by using the barrel.
 * Doing so marks the gun's tag data, resets its GunTick and consumes one barrel. The item also
 * registers a GeckoLib renderer and an animation controller, but its predicate keeps that
 * controller stopped.
 */
package net.elrenor.item.ultraman_series.defense_teams.weapon.part;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.defense_teams.renderer.BTypeBarrelRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BTypeBarrelItem extends Item implements GeoItem {

    public BTypeBarrelItem() {
        super(new Item.Properties());
    }

    // 悬浮提示
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);
        // The tooltip line is a translation key, so it is shown in the player's language.
        list.add(Component.m_237115_("item.thip.b_type_barrel.tooltip"));
    }

    /**
     * One GeckoLib cache per item instance, handed back to GeckoLib by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // 注册渲染器
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            // Created once per registered extension, so every render of this item reuses the same
            // renderer.
            private final BlockEntityWithoutLevelRenderer renderer = new BTypeBarrelRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // stack is whatever is in the hand used, while itemInHand is always the main-hand item. If
        // the barrel itself is used from the main hand, itemInHand is the barrel, the gun check
        // fails and nothing happens. The barrel only works from the off hand with the gun in the
        // main hand.
        ItemStack stack = player.m_21120_(hand);
        ItemStack itemInHand = player.m_21205_();

        // 代码检查主手是否拿着激光枪
        if (itemInHand.m_150930_(THIPModItems.MAT_SHOOT.get())) {
            // 检查是否已装B型记录，没有的话就安装
            if (!itemInHand.m_41784_().m_128471_("BType")) {
                // A missing BType key reads as false, so a fresh gun gets fitted. A gun that is
                // already fitted skips this block, and no barrel is consumed.
                itemInHand.m_41784_().m_128379_("BType", true);

                // 重置激光枪的GunTick
                itemInHand.m_41784_().m_128405_("GunTick",0);

                // One barrel is consumed only after the gun was changed. This runs on both client
                // and server.
                stack.m_41774_(1);
            }
        }

        // Returns a side-dependent success result even when nothing was fitted.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    // GeckoLib框架动画部分
    private PlayState predicate(AnimationState event) {
        // Always STOP, so the controller registered below never plays an animation.
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
        // The controller uses a transition length of 0 ticks.
        data.add(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
