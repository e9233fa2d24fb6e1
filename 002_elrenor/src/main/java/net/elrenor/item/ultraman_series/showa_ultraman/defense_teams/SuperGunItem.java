/*
 * A hand-held gun item that fires while selected and gets repaired from the off hand. Each tick,
 * m_6883_ checks the player capability's fire flag, applies a 3-tick cooldown kept in the stack's
 * tag, and launches a SmallProjectile from beside the eyes. Each shot adds one to the value
 * m_41773_ reads, and firing stops once it reaches m_41776_. Using the item (m_7203_) with
 * Items.f_42412_ in the off hand takes 100 off that value and uses up one of the off-hand items.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.defense_teams;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.phys.Vec3;
import net.elrenor.client.animations.PlayerAnimator;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModTabs;
import net.elrenor.init.THIPModVariables;
import net.elrenor.network.Skill;

public class SuperGunItem extends Item {
    public SuperGunItem(){
        // Registers the item under TAB_DEFENSE_TEAMS and passes 1000 to m_41503_, the same figure
        // the other gun in this package uses.
        super(new Properties().m_41491_(THIPModTabs.TAB_DEFENSE_TEAMS).m_41503_((int) 1000));
    }
    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        // The extra tooltip line is keyed on this item's own m_5524_() plus ".tooltip", so each
        // item gets its own translation entry.
        list.add(Component.m_237115_(m_5524_() + ".tooltip"));
    }
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Returns 0 for every block state, whatever the block.
        return 0;
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack mainHand = player.m_21120_(hand);
        // m_21120_(hand) returns whichever hand was used, so this guard passes only when that hand
        // holds this gun.
        if (mainHand.m_41720_() != this) {
            return InteractionResultHolder.m_19098_(mainHand);
        }

        if (world.f_46443_) {
            return InteractionResultHolder.m_19098_(mainHand);
        }

        ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);
        if (offHand.m_41720_() == Items.f_42412_) {
            // Takes 100 off the current value and clamps at zero: 250 becomes 150, and 60 becomes
            // 0. At 0 nothing is repaired or used up, and the method falls through to the final
            // m_19098_ return.
            int damage = mainHand.m_41773_();
            if (damage > 0) {
                int recover = 100;
                int newDamage = damage - recover;
                if (newDamage < 0) {
                    newDamage = 0;
                }
                mainHand.m_41721_(newDamage);
                // When m_7500_ is true the off-hand item is kept. Otherwise one is used, and a
                // stack that m_41619_ reports as empty is swapped for ItemStack.f_41583_.
                if (!player.m_7500_()) {
                    offHand.m_41774_(1);
                    if (offHand.m_41619_()) {
                        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
                    }
                }
                return InteractionResultHolder.m_19090_(mainHand);
            }
        }

        return InteractionResultHolder.m_19098_(mainHand);
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        // Only a Player with this stack in the selected slot gets any further.
        if (!(entity instanceof Player player) || !selected) return;

        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
                .ifPresent(capability -> {
                    var vars = (THIPModVariables.PlayerVariables) capability;

                    if (!vars.fire) return;
                    // The animation call comes before the f_46443_ check, so it runs on both
                    // sides, while everything below runs only when f_46443_ is false.
                    PlayerAnimator.handlePlayerAnimation(player, "holding_gun");
                    if (world.f_46443_) return;

                    // Once the counter has reached m_41776_ the gun stops firing until it is
                    // repaired.
                    if (itemstack.m_41773_() >= itemstack.m_41776_()) return;

                    CompoundTag tag = itemstack.m_41784_();
                    long currentTick = world.m_46467_();
                    long lastShootTick = tag.m_128454_("LastFireTick");
                    int cooldownTicks = 3;

                    // The cooldown compares world ticks. With the last shot at tick 100, ticks 101
                    // and 102 are blocked and tick 103 fires, so there is at most one shot every 3
                    // ticks.
                    if (currentTick - lastShootTick < cooldownTicks) return;

                    // The tick is stored before spawning, so a later failure still counts as a
                    // shot for the cooldown.
                    tag.m_128356_("LastFireTick", currentTick);

                    // The projectile is given the "SuperGun" ability tag through the callback. The
                    // 40.0f here differs from the 50.0f that UltraGunItem passes.
                    SmallProjectile projectile = Skill.spawnCustomProjectile(
                            THIPModEntities.SMALL.get(),
                            world,
                            player,
                            40.0f,
                            0,
                            (byte) 0,
                            (p) -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SuperGun")
                    );

                    // spawn the shot slightly to the right of the eyes, near the holding hand
                    Vec3 eyePos = player.m_146892_();
                    Vec3 lookVec = player.m_20154_();
                    // Builds a side vector from the look vector and world up (0, 1, 0) and
                    // normalizes it. That vector is then scaled by 0.5 and shifted by (0, -0.08,
                    // 0.1), and the result is added to the eye position.
                    Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                    Vec3 handOffset = rightVec.m_82490_(0.5).m_82520_(0, -0.08, 0.1);
                    Vec3 handPos = eyePos.m_82549_(handOffset);
                    projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);

                    // The projectile is aimed along the raw look vector with both trailing
                    // arguments at 1.0f, so the offset moves where it starts but not which way it
                    // flies.
                    projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
                    world.m_7967_(projectile);

                    // Each shot adds one to the counter, which the check on m_41776_ above
                    // compares against.
                    itemstack.m_41721_(itemstack.m_41773_() + 1);
                });
    }

}
