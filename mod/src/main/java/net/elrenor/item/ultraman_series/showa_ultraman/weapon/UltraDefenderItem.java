/*
 * Makes a shield item tied to the ULTRAMAN_JACK_HELMET: any inventory tick without the helmet
 * calls m_41774_(1) on the stack, and a sneaking use flags ultra_bracelet on the chest and
 * consumes it. While the player is actively using this exact stack, each tick adds 1 to a
 * ShieldBlock counter in its tag. It also turns nearby arrows not owned by the player toward the
 * look direction and writes bracelet_cd7 = 600 to the boots. Once the counter has reached 200, the
 * next blocking tick consumes the shield. GeckoLib rendering uses UltraDefenderItemRenderer.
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
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UltraDefenderItem() {
        super(new Item.Properties());
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {

            private final BlockEntityWithoutLevelRenderer renderer = new UltraDefenderItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237115_("item.thip.ultra_lance.tooltip"));
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        // The pattern match binds player; non-player holders return before any tag is touched.
        if (!(entity instanceof Player player)) return;

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);

        if (helmet.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get()) {
            // The == compares references, so only the very stack being used passes. A second Ultra
            // Defender in another slot skips this block.
            if (player.m_6117_() && player.m_21211_() == itemstack) {
                CompoundTag tag = itemstack.m_41784_();
                double shieldPoints = tag.m_128459_("ShieldBlock");

                // The counter climbs by 1 per blocking tick, and nothing in this class lowers it.
                // Starting from 0, values 0 through 199 take 200 ticks, and the tick that reads
                // 200 consumes the shield instead of deflecting.
                if (shieldPoints >= 200) {
                    ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                    if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                    itemstack.m_41774_(1);
                } else {
                    tag.m_128347_("ShieldBlock", shieldPoints + 1);

                    double radius = 1.0;

                    // The box is the player's bounding box grown by 1.0 on every side, and only
                    // AbstractArrow subclasses inside it are gathered.
                    AABB area = player.m_20191_().m_82400_(radius);
                    List<AbstractArrow> nearbyProjectiles = player.m_9236_().m_45976_(AbstractArrow.class, area);

                    Vec3 lookDirection = player.m_20154_();

                    for (AbstractArrow projectile : nearbyProjectiles) {
                        // The player's own arrows keep their motion.
                        if (projectile.m_19749_() == player) {
                            continue;
                        }

                        // Scaling by 1 keeps the look vector's length, so every caught arrow gets
                        // the same velocity toward where the player looks. This replaces its old
                        // motion entirely.
                        Vec3 newMotion = lookDirection.m_82490_(1);

                        projectile.m_20256_(newMotion);
                        projectile.f_19812_ = true;
                    }
                }

               // Written on every blocking tick in both branches, including the tick that consumes
               // the shield.
               feet.m_41784_().m_128347_("bracelet_cd7", 600F);
            }


        } else {
            // Unlike the sneak path, this branch writes no ultra_bracelet flag; it only consumes
            // the stack.
            itemstack.m_41774_(1);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // ShieldItem's use runs first, and its result is returned even when the sneak branch then
        // consumes the stack.
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);

        if (player.m_6144_()) {
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);
        }

        return ar;
    }

    /**
     * Returns STOP every time, so the controller registered below never plays anything.
     */
    private PlayState predicate(AnimationState event) {
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }


}
