/*
 * Plain gun item with no custom renderer and no GeckoLib animation. While a player-capability fire
 * flag is set and the stack is selected, the per-tick callback fires a SmallProjectile every 3
 * counted ticks on the non-f_46443_ side. Ammo is the counter read by m_41773_: each shot raises
 * it toward the cap m_41776_, and m_7203_ lowers it by 100 per offhand Items.f_42412_ item. Timing
 * state lives in the stack's CompoundTag under the literal keys GunTick, Tick and LastFire.
 */
package net.elrenor.item.ultraman_series.defense_teams.weapon;

import java.util.List;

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
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

/**
 * Lightweight small gun using the item durability bar as ammo.
 *
 * Ammo Model:
 * - Remaining durability = rounds left, max durability 1000.
 *
 * Core logic:
 * 1. While the player's fire flag is set, shoots 1 small projectile every 3 ticks and consumes 1 durability (ammo).
 * 2. Right click with an arrow in the offhand reloads 100 rounds.
 * 3. Empty durability cannot fire.
 */
public class SuperGunItem extends Item {
    public SuperGunItem() {
        super(new Item.Properties().m_41503_(1000));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Builds the key from m_5524_() plus ".tooltip", unlike the other two guns, which use a
        // fixed key.
        list.add(Component.m_237115_(this.m_5524_() + ".tooltip"));
    }
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Returns 0 for every block state and stack.
        return 0F;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);
        // Returns early on the f_46443_ side, and also when the held stack's m_41720_() is not
        // this item, so only the non-f_46443_ side reloads.
        if (world.f_46443_ || itemstack.m_41720_() != this) return InteractionResultHolder.m_19098_(itemstack);
        ItemStack offhand = entity.m_21206_();
        if (offhand.m_150930_(Items.f_42412_) && itemstack.m_41768_()) {
            // Lowers the counter by 100, clamped at 0: 350 becomes 250 and 40 becomes 0. One
            // offhand item is taken either way.
            itemstack.m_41721_(Math.max(0, itemstack.m_41773_() - 100));
            offhand.m_41774_(1);
            return InteractionResultHolder.m_19090_(itemstack);
        }
        return InteractionResultHolder.m_19098_(itemstack);

    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        if (entity instanceof Player player) {
            if (!selected) {
                // Deselecting resets only GunTick; Tick and LastFire persist across selections.
                itemstack.m_41784_().m_128405_("GunTick", 0);
                return;
            }
            player.f_20883_ = player.m_146908_();
            player.f_20885_ = player.m_146908_();
            CompoundTag tag = itemstack.m_41784_();
            // 动画相关
            int gunTick = tag.m_128451_("GunTick");
            // Climbs only while at or below 10, so it settles at 11.
            if (gunTick <= 10)
                tag.m_128405_("GunTick", ++gunTick);
            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(variables -> {
                // Without fire nothing below runs, including the Tick increment, so the interval
                // clock only moves while firing.
                if (!variables.fire) return;
                SetupAnimations.setPlayAnimation(player, "holding_gun", true);
                if (world.f_46443_) return;
                // Ammo path: durability-based ammo consumption (each shot consumes durability)
                if (itemstack.m_41773_() >= itemstack.m_41776_())
                    return; // empty -> cannot fire
                // 射击计时
                int currentTick = tag.m_128451_("Tick") + 1;
                // Tick advances only after the fire, side and empty checks pass. With both tags at
                // 0, the first shot comes on the third such tick. A new press right after a shot
                // may wait up to 2 ticks.
                tag.m_128405_("Tick", currentTick);
                int lastFire = tag.m_128451_("LastFire");
                // The last shot at 9 blocks ticks 10 and 11; the next shot fires at 12.
                if (currentTick - lastFire < 3) return; // 发射间隔
                tag.m_128405_("LastFire", currentTick);
                SmallProjectile s = Skill.spawnCustomProjectile(
                        THIPModEntities.SMALL.get(),
                        world, player, 20f, 0, (byte) 0, 
                        e -> {
                            // Same SMALL type and ABILITY "SlashBeam" as UltraGunItem, but this
                            // gun passes 20f where UltraGunItem passes 25f.
                            e.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");
                            e.m_20088_().m_135381_(SmallProjectile.LAYER, "Gun");
                        });

                GunMuzzleHelper.shootFromMuzzle(s, player, itemstack, 2.0F);

                world.m_7967_(s);

                // 每 2 tick 播放一次
                if (currentTick % 2 == 0) {
                    // With shots on ticks 3, 6, 9 and 12, only 6 and 12 are even, so the sound
                    // plays with every other shot.
                    SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:shoot"));
                    world.m_5594_(null, player.m_20183_(), soundEvent, SoundSource.PLAYERS, 1.0f, 1.0f);
                }

                // With a cap of 1000, a counter of 998 is passed to m_41622_, while 999 is set
                // straight to 1000 unless f_35937_ is set. At 1000 the empty check above stops any
                // further shots.
                if (itemstack.m_41773_() + 1 >= itemstack.m_41776_()) {
                    // The last round leaves the gun empty instead of breaking it.
                    if (!player.m_150110_().f_35937_)
                        itemstack.m_41721_(itemstack.m_41776_());
                } else {
                    itemstack.m_41622_(1, player, p -> {});
                }
            });
        }
    }
}
