/*
 * Checks what hero armour does once worn and how each form ends. It covers effects by capsule
 * level, energy running down, pieces that do not belong, the MAT uniform set, rider forms losing
 * their belt or armour, and Jack's energy regain. Tests transform through the console host, then
 * read effects, equipment, the energy attribute and the capability flags. When a form ends, the
 * armour saved at transformation is expected back and the transformation flags are expected off.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.BetaCapsuleItem;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.elrenor.network.THIPModVariables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class HeroArmorTest extends GameTest {
    private THIPModVariables.PlayerVariables vars() {
        return host.player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    private AttributeInstance energy() {
        return host.player.m_21051_(THIPModAttributes.ENERGY.get());
    }

    private Item worn(EquipmentSlot slot) {
        return host.player.m_6844_(slot).m_41720_();
    }

    @ParameterizedTest
    @CsvSource({"1, 16, 9", "2, 33, 24", "3, 49, 39"})
    void setGrantsEffectsByLevel(int capsuleLevel, int strength, int healthBoost) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, BetaCapsuleItem.createForLevel(capsuleLevel));
        run("use", "tick 21");
        assertEquals(strength, host.player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(healthBoost, host.player.m_21124_(MobEffects.f_19616_).m_19564_());
        assertTrue(host.player.m_21023_(MobEffects.f_19611_));
    }

    @Test
    void energyDrainsOutAndTheFormEnds() {
        run("equip head mat_uniform_helmet", "hold beta_capsule", "use", "tick 200");
        // After 200 ticks, energy has dropped below the starting 180 but stays above 170.
        assertTrue(energy().m_22115_() < 180 && energy().m_22115_() > 170);
        // Another 3600 ticks run the energy out: the MAT helmet is back, the chest is empty, both
        // flags are off and no effect remains.
        run("tick 3600");
        assertEquals(THIPModItems.MAT_UNIFORM_HELMET.get(), worn(EquipmentSlot.HEAD));
        assertTrue(host.player.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertFalse(vars().invisible);
        assertFalse(vars().has_saved_armor);
        assertTrue(host.player.m_21220_().isEmpty());
    }

    @Test
    void strayPieceVanishesAndBrokenSetEndsForm() {
        // A hero piece given while the set is worn is gone from the inventory one tick later.
        run("hold beta_capsule", "use", "tick 140", "give ultraman_helmet", "tick 1");
        assertTrue(host.player.m_150109_().f_35974_.stream().noneMatch(s -> s.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()));
        // Wearing another hero's chestplate breaks the set; the form ends, and since nothing was
        // saved for the head, the head slot is left empty.
        run("equip chest ultraman_jack_chestplate", "tick 1");
        assertFalse(vars().invisible);
        assertTrue(host.player.m_6844_(EquipmentSlot.HEAD).m_41619_());
    }

    @Test
    void fullMatUniformKeepsSpeedUp() {
        // With all four MAT pieces on, the effect is present within one tick.
        run("equip head mat_uniform_helmet", "equip chest mat_uniform_chestplate", "equip legs mat_uniform_leggings",
                "equip feet mat_uniform_boots", "tick 1");
        assertTrue(host.player.m_21023_(MobEffects.f_19596_));
    }

    @Test
    void riderFormEndsWithoutBelt() {
        // The rider form gives the effect checked next; swapping the belt for plain leggings ends
        // the form within one tick and takes that effect away.
        run("equip head mat_uniform_helmet", "equip legs typhoon", "key skill", "tick 5");
        assertTrue(host.player.m_21023_(MobEffects.f_19600_));
        run("equip legs mat_uniform_leggings", "tick 1");
        assertEquals(THIPModItems.MAT_UNIFORM_HELMET.get(), worn(EquipmentSlot.HEAD));
        assertTrue(host.player.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertFalse(vars().invisible_rider);
        assertFalse(host.player.m_21023_(MobEffects.f_19600_));
    }

    @Test
    void riderArmorClearedGivesSavedArmorBackInPlace() {
        // Clearing the head, chest and feet also ends the rider form; the saved helmet goes back
        // on and the belt stays on the legs.
        run("equip head mat_uniform_helmet", "equip legs typhoon", "key skill", "tick 5",
                "equip head minecraft:air", "equip chest minecraft:air", "equip feet minecraft:air", "tick 1");
        assertFalse(vars().invisible_rider);
        assertEquals(THIPModItems.MAT_UNIFORM_HELMET.get(), worn(EquipmentSlot.HEAD));
        assertEquals(THIPModItems.TYPHOON.get(), worn(EquipmentSlot.LEGS));
    }

    @Test
    void jackRegainsEnergyOncePerHelmet() {
        host.player.m_21008_(InteractionHand.MAIN_HAND, ReturnofLightItem.createForLevel(2));
        // By tick 130 the level-2 Jack set is on; the capability's energy and the attribute are
        // then both set to 30.
        run("use", "tick 130");
        vars().energy = 30;
        energy().m_22100_(30);
        run("tick 1");
        // One tick later the attribute is 49.95, which is 30 plus 20 regained minus the 0.05
        // per-tick drain shown by the second check. The capability's energy has gone from 30 to 5.
        assertEquals(49.95, energy().m_22115_(), 1e-9);
        assertEquals(5, vars().energy);
        // Set back to 30 under the same helmet, the attribute regains nothing and only the 0.05
        // drain applies, leaving 29.95.
        vars().energy = 30;
        energy().m_22100_(30);
        run("tick 1");
        assertEquals(29.95, energy().m_22115_(), 1e-9);
    }
}
