/*
 * Adjusts damage taken by living entities, with extra rules for players. An entity for which
 * LightTunnelStatus is active ignores both the attack and the hurt event. For players, the hurt
 * amount passes through three stages in this order: the guard shield, then a multiplier from the
 * head item's tag, then a cap from the same tag. A hit of one particular damage type skips the
 * first two stages and is still capped. The guard shield stores its state in the capability
 * variables and in the player's persistent data.
 */
package net.elrenor.events;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber
public class DamageReduction {

    @SubscribeEvent
    public static void onLivingAttackEvent(LivingAttackEvent event) {
        // Cancelling at the attack stage stops the hit before any hurt handling runs.
        if (LightTunnelStatus.isActive(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingHurtEvent(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        if (LightTunnelStatus.isActive(target)) {
            event.setCanceled(true);
            // The amount is zeroed as well as cancelled, so later handlers that read the amount
            // see no damage.
            event.setAmount(0);
            return;
        }
        if (target instanceof Player player) {
            // 防具效果處理
            ItemStack headItem = player.m_6844_(EquipmentSlot.HEAD);
            if (!event.getSource().m_276093_(DamageTypes.f_268724_)) {
                THIPModVariables.PlayerVariables playerVariables = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
                handlePlayerGuard(player, playerVariables, event, target);
                applyDamageReduction(headItem, event);
            }
            // Runs last so the cap bounds the amount after guard and reduction. For example, a 40
            // damage hit with a limit of 10 leaves 10.
            applyDamageLimit(headItem, event);
        }
    }

    /**
     * 計算傷害限制
     */
    private static void applyDamageLimit(ItemStack headItem, LivingHurtEvent event) {
        // Returns unless the head item passes both checks, so the tag read below has a tag to
        // read.
        if (headItem.m_41619_() || !headItem.m_41782_()) {
            return;
        }

        double damageLimit = headItem.m_41783_().m_128459_("damageLimit");
        // A non-positive limit turns the cap off.
        if (damageLimit > 0 && event.getAmount() > damageLimit) {
            event.setAmount((float) damageLimit);
        }
    }

    /**
     * 計算減傷值
     */
    private static void applyDamageReduction(ItemStack headItem, LivingHurtEvent event) {
        if (headItem.m_41619_() || !headItem.m_41782_()) {
            return;
        }

        CompoundTag tag = headItem.m_41783_();
        if (!tag.m_128441_("damageReduction")) {
            return;
        }

        double reductionNumber = tag.m_128459_("damageReduction");
        // The stored value is a factor, not a subtraction. For example, 0.25 turns 20 damage into
        // 5, and a value above 1 increases damage.
        event.setAmount(event.getAmount() * (float) reductionNumber);
    }

    /**
     * Runs only while the guard is on and the player is in one of the two invisible states. While
     * the shield has value left, it spends 1 point per hit at most once every 10 ticks, cuts that
     * hit to a tenth and throws the attacker back. Once the value is 0 or less, the next hit
     * breaks the guard, which turns it off, knocks the player back, doubles the damage and applies
     * two effects. A hit inside the cooldown gets no guard handling at all.
     */
    public static void handlePlayerGuard(Player player, THIPModVariables.PlayerVariables playerVariables, LivingHurtEvent event, Entity entity) {
        boolean guard = playerVariables.guard;
        boolean invisible = playerVariables.invisible || playerVariables.invisible_rider;

        // Exit early if conditions are not met
        if (!guard || !invisible) {
            return;
        }

        if (playerVariables.guard_value > 0.0D) {
            // Check if enough time has passed since last guard reduction
            CompoundTag persistentNBT = player.getPersistentData();
            long currentTick = player.m_9236_().m_46467_();
            // The default of -100 lets the first guarded hit pass the 10-tick check.
            long lastReduceTick = persistentNBT.m_128441_("lastGuardTick") ? persistentNBT.m_128454_("lastGuardTick") : -100L;

            // For example, with the last reduction at tick 200, a hit at 205 gets full damage and
            // a hit at 210 is guarded.
            if (currentTick - lastReduceTick >= 10L) {
                // Reduce guard value and update state
                playerVariables.guard_value -= 1.0D;
                playerVariables.syncPlayerVariables(player);
                persistentNBT.m_128356_("lastGuardTick", currentTick);

                if (!player.m_9236_().m_5776_()) {
                    Component message = Component.m_237110_("guard_value", new Object[]{(int) playerVariables.guard_value});
                    player.m_5661_(message, true);
                }

                // Apply knockback to attacker
                if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                    // The direction runs from the guarded entity to the attacker, normalised, so
                    // the push is horizontal at 1.2 times that direction plus a fixed 0.3 upward.
                    Vec3 direction = attacker.m_20182_().m_82546_(entity.m_20182_()).m_82541_();
                    attacker.m_20334_(direction.f_82479_ * 1.2D, 0.3D, direction.f_82481_ * 1.2D);
                    attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 4));
                }

                // Play sound and reduce damage
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0F, 1.0F);
                event.setAmount(event.getAmount() * 0.1F);
            }
        } else {
            // 護盾血量歸零效果
            playerVariables.guard = false;
            playerVariables.syncPlayerVariables(player);
            Entity attacker = event.getSource().m_7639_();

            if (attacker instanceof LivingEntity) {
                // The direction is reversed from the guarded case: the player is pushed away from
                // the attacker.
                Vec3 knockbackDir = player.m_20182_().m_82546_(attacker.m_20182_()).m_82541_();
                player.m_20334_(knockbackDir.f_82479_ * 1.5, 0.5, knockbackDir.f_82481_ * 1.5);
                player.f_19864_ = true; // 同步擊退速度到客戶端
            }

            if (!player.m_9236_().m_5776_()) {
                player.m_5661_(Component.m_237115_("guard_break"), true);
            }

            // 增加額外傷害
            event.setAmount(event.getAmount() * 2F);

            // 應用負面效果
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 4)); // 虛弱 6 秒
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2)); // 緩慢 4 秒

            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12347_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    /**
     * Returns true on the first modifier with a positive amount that the stack lists for the main
     * hand under Attributes.f_22281_, and false if there is none.
     */
    private static boolean hasAttackDamage(ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = stack.m_41638_(EquipmentSlot.MAINHAND);
        for (AttributeModifier modifier : modifiers.get(Attributes.f_22281_)) {
            if (modifier.m_22218_() > 0) {
                return true;
            }
        }
        return false;
    }
}
