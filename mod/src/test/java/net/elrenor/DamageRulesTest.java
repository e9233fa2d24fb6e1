/*
 * Checks how the mod changes damage to a player in a new console-host world. It covers the hero
 * set's reduction, the per-hit damage limit, the guard key's gauge, energy from melee hits, the
 * helmet's melee damage, and death or revival while transformed. Each test drives the host with
 * console lines through run, then reads the player's health, capability variables or equipment.
 * Transforming takes time, so most tests tick well past the use before they hurt the player.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.common.PlayerMeleeDamageHooks;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.BetaCapsuleItem;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.elrenor.network.THIPModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class DamageRulesTest extends GameTest {
    /**
     * orElse(null) means that if the capability is absent, the later field reads throw a
     * NullPointerException rather than failing an assertion.
     */
    private THIPModVariables.PlayerVariables vars() {
        return host.player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    private float health() {
        return host.player.m_21223_();
    }

    @Test
    void helmetScalesHitsAndTunnelBlocksThem() {
        // Twenty ticks after the use, a 10-point hit still leaves all 20 health.
        run("hold beta_capsule", "use", "tick 20", "hurt 10");
        assertEquals(20, health());
        // By tick 140 the set is on, and the same 10-point hit costs only 4, leaving 16.
        run("tick 120", "hurt 10");
        assertEquals(16, health(), 1e-5);
    }

    @Test
    void damageLimitCapsHitsThatSkipReduction() {
        // A level-3 capsule gives a helmet with a damageLimit of 180, as
        // capsuleLevelPicksTierAndCoolsOtherDevices checks.
        host.player.m_21008_(InteractionHand.MAIN_HAND, BetaCapsuleItem.createForLevel(3));
        run("use", "tick 140");
        // Raising max health and health to 1000 lets a 1000-point hit land without killing, so the
        // loss shows the cap: 1000 − 820 = 180.
        host.player.m_21051_(Attributes.f_22276_).m_22100_(1000);
        host.player.m_21153_(1000);
        run("hurt 1000");
        assertEquals(820, health(), 1e-3);
        // Eleven ticks put the next hit past the 10-tick window in which the game ignores a hit no
        // stronger than the last one.
        run("tick 11");
        // The source is built from the level's damage-type registry, and the test name has it
        // skipping reduction; it is still capped, so 500 takes only 180 and leaves 640.
        host.player.m_6469_(new DamageSource(host.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_)), 500);
        assertEquals(640, health(), 1e-3);
    }

    @Test
    void guardTakesATenthUntilItBreaks() {
        run("hold beta_capsule", "use", "tick 140");
        // The key mapping is looked up by name and shared across the game, so the press must be
        // undone in finally or the key stays held for later tests.
        KeyMapping guard = KeyMapping.byName("key.thip.guard");
        guard.press(); // held through the hits
        try {
            // With guard held, a 10-point hit costs 0.4, a tenth of the 4 the set lets through,
            // and the gauge then reads 4.
            run("hurt 10");
            assertEquals(19.6, health(), 1e-5);
            assertEquals(4, vars().guard_value);
            // Four more hits, 11 ticks apart, take the gauge from 4 to 0 one per hit, while guard
            // stays on.
            for (int i = 0; i < 4; i++) run("tick 11", "hurt 10");
            assertEquals(0, vars().guard_value);
            assertTrue(vars().guard);
            // A hit on an empty gauge breaks guard: guard turns off, health drops to 10 and an
            // effect is put on the player.
            run("tick 11", "hurt 10");
            assertEquals(10, health(), 1e-5);
            assertFalse(vars().guard);
            assertTrue(host.player.m_21023_(MobEffects.f_19613_));
        } finally {
            guard.m_7249_(false);
        }
    }

    @Test
    void baseMeleeHitsGiveEnergyUpToFifty() {
        // A melee hit before transforming gives no energy.
        run("/summon thip:bemular", "attack 1");
        assertEquals(0, vars().energy);
        // Once transformed, one hit gives at least 1 energy, and fifty more leave exactly 50, the
        // cap.
        run("hold beta_capsule", "use", "tick 140", "attack 1");
        assertTrue(vars().energy >= 1);
        for (int i = 0; i < 50; i++) run("attack 1");
        assertEquals(50, vars().energy);
    }

    @Test
    void meleeDamageFollowsHelmet() {
        run("/summon thip:bemular", "equip head ultraseven_helmet");
        var target = host.entities().get(1);
        float[] seen = new float[6];
        // Six calls in a row against the same target, with base 10. The values 10, 14 and 18 at
        // calls 0, 2 and 4, and 10 again at call 5, fit a rise of 2 per call that resets after
        // five calls.
        for (int i = 0; i < 6; i++) seen[i] = PlayerMeleeDamageHooks.modifyBaseAttackDamage(host.player, target, 10);
        assertEquals(10, seen[0], 1e-4);
        assertEquals(14, seen[2], 1e-4);
        assertEquals(18, seen[4], 1e-4);
        assertEquals(10, seen[5], 1e-4);
        run("equip feet ultraseven_boots");
        // With the boots worn and a Punch value of 400 written to the helmet's tag, the next call
        // returns 400 in place of the base; the call after returns 12.
        host.player.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128347_("Punch", 400);
        assertEquals(400, PlayerMeleeDamageHooks.modifyBaseAttackDamage(host.player, target, 10));
        assertEquals(12, PlayerMeleeDamageHooks.modifyBaseAttackDamage(host.player, target, 10), 1e-4);
    }

    @Test
    void transformedHeroDiesAndArmourReverts() {
        // A Return of Light in the inventory does not save a player hit while transformed: the
        // fatal hit still kills, and the saved helmet comes back with the chest left empty.
        host.player.m_150109_().m_36054_(ReturnofLightItem.createForLevel(1));
        run("equip head mat_uniform_helmet", "hold beta_capsule", "use", "tick 140", "hurt 1000");
        assertTrue(host.player.m_21224_());
        assertEquals(THIPModItems.MAT_UNIFORM_HELMET.get(), host.player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertTrue(host.player.m_6844_(EquipmentSlot.CHEST).m_41619_());
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void returnOfLightRevivesAndTransforms(boolean inOneClickSlot) {
        // The test runs once with the device in the one-click menu's first slot and once in the
        // inventory; the fatal hit is caught from either place.
        if (inOneClickSlot) vars().one_click_henshin_gui_item.setStackInSlot(0, ReturnofLightItem.createForLevel(1));
        else host.player.m_150109_().m_36054_(ReturnofLightItem.createForLevel(1));
        run("hurt 1000");
        // The fatal hit is survived at full health, and six ticks later the Jack set is worn with
        // invisible on.
        assertEquals(20, health());
        run("tick 6");
        assertEquals(THIPModItems.ULTRAMAN_JACK_HELMET.get(), host.player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertTrue(vars().invisible);
    }
}
