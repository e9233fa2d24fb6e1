/*
 * Adjusts a player's base melee attack according to the helmet worn, supplying both a replacement
 * damage source and a replacement damage amount. A thread-local flag set by beginBaseMeleeAttack
 * and cleared by endBaseMeleeAttack lets other code ask whether such an attack is running on the
 * current thread, so the two calls must be paired. Helmet and boot NBT carry the state: a level
 * number, a one-shot Punch entry, a rolling SevenBonus and an enh_cd7 value. The Jack helmet
 * discards the incoming damage and recomputes the total from scratch.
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
     * Kept per thread so a flag set during one attack does not leak into another thread; it stays
     * true until endBaseMeleeAttack runs.
     */
    private static final ThreadLocal<Boolean> BASE_MELEE_ATTACK = ThreadLocal.withInitial(() -> false);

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
     * The GENERIC mode builds a new source from the level's damage-type registry with the player
     * as attacker; VANILLA keeps the incoming source.
     */
    public static DamageSource modifyBaseAttackSource(Player player, DamageSource original) {
        return switch (getDamageSourceMode(player)) {
            case GENERIC -> new DamageSource(
                player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),
                player
            );
            case FELL_OUT_OF_WORLD -> new DamageSource(
                player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_),
                player
            );
            default -> original;
        };
    }

    public static float modifyBaseAttackDamage(Player player, Entity target, float original) {
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        CompoundTag headTag = head.m_41784_();
        double level = headTag.m_128459_("level");

        // A pending punch replaces the normal damage once, then is cleared
        if (!boots.m_41619_() && headTag.m_128471_("Punch")) {
            float punchDamage = (float) headTag.m_128459_("Punch");
            headTag.m_128347_("Punch", 0.0);
            headTag.m_128379_("Punch", false);
            return punchDamage;
        }

        float damage = original;
        if (head.m_150930_(THIPModItems.ULTRAMAN_HELMET.get()) && level == 2.0) {
            damage += 1.0F;
        }
        if (head.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get())) {
            CompoundTag tag = head.m_41784_();
            double bonus = tag.m_128459_("SevenBonus");
            // The stored bonus scales this hit before it grows, so consecutive hits scale by about
            // 1.0, 1.2, 1.4, 1.6 and 1.8 before the bonus reaches 1.0 and resets to 0.
            damage *= (float) (1.0 + bonus);
            // Bonus grows by 0.2 per hit and wraps back to zero
            bonus += 0.2;
            if (bonus >= 1.0) {
                bonus = 0.0;
            }
            tag.m_128347_("SevenBonus", bonus);
        }
        if (head.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get())) {
            // Replaces the damage rather than adding to it. For example, with level 2, unarmed
            // damage 1 and a weapon adding 6, the total is 1 + 300 + 6 = 307; full Jack armor
            // makes it 383.75, and a critical hit makes it 575.625.
            damage = getJackBaseMeleeDamage(player, head, boots);
            if (isJackWeaponMeleeBoostActive(player, head)) {
                damage *= 1.25F;
            }
            if (isCriticalAttack(player, target)) {
                damage *= 1.5F;
            }
        }
        return damage;
    }

    /**
     * Level 2 on the three level-checked helmets, or any Zoffy helmet, switches to GENERIC;
     * everything else keeps the vanilla source.
     */
    private static DamageSourceMode getDamageSourceMode(Player player) {
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        double level = head.m_41784_().m_128459_("level");
        if (head.m_150930_(THIPModItems.ULTRAMAN_HELMET.get()) && level == 2.0) {
            return DamageSourceMode.GENERIC;
        }
        if (head.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get()) && level == 2.0) {
            return DamageSourceMode.GENERIC;
        }
        if (head.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get()) && level == 2.0) {
            return DamageSourceMode.GENERIC;
        }
        if (head.m_150930_(THIPModItems.ZOFFY_HELMET.get())) {
            return DamageSourceMode.GENERIC;
        }
        return DamageSourceMode.VANILLA;
    }

    private static float getJackBonusDamage(Player player, ItemStack head, ItemStack boots) {
        double level = head.m_41784_().m_128459_("level");
        // A level below 1, or a positive enh_cd7 on the boots, gives a flat 1; level 2 gives 300,
        // and any other level from 1 up gives 200.
        if (level < 1.0 || boots.m_41784_().m_128459_("enh_cd7") > 0.0) {
            return 1.0F;
        }
        if (level == 2.0) {
            return 100.0F * 3.0F;
        }
        return 100.0F * 2.0F;
    }

    private static float getJackBaseMeleeDamage(Player player, ItemStack head, ItemStack boots) {
        return getUnarmedAttackDamage(player) + getJackBonusDamage(player, head, boots) + getMainHandAttackDamage(player);
    }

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

    private static float getMainHandAttackDamage(Player player) {
        // Sums only positive additive attack-damage modifiers the main-hand item grants in the
        // main-hand slot; an empty hand, multiplicative modifiers and negative amounts all
        // contribute 0.
        return (float) player.m_21205_().m_41638_(EquipmentSlot.MAINHAND)
            .get(Attributes.f_22281_)
            .stream()
            .filter(modifier -> modifier.m_22217_() == AttributeModifier.Operation.ADDITION)
            .mapToDouble(AttributeModifier::m_22218_)
            .filter(amount -> amount > 0.0)
            .sum();
    }

    /**
     * The 1.25 boost needs the Jack helmet, all four Jack armor pieces, and a held item that adds
     * positive attack damage.
     */
    private static boolean isJackWeaponMeleeBoostActive(Player player, ItemStack head) {
        if (!head.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get())) {
            return false;
        }
        if (!isWearingJackArmor(player)) {
            return false;
        }
        ItemStack weapon = player.m_21205_();
        if (weapon.m_41619_()) {
            return false;
        }
        return getMainHandAttackDamage(player) > 0.0F;
    }

    private static boolean isCriticalAttack(Player player, Entity target) {
        // Mirrors the usual critical-hit conditions: a charge above 0.9, falling, off the ground,
        // not climbing, in water, blinded or riding, a living target, and not sprinting.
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

    private static boolean isWearingJackArmor(Player player) {
        // Each armor slot must hold an UltramanJackItem; the first mismatch returns false.
        for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET }) {
            if (!(player.m_6844_(slot).m_41720_() instanceof UltramanJackItem)) {
                return false;
            }
        }
        return true;
    }

    private enum DamageSourceMode {
        VANILLA,
        GENERIC,
        FELL_OUT_OF_WORLD
    }
}
