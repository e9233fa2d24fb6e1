/*
 * Gun item that fires a SmallProjectile every 3 counted ticks while a player-capability fire flag
 * is set and the stack is selected; spawning happens only on the non-f_46443_ side. Its loop
 * matches SuperGunItem's, except that it passes 25f instead of 20f to spawnCustomProjectile. It
 * also supplies an UltraGunRenderer through initializeClient and a GeckoLib controller whose
 * predicate always stops. Ammo is the counter read by m_41773_: each shot raises it toward the cap
 * m_41776_, and m_7203_ lowers it by 100 per offhand Items.f_42412_ item. Per-stack timing lives
 * in the CompoundTag under the keys GunTick, Tick and LastFire.
 */
package net.elrenor.item.ultraman_series.defense_teams.weapon;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.item.ultraman_series.defense_teams.renderer.UltraGunRenderer;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A simple small gun using the item durability bar as ammunition.
 * 
 * Ammo Model:
 * - Remaining durability = current rounds loaded.
 * - Max durability 1000.
 */
public class UltraGunItem extends Item implements GeoItem {
    /**
     * GeckoLib instance cache built against this item; getAnimatableInstanceCache returns this
     * same object on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    
    /**
     * 耐久 1000 即弹药量,与进度条同步
     */
    public UltraGunItem() {
        // Passes 1000 to m_41503_; the firing checks compare against m_41776_, not this literal.
        super(new Item.Properties().m_41503_(1000));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Uses the same fixed key as MATShootItem, not one built from m_5524_().
        list.add(Component.m_237115_("item.thip.super_gun.tooltip"));
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Returns 0 for every block state and stack.
        return 0F;
    }

    /**
     * 3D 渲染实现
     * 使用自定义渲染器
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            // Created once per extension object, so getCustomRenderer always returns the same
            // UltraGunRenderer.
            private final BlockEntityWithoutLevelRenderer renderer = new UltraGunRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);
        // Returns early on the f_46443_ side, and also when the held stack's m_41720_() is not
        // this item.
        if (world.f_46443_ || itemstack.m_41720_() != this) return InteractionResultHolder.m_19098_(itemstack);
        ItemStack offhand = entity.m_21206_();
        if (offhand.m_150930_(Items.f_42412_) && itemstack.m_41768_()) {
            // Lowers the counter by 100, clamped at 0, and only when m_41768_ holds. For example,
            // 350 becomes 250 and 40 becomes 0, and one offhand item is taken in both cases.
            itemstack.m_41721_(Math.max(0, itemstack.m_41773_() - 100));
            offhand.m_41774_(1);
            return InteractionResultHolder.m_19090_(itemstack);
        }
        return InteractionResultHolder.m_19098_(itemstack);

    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        if (entity instanceof Player player) {
            if (!selected) {
                // Only GunTick is reset on deselect; Tick and LastFire carry over to the next
                // selection.
                stack.m_41784_().m_128405_("GunTick", 0);
                return;
            }
            // Copies m_146908_() into both f_20883_ and f_20885_ on every selected tick, on both
            // sides.
            player.f_20883_ = player.m_146908_();
            player.f_20885_ = player.m_146908_();
            CompoundTag tag = stack.m_41784_();
            // 动画相关
            int gunTick = tag.m_128451_("GunTick");
            // Climbs only while at or below 10, so it settles at 11.
            if (gunTick <= 10)
                tag.m_128405_("GunTick", ++gunTick);
            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(variables -> {
                // Without the fire flag nothing below runs, not even the Tick increment.
                if (!variables.fire) return;
                SetupAnimations.setPlayAnimation(player, "holding_gun", true);
                // The animation call above runs on both sides; everything after this line runs
                // only on the non-f_46443_ side.
                if (world.f_46443_) return;
                // Ammo path: durability-based ammo consumption (each shot consumes durability)
                if (stack.m_41773_() >= stack.m_41776_())
                    return; // empty -> cannot fire
                // 射击计时
                int currentTick = tag.m_128451_("Tick") + 1;
                // Tick advances only while firing with ammo left, so with both tags at 0 the first
                // shot lands on the third such tick.
                tag.m_128405_("Tick", currentTick);
                int lastFire = tag.m_128451_("LastFire");
                // The last shot at 9 blocks ticks 10 and 11; the next shot fires at 12.
                if (currentTick - lastFire < 3) return; // 发射间隔
                tag.m_128405_("LastFire", currentTick);
                // SMALL type with ABILITY "SlashBeam" and LAYER "Gun", passing 25f where
                // SuperGunItem passes 20f.
                SmallProjectile s = Skill.spawnCustomProjectile(
                        THIPModEntities.SMALL.get(),
                        world, player, 25f, 0, (byte) 0, 
                        e -> {
                            e.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");
                            e.m_20088_().m_135381_(SmallProjectile.LAYER, "Gun");
                        });

                GunMuzzleHelper.shootFromMuzzle(s, player, stack, 2.0F);

                world.m_7967_(s);

                // 每 2 tick 播放一次
                if (currentTick % 2 == 0) {
                    // With shots on ticks 3, 6, 9 and 12, only 6 and 12 are even, so every other
                    // shot plays the sound.
                    SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:shoot"));
                    world.m_5594_(null, player.m_20183_(), soundEvent, SoundSource.PLAYERS, 1.0f, 1.0f);
                }

                // With a cap of 1000, a counter of 998 is passed to m_41622_, while 999 is set
                // straight to 1000 unless f_35937_ is set. Once at the cap, the empty check above
                // blocks further shots.
                if (stack.m_41773_() + 1 < stack.m_41776_())
                    stack.m_41622_(1, player, p -> {});
                else if (!player.m_150110_().f_35937_)
                    stack.m_41721_(stack.m_41776_());
            });
        }
    }

    /**
     * Always STOP, so the controller registered below never plays an animation.
     */
    private PlayState predicate(AnimationState event) {
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The only controller for this item, wired to predicate above.
        AnimationController idleController = new AnimationController(this, "controller", 0, this::predicate);
        data.add(idleController);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
