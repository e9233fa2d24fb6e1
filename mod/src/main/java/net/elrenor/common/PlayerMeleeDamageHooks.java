/*
 * Adjusts a player's plain melee hit using the helmet and boots they wear and counters stored in
 * the helmet's tag. A thread-local flag marks when such a hit is in progress, and callers must
 * pair beginBaseMeleeAttack with endBaseMeleeAttack. modifyBaseAttackSource can swap the damage
 * type based on the helmet and its stored level. modifyBaseAttackDamage replaces or scales the
 * damage, reading and updating counters in the helmet tag.
 */
package net.elrenor.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanJackItem;

public class PlayerMeleeDamageHooks {
    /**
     * The flag is per thread and starts false; it stays true until endBaseMeleeAttack, so a
     * skipped end call leaves it set for later hits on the same thread.
     */
    private static final ThreadLocal<Boolean> BASE_MELEE_ATTACK = ThreadLocal.withInitial(() -> false);

    private enum DamageSourceMode {
        VANILLA,
        GENERIC,
        FELL_OUT_OF_WORLD
    }

    public static void beginBaseMeleeAttack() {
        BASE_MELEE_ATTACK.set(true);
    }

    public static void endBaseMeleeAttack() {
        BASE_MELEE_ATTACK.set(false);
    }

    public static boolean isBaseMeleeAttack() {
        return BASE_MELEE_ATTACK.get();
    }

    /**
     * Builds a new source from the level's damage-type registry with the player as the cause;
     * VANILLA hands back the caller's source unchanged.
     */
    public static DamageSource modifyBaseAttackSource(Player self, DamageSource defaultSource) {
        DamageSourceMode mode = getDamageSourceMode(self);
        switch (mode) {
            case GENERIC:
                return new DamageSource(self.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                        .m_246971_(DamageTypes.f_268433_), self);
            case FELL_OUT_OF_WORLD:
                return new DamageSource(self.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                        .m_246971_(DamageTypes.f_268724_), self);
            case VANILLA:
            default:
                return defaultSource;
        }
    }

    public static float modifyBaseAttackDamage(Player self, Entity target, float baseDamage) {
        ItemStack helmet = self.m_6844_(EquipmentSlot.HEAD);
        ItemStack feet = self.m_6844_(EquipmentSlot.FEET);
        // Missing keys read as 0 or false, so a helmet without a tag counts as level 0.
        CompoundTag data = helmet.m_41784_();
        double savedLevel = data.m_128459_("level");

        // A stored Punch flag, with any boots worn, overrides everything else. Its value is
        // returned and the key is reset, so the next hit falls through to the normal path.
        if (!feet.m_41619_() && data.m_128471_("Punch")) {
            float savedPunch = (float) data.m_128459_("Punch");
            data.m_128347_("Punch", 0);
            data.m_128379_("Punch", false);
            return savedPunch;
        }

        float damage = baseDamage;

        // The Ultraman helmet at level 2 adds a flat 1, so base 4 becomes 5.
        if (helmet.m_150930_(THIPModItems.ULTRAMAN_HELMET.get()) && savedLevel == 2) {
            damage += 1.0F;
        }

        // SevenBonus cycles 0, 0.2, 0.4, 0.6, 0.8, then back to 0. Each hit multiplies by 1 plus
        // the stored value and then advances it: stored 0.4 turns base 5 into 7 and stores about
        // 0.6.
        if (helmet.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get())) {
            double abilityLevel = data.m_128459_("SevenBonus");
            damage *= (float) (1.0 + abilityLevel);
            abilityLevel += 0.2;
            if (abilityLevel >= 1.0) {
                abilityLevel = 0.0;
            }
            data.m_128347_("SevenBonus", abilityLevel);
        }

        // The Jack helmet ignores the incoming base and computes from scratch, then applies ×1.25
        // and ×1.5. For example, 1 unarmed + 200 bonus + 6 weapon = 207, ×1.25 = 258.75, ×1.5 =
        // 388.125.
        if (helmet.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get())) {
            damage = getJackBaseMeleeDamage(self, helmet, feet);
            if (isJackWeaponMeleeBoostActive(self, helmet)) {
                damage *= 1.25f;
            }
            if (isCriticalAttack(self, target)) {
                damage *= 1.5F;
            }
        }

        return damage;
    }

    /**
     * Checks run in order and the first match wins; the Zoffy helmet needs no level.
     */
    private static DamageSourceMode getDamageSourceMode(Player self) {
        ItemStack helmet = self.m_6844_(EquipmentSlot.HEAD);
        double savedLevel = helmet.m_41784_().m_128459_("level");

        if (helmet.m_150930_(THIPModItems.ULTRAMAN_HELMET.get()) && savedLevel == 2) {
            return DamageSourceMode.GENERIC;
        }

        if (helmet.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get()) && savedLevel == 2) {
            return DamageSourceMode.GENERIC;
        }

        if (helmet.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get()) && savedLevel == 2) {
            return DamageSourceMode.GENERIC;
        }

        if (helmet.m_150930_(THIPModItems.ZOFFY_HELMET.get())) {
            return DamageSourceMode.GENERIC;
        }

        return DamageSourceMode.VANILLA;
    }

    /**
     * When the boots' enh_cd7 counter is at or below 0 (a missing key reads 0), level 2 gives 300
     * and any other level of at least 1 gives 200. Otherwise the bonus is 1.
     */
    private static float getJackBonusDamage(Player player, ItemStack helmet, ItemStack feet) {
        double level = helmet.m_41784_().m_128459_("level");
        if (level >= 1 && feet.m_41784_().m_128459_("enh_cd7") <= 0) {
            return level == 2 ? 300.0F : 200.0F;
        }
        return 1.0F;
    }

    private static float getJackBaseMeleeDamage(Player player, ItemStack helmet, ItemStack feet) {
        return getUnarmedAttackDamage(player) + getJackBonusDamage(player, helmet, feet) + getMainHandAttackDamage(player);
    }

    /**
     * Starts from the attack-damage base value without modifiers, then adds 3 per Strength level
     * and subtracts 4 per Weakness level, clamped at 0. Base 1 with amplifier 1 Strength gives 1 +
     * 6 = 7.
     */
    private static float getUnarmedAttackDamage(Player player) {
        float damage = (float) player.m_21172_(Attributes.f_22281_);

        MobEffectInstance strength = player.m_21124_(MobEffects.f_19600_);
        if (strength != null) {
            damage += 3.0F * (strength.m_19564_() + 1);
        }

        MobEffectInstance weakness = player.m_21124_(MobEffects.f_19613_);
        if (weakness != null) {
            damage -= 4.0F * (weakness.m_19564_() + 1);
        }

        return Math.max(0.0F, damage);
    }

    /**
     * Sums only positive additive attack-damage modifiers the held item gives in the main-hand
     * slot; other operations and negative values are dropped, and an empty hand gives 0.
     */
    private static float getMainHandAttackDamage(Player player) {
        return (float) player.m_21205_().m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream()
                .filter(modifier -> modifier.m_22217_() == AttributeModifier.Operation.ADDITION)
                .mapToDouble(AttributeModifier::m_22218_)
                .filter(value -> value > 0)
                .sum();
    }

    /**
     * Requires the Jack helmet, all four armor slots filled with Jack items, and a held item that
     * adds positive damage.
     */
    private static boolean isJackWeaponMeleeBoostActive(Player self, ItemStack helmet) {
        if (!helmet.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get())) return false;
        if (!isWearingJackArmor(self)) return false;
        ItemStack mainHand = self.m_21205_();
        if (mainHand.m_41619_()) return false;
        return getMainHandAttackDamage(self) > 0;
    }

    /**
     * Follows the standard jump-crit test: nearly full attack charge, falling and airborne, not
     * climbing, in water, blinded, riding or sprinting, and hitting a living target.
     */
    private static boolean isCriticalAttack(Player player, Entity target) {
        return player.m_36403_(0.5F) > 0.9F
                && player.f_19789_ > 0.0F
                && !player.m_20096_()
                && !player.m_6147_()
                && !player.m_20069_()
                && !player.m_21023_(MobEffects.f_19610_)
                && !player.m_20159_()
                && target instanceof LivingEntity
                && !player.m_20142_();
    }

    /**
     * Returns false at the first slot that does not hold an UltramanJackItem.
     */
    private static boolean isWearingJackArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
        }) {
            if (!(player.m_6844_(slot).m_41720_() instanceof UltramanJackItem)) {
                return false;
            }
        }
        return true;
    }
}
