/*
 * Defines a sword-type lance with a GeckoLib model and custom renderer, kept only while the head
 * slot holds ULTRAMAN_JACK_HELMET. The per-call hook consumes the stack once that helmet is gone,
 * after setting the ultra_bracelet flag on the chest stack. Sneaking use does the same. A normal
 * use plays the ultra_cross animation, and queued server work later spawns an ULTRA_LANCE
 * projectile along the player's look and consumes the stack. The item cooldown and the feet
 * stack's bracelet_cd6 value are set immediately.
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
import net.elrenor.entity.projectile.UltraLanceProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.renderer.UltraLanceItemRenderer;
import net.elrenor.network.Skill;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UltraLanceItem extends SwordItem implements GeoItem {
    // 动画
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UltraLanceItem() {
        // Every tier method returns a fixed constant, and super also takes 3 and -1.9f; this class
        // reads none of them again.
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
        // The renderer field is filled once per extension object, so every getCustomRenderer call
        // returns the same instance.
        consumer.accept(new IClientItemExtensions() {
            private final BlockEntityWithoutLevelRenderer renderer = new UltraLanceItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }//渲染器

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        // The key is this item's m_5524_() value with .tooltip appended, so it changes together
        // with m_5524_().
        list.add(Component.m_237115_(this.m_5524_() + ".tooltip"));//提示
    }


    @Override
    public void m_6883_(ItemStack itemstack, Level level, Entity entity, int slot, boolean selected) {//每tick效果
        // Non-player holders are ignored entirely.
        if (!(entity instanceof Player player)) return;
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        // Any head item other than the Jack helmet leads to the flag below being written and one
        // item being removed, on the first call where that holds.
        if (head.m_41720_() != THIPModItems.ULTRAMAN_JACK_HELMET.get()) {//如果杰克头盔不在
            ItemStack bracelet = player.m_6844_(EquipmentSlot.CHEST);//胸甲换成手镯
            // Guarded by m_41619_() being false, so the lance is consumed even when no flag can be
            // written.
            if (!bracelet.m_41619_()) bracelet.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);//扔掉这个物品
        }
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {//尝试使用
        // super's result is kept and returned unchanged whichever branch runs.
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);//当前物品
        ItemStack headItem = player.m_6844_(EquipmentSlot.HEAD);//头物品
        ItemStack chestItem = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack feetItem = player.m_6844_(EquipmentSlot.FEET);//脚上这个物品是用来标记冷却的
        // While sneaking, the lance is given up at once instead of thrown.
        if (player.m_6144_()) {//shift变身
            if (!chestItem.m_41619_()) chestItem.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);
        } else {//发射
            headItem.m_41784_().m_128459_("level");//读取头盔等级
            // Uses the same ultra_cross animation name as UltraCrossItem.
            SetupAnimations.setPlayAnimation(player, "ultra_cross", true);//播放投掷动画
            // Spawning waits for the delay of 8; position and look are read inside the lambda, so
            // they reflect where the player is when it runs.
            THIPMod.queueServerWork(8, () -> {
                // The cast requires the factory to return an UltraLanceProjectile for ULTRA_LANCE;
                // the empty consumer does no extra setup.
                UltraLanceProjectile projectile = (UltraLanceProjectile) Skill.spawnCustomProjectile(
                        (EntityType) THIPModEntities.ULTRA_LANCE.get(),
                        world,
                        player,
                        1000.0f,
                        1,
                        (byte) 1,
                        proj -> {
                        }
                );
                Vec3 look = player.m_20154_();//获取当前look
                // Uses the player's x and z, and 0.2 below the height from m_20188_().
                projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());//确定位置
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2.0F, 0.0F);//发射！
                world.m_7967_(projectile);//召唤实体
                // The stack captured at use time shrinks only after the projectile is in the
                // world, so the lance stays held during the delay.
                itemstack.m_41774_(1);
            });//发射
            // Cooldown of 10 and bracelet_cd6 of 800 are written at once on every non-sneaking
            // use, before the queued spawn runs.
            player.m_36335_().m_41524_(itemstack.m_41720_(), 10);
            feetItem.m_41784_().m_128347_("bracelet_cd6", 800);//冷却
        }
        return ar;
    }

    // 动画
    private PlayState predicate(AnimationState event) {
        // Always STOP, so the controller never starts an animation.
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
        // The drop decision is left entirely to UltraSparkItem.canDropWhileNotCooling.
        return UltraSparkItem.canDropWhileNotCooling(stack, player);
    }
}
