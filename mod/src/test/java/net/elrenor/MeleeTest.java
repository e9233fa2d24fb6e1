/*
 * Checks what two held items do when the player attacks a summoned detton. With red_bute charged,
 * the hit adds a heavy blow and clears the ContinuousBeating flag. With test_item, the detton is
 * replaced by a PetrifiedStatue that records the trapped entity's type.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.elrenor.entity.PetrifiedStatue;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

/** What follows a hit: the held item's hurtEnemy. */
class MeleeTest extends GameTest {
    @Test
    void redButesChargedBlowFollowsTheHit() {
        // Two uses charge the item before the detton is summoned. "attack 1" then targets the
        // summoned entity at index 1.
        run("hold red_bute", "use", "use", "/summon thip:detton 1 0 1", "attack 1");
        LivingEntity detton = (LivingEntity) host.entities().get(1);
        // The gap must exceed 50, far above the under-1 that a bare hit leaves, so only a charged
        // blow passes.
        assertTrue(detton.m_21233_() - detton.m_21223_() > 50, "the charged blow lands on top of the hit (a bare one takes under 1)");
        assertFalse(host.player.m_21205_().m_41784_().m_128471_("ContinuousBeating"), "the charge is spent");
    }

    @Test
    void testItemPetrifiesWhatItHits() {
        run("hold test_item", "/summon thip:detton", "attack 1");
        List<Entity> all = host.entities();
        // Exactly two entities remain, which shows the detton itself is gone and the statue has
        // taken its index 1.
        assertEquals(2, all.size());
        PetrifiedStatue statue = (PetrifiedStatue) all.get(1);
        assertEquals("thip:detton", statue.getTrappedEntityTypeString());
    }
}
