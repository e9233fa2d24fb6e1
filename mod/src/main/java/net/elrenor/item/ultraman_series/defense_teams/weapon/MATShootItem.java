/*
 * Handheld gun item whose shooting is driven from the per-tick callback m_6883_, not from use:
 * while a player-capability fire flag is set, it fires a SmallProjectile every 3 counted ticks,
 * or, when the BType tag is set, one SmallModelProjectile per fresh press. Ammo is a counter read
 * through m_41773_ that each shot raises toward the cap m_41776_. m_7203_ lowers that counter by
 * 100 per offhand Items.f_42412_ item, and it also handles leaving B Type mode. All per-stack
 * state lives in the stack's CompoundTag under the key constants near the end: the tick counters,
 * the last shot, the press edge and the mode. The tooltip, renderer and GeckoLib members never
 * read that state.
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
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.defense_teams.renderer.MATShootRenderer;
import net.elrenor.item.ultraman_series.defense_teams.renderer.MuzzleFlashRender;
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
 * Gun item with two shooting modes, using item durability as ammo:
 * Normal mode: holding fire shoots a small projectile every 3 ticks, 1 ammo per shot.
 * B Type mode (BType tag set): one shell per fire press, 2 ammo per shot.
 * Empty offhand + crouch + right-click in B Type mode puts the B Type barrel into the offhand and leaves B Type mode.
 * Reload: arrow in offhand + right-click, 1 Arrow -> +100 ammo.
 */
public class MATShootItem extends Item implements GeoItem {
    /**
     * One GeckoLib instance cache built against this item; getAnimatableInstanceCache hands back
     * this same object on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * 耐久 1000 即弹药量,与进度条同步
     */
    public MATShootItem() {
        // Passes 1000 to m_41503_; the ammo checks below compare against m_41776_ rather than this
        // literal.
        super(new Properties().m_41503_(1000));
    }

    /**
     * Answers true for every stack, pairing with getCraftingRemainingItem below.
     */
    @Override
    public boolean hasCraftingRemainingItem(ItemStack itemStack) {
        return true;
    }

    /**
     * Builds the remainder from stack.m_41777_() with m_41764_(1) applied, so it is derived from
     * the input stack rather than being a new ItemStack of this item.
     */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        ItemStack remainingItem = stack.m_41777_();
        remainingItem.m_41764_(1);
        return remainingItem;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Adds a fixed translation key, the same one UltraGunItem uses, where SuperGunItem builds
        // its key from m_5524_().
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
            // Created once per extension object, so each getCustomRenderer call returns the same
            // MATShootRenderer.
            private final BlockEntityWithoutLevelRenderer renderer = new MATShootRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    /**
     * Order matters here: the barrel detach is tested before the f_46443_ check, so both sides
     * return from that branch. The reload runs only afterwards, and only when f_46443_ is false.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);
        ItemStack ammoStack = entity.m_21206_();
        CompoundTag tag = itemstack.m_41784_();

        // 拆下 B 型炮管
        if (tag.m_128471_(TAG_B_TYPE)
                && ammoStack.m_41619_()
                && entity.m_6144_()) {
            // Only the non-f_46443_ side places the barrel, calls m_6596_ on m_150109_() and
            // clears the tags; the other side goes straight to the return.
            if (!world.f_46443_) {
                ItemStack bType = new ItemStack(THIPModItems.B_TYPE_BARREL.get());
                // Overwrites the slot; the enclosing condition already required the m_21206_ stack
                // to pass m_41619_.
                entity.m_21008_(InteractionHand.OFF_HAND, bType); // 放入副手
                entity.m_150109_().m_6596_();
                // Leaving B Type mode also restarts GunTick, so it climbs again from 0, as it does
                // after reselecting the item.
                tag.m_128379_(TAG_B_TYPE, false);
                tag.m_128405_(TAG_GUN_TICK, 0);
            }
            return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
        }

        // Past this point only the non-f_46443_ side changes the stack.
        if (world.f_46443_) return InteractionResultHolder.m_19098_(itemstack);

        // ========= 通用装填：箭放副手 + 右键 -> 恢复 100 弹药 =========
        if (ammoStack.m_150930_(Items.f_42412_) && itemstack.m_41768_()) {
            // Lowers the counter by 100 but never below 0, and only when m_41768_ holds. For
            // example, 350 becomes 250 and 40 becomes 0.
            itemstack.m_41721_(Math.max(0, itemstack.m_41773_() - 100));
            // One offhand item is taken per reload, however little of the 100 was needed.
            ammoStack.m_41774_(1);
            return InteractionResultHolder.m_19092_(itemstack, false);
        }
        return InteractionResultHolder.m_19098_(itemstack);
    }

    /**
     * Non-players are ignored, and an unselected stack only resets GunTick. Shooting is gated on
     * the capability's fire flag rather than on a use action.
     */
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        if (entity instanceof Player player) {
            if (!selected) {
                // Only GunTick is reset on deselect. Tick, LastFire and FirePressed keep their
                // values, so a B Type press still marked as held is cleared only once fire is seen
                // false.
                itemstack.m_41784_().m_128405_(TAG_GUN_TICK, 0);
                return;
            }
            // Copies m_146908_() into both f_20883_ and f_20885_ on every selected tick, on both
            // sides.
            player.f_20883_ = player.m_146908_();
            player.f_20885_ = player.m_146908_();
            CompoundTag tag = itemstack.m_41784_();
            // 动画相关
            int gunTick = tag.m_128451_(TAG_GUN_TICK);
            // Counts up only while at or below ANIMATION_TICK, so it stops at 11: 10 becomes 11
            // and then holds.
            if (gunTick <= ANIMATION_TICK)
                tag.m_128405_(TAG_GUN_TICK, ++gunTick);
            // 每 tick 计数，用于射击间隔
            int currentTick = tag.m_128451_(TAG_TICK) + 1;
            // Tick advances on every selected tick, firing or not, and the normal-mode gap is
            // measured on it. After a pause of 3 or more ticks, the next press fires at once.
            tag.m_128405_(TAG_TICK, currentTick);
            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(variables -> {
                boolean bType = tag.m_128471_(TAG_B_TYPE);

                // FirePressed holds the fire state from the previous B Type tick, which turns a
                // held trigger into one shot per press.
                boolean wasFire = tag.m_128471_(TAG_FIRE_PRESSED);
                if (world.f_46443_){
                    // Fed on every selected tick on the f_46443_ side with the raw fire flag and
                    // mode, before any ammo or edge check.
                    MuzzleFlashRender.updateTrigger(variables.fire, bType);
                }

                if (bType) {
                    if (!variables.fire) {
                        // Releasing fire clears the edge, so the next press can fire.
                        tag.m_128379_(TAG_FIRE_PRESSED, false);
                        return;
                    } else {
                        SetupAnimations.setPlayAnimation(player, "holding_gun", true);
                    }
                    // 防止持续发射
                    if (wasFire) {
                        // Fire has been held since the last tick, so no further shell comes until
                        // it is released and pressed again.
                        return;
                    } else {
                        // The edge is recorded before the f_46443_ and ammo checks. A press made
                        // with fewer than 2 rounds left is therefore used up without firing, and
                        // holding on does not retry.
                        tag.m_128379_(TAG_FIRE_PRESSED, true);
                    }
                    if (world.f_46443_) return;
                    // 使用物品磨损值，检查剩余子弹
                    int remainingDurability = itemstack.m_41776_() - itemstack.m_41773_();
                    // Needs at least 2 left. With a cap of 1000, a counter of 998 leaves 2 and
                    // fires; 999 leaves 1 and does not.
                    if (remainingDurability < 2) return;
                    // 如果能通过上面的检查，则发射一枚炮弹然后耗费 2 子弹
                    SoundEvent sound = ForgeRegistries.SOUND_EVENTS
                            .getValue(new ResourceLocation("thip:gunfire"));
                    world.m_5594_(null,
                            player.m_20183_(),
                            sound,
                            SoundSource.PLAYERS,
                            1.0f,
                            1.0f);

                    // The B Type shell uses the SMALL_MODEL type with MODEL set to "Gun" and
                    // passes 30f, where normal mode passes 20f.
                    SmallModelProjectile s = Skill.spawnCustomProjectile(
                            THIPModEntities.SMALL_MODEL.get(),
                            world, player, 30f, 0, (byte) 0,
                            e -> e.m_20088_().m_135381_(SmallModelProjectile.MODEL, "Gun"));

                    // The projectile goes through GunMuzzleHelper before it is handed to m_7967_.
                    GunMuzzleHelper.shootFromMuzzle(s, player, itemstack, 2.0F);

                    // After spawning, 2 is passed to m_41622_ while counter+2 stays below the cap.
                    // Otherwise the counter is set straight to the cap unless f_35937_ is set.
                    // With a cap of 1000, 997 goes through m_41622_ and 998 jumps to 1000.
                    world.m_7967_(s);

                    // --- 耗费耐久作为子弹 ---
                    if (itemstack.m_41773_() + 2 < itemstack.m_41776_())
                        itemstack.m_41622_(2, player, p -> {});
                    else if (!player.m_150110_().f_35937_)
                        itemstack.m_41721_(itemstack.m_41776_());
                } else {
                    // Normal mode has no edge check: every tick with fire held falls through to
                    // the interval test.
                    if (!variables.fire) {
                        return;
                    } else {
                        SetupAnimations.setPlayAnimation(player, "holding_gun", true);
                    }
                    // The animation call above runs on both sides; nothing past here runs on the
                    // f_46443_ side.
                    if (world.f_46443_) return;
                    // 使用物品磨损值，检查剩余子弹
                    if (itemstack.m_41773_() >= itemstack.m_41776_())
                        return;
                    // 如果能通过上面的检查，则发射一枚子弹然后耗费 1 子弹
                    // 增加连发间隔，避免一次性发射完
                    int lastFire = tag.m_128451_(TAG_LAST_FIRE);
                    // Shots need 3 counted ticks between them: with the last shot at 10, ticks 11
                    // and 12 are blocked and 13 fires. With both tags starting at 0, the first
                    // shot comes on tick 3.
                    if (currentTick - lastFire < 3) return; // 3 ticks 间隔
                    tag.m_128405_(TAG_LAST_FIRE, currentTick);

                    // Normal shot: SMALL type, ABILITY "HandSlash", LAYER "Gun", passing 20f.
                    SmallProjectile s = Skill.spawnCustomProjectile(
                            THIPModEntities.SMALL.get(),
                            world, player, 20f, 0, (byte) 0, 
                            e -> {
                                e.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash");
                                e.m_20088_().m_135381_(SmallProjectile.LAYER, "Gun");
                            });

                    GunMuzzleHelper.shootFromMuzzle(s, player, itemstack, 2.0F);

                    // After the spawn and the throttled sound, 1 is passed to m_41622_ while
                    // counter+1 stays below the cap. The last round instead sets the counter to
                    // the cap unless f_35937_ is set. With a cap of 1000, 998 goes through
                    // m_41622_ and 999 jumps to 1000.
                    world.m_7967_(s);

                    // 音效节流
                    if (currentTick % 2 == 0) {
                        // Only even ticks reach this lookup. With shots on ticks 3, 6, 9 and 12,
                        // it plays on 6 and 12, so every other shot.
                        SoundEvent sound = ForgeRegistries.SOUND_EVENTS
                                .getValue(new ResourceLocation("thip:shoot"));
                        world.m_5594_(null,
                                player.m_20183_(),
                                sound,
                                SoundSource.PLAYERS,
                                1.0f,
                                1.0f);
                    }

                    // --- 耗费耐久作为子弹 ---
                    if (itemstack.m_41773_() + 1 < itemstack.m_41776_())
                        itemstack.m_41622_(1, player, p -> {});
                    else if (!player.m_150110_().f_35937_)
                        itemstack.m_41721_(itemstack.m_41776_());
                }
            });
        }
    }


    // ---------------- GeckoLib Animation ----------------
    private static final String TAG_GUN_TICK = "GunTick";
    /**
     * Counts selected ticks; the normal-mode shot gap is measured against it.
     */
    private static final String TAG_TICK = "Tick";
    /**
     * The value of Tick at the last normal-mode shot.
     */
    private static final String TAG_LAST_FIRE = "LastFire";
    /**
     * Selects one-shot-per-press mode; m_7203_ clears it when the barrel is detached.
     */
    private static final String TAG_B_TYPE = "BType";
    // Counters / mode flags
    private static final String TAG_FIRE_PRESSED = "FirePressed";// 是否在上一个 tick 已经发射（防长按重复）
    /**
     * GunTick counts up to one past this value and then holds.
     */
    private static final int ANIMATION_TICK = 10;

    /**
     * Always STOP, so the controller registered below never plays an animation.
     */
    private PlayState predicate(AnimationState<MATShootItem> event) {
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The only controller for this item, wired to predicate above.
        AnimationController<MATShootItem> idleController = new AnimationController<>(this, "controller", 0, this::predicate);
        data.add(idleController);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
