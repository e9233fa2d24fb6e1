/*
 * Tests the skill keys after the beta capsule transforms the player. The switch key held with a
 * skill key changes the selected skill in the player-variables capability. The skill key then
 * spawns entities and writes a cooldown such as cd1 or cd4 into the feet item's tag. Energy in the
 * capability decides whether the spacium beam and the barrier fire at all. The helpers read the
 * capability, the feet tag and the live entities of one exact type from the host.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.elrenor.entity.Barrier;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModKeyMappings;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.THIPModVariables.PlayerVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.Test;

/** Skill keys while transformed into Ultraman (beta capsule, helmet level 0). */
class SkillKeysTest extends GameTest {
    private PlayerVariables vars() {
        return host.player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    private CompoundTag feet() {
        return host.player.m_6844_(EquipmentSlot.FEET).m_41784_();
    }

    private List<Entity> all(EntityType<?> type) {
        // Matches the entity type by identity, so each call counts only entities of that exact
        // registered type.
        return host.entities().stream().filter(e -> e.m_6095_() == type).toList();
    }

    /** The switch key held with the given key, as Shift+key is. */
    private void switchWith(String key) {
        run("key switch_skill+" + key);
    }

    private void transform() {
        run("hold beta_capsule", "use", "tick 40");
        // The invisible flag is set once the transformation finishes, which takes at most 40 ticks
        // here.
        assertTrue(vars().invisible);
    }

    @Test
    void skillFiresThenWaitsForItsCooldown() {
        transform();
        switchWith("skill");
        assertEquals(1, vars().skill);
        assertFalse(vars().switch_skill, "releasing the switch key ends switching");
        assertTrue(all(THIPModEntities.SMALL.get()).isEmpty(), "switching fires nothing");

        // Ten ticks give the shots time to spawn; one press yields three SMALL entities.
        run("key skill", "tick 10");
        List<Entity> shots = all(THIPModEntities.SMALL.get());
        assertEquals(3, shots.size());
        assertTrue(feet().m_128459_("cd1") > 0);
        run("key skill", "tick 10");
        // The list is compared whole: no shot was added or removed in these 10 ticks.
        assertEquals(shots, all(THIPModEntities.SMALL.get()), "a press during the cooldown fires nothing");
        // The cooldown ends at most 60 ticks after the first press (10 + 10 + 40).
        run("tick 40");
        assertEquals(0, feet().m_128459_("cd1"));
        run("key skill", "tick 10");
        // Only entities absent from the first volley are counted, because earlier shots may still
        // exist.
        assertEquals(3, all(THIPModEntities.SMALL.get()).stream().filter(e -> !shots.contains(e)).count());
    }

    @Test
    void switchCyclesByLevelAndSpaciumBeamNeedsEnergy() {
        transform();
        switchWith("skill");
        switchWith("skill");
        assertEquals(4, vars().skill, "at level 0 the cycle skips from slash beam to spacium beam");
        // The chat line holds the skill's translation key, which shows the switch was announced.
        assertTrue(host.server.getChatLines().stream().anyMatch(l -> l.contains("skill.spacium_beam")));

        run("key skill", "tick 70");
        assertTrue(all(THIPModEntities.LARGE.get()).isEmpty(), "spacium beam needs more than 10 energy");
        // A refused beam also sets no cooldown.
        assertEquals(0, feet().m_128459_("cd4"));
        // Energy is set straight on the capability; the beam costs 10, so 30 leaves 20.
        vars().energy = 30;
        host.player.m_146926_(-5); // aimed a little up, so the segments (which sink on their first tick) stay above the ground
        run("key skill", "tick 70");
        assertEquals(25, all(THIPModEntities.LARGE.get()).size());
        assertEquals(20, vars().energy);
        assertTrue(feet().m_128459_("cd4") > 0);

        // From skill 4 the next switch wraps back to 1.
        switchWith("skill");
        assertEquals(1, vars().skill);
    }

    @Test
    void specialKeyRaisesBarrierWhileHeld() {
        transform();
        switchWith("special_skill");
        assertEquals(1, vars().special_skill);
        run("key special_skill", "tick 5");
        assertTrue(all(THIPModEntities.BARRIER.get()).isEmpty(), "no barrier without energy");

        vars().energy = 1;
        KeyMapping special = THIPModKeyMappings.SPECIAL_SKILL;
        // The key stays down across the 40 ticks until it is released below, as a held barrier
        // needs.
        special.press();
        run("tick 40");
        List<Entity> barriers = all(THIPModEntities.BARRIER.get());
        assertEquals(1, barriers.size());
        assertEquals(host.player, ((Barrier) barriers.get(0)).m_269323_());
        assertTrue(vars().hold_down_key);
        special.m_7249_(false);
        run("tick 1");
        // One tick after the release, the hold flag in the feet tag and the one in the capability
        // are both cleared.
        assertFalse(feet().m_128471_("hold"));
        assertFalse(vars().hold_down_key);
        run("tick 10");
        // The barrier lasts between 10 and 20 ticks after the key is released.
        assertEquals(1, all(THIPModEntities.BARRIER.get()).size(), "the barrier outlasts the key by its time");
        run("tick 10");
        assertTrue(all(THIPModEntities.BARRIER.get()).isEmpty());
    }

    @Test
    void liftedTargetFallsAgainWhenTheLifterLeaves() {
        transform();
        vars().enhanced_skill = 7; // flying mare
        run("/summon thip:detton 1 0 0");
        Entity target = all(THIPModEntities.DETTON.get()).get(0);
        run("key enhanced_skill", "tick 3");
        assertTrue(target.m_20068_(), "lifted without gravity");
        // Relogging removes the lifting player partway through the lift, yet gravity must return
        // within 15 ticks.
        run("relog", "tick 15");
        assertFalse(target.m_20068_(), "gravity comes back though the lift was cut short");
    }
}
