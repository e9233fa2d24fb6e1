/*
 * Tests the flight, fire and guard keys through the player variables they set. transform() gets
 * the player past the light tunnel, vars() reads the player's capability, and shots() counts SMALL
 * entities. Keys are held with press() and released with m_7249_(false) between ticks, so each
 * state is checked both while held and after release.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModKeyMappings;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.THIPModVariables.PlayerVariables;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import org.junit.jupiter.api.Test;

/** Flight, fire and guard keys. */
class MovementKeysTest extends GameTest {
    private static PlayerVariables vars(Entity e) {
        // orElse(null) yields null when the capability is absent, so a missing capability fails at
        // the field read.
        return e.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    private long shots() {
        return host.entities().stream().filter(e -> e.m_6095_() == THIPModEntities.SMALL.get()).count();
    }

    /** Transformed into Ultraman, past the light tunnel that freezes flight and guard. */
    private void transform() {
        run("hold beta_capsule", "use", "tick 140");
        endLightTunnel(); // over by now in the game; the client holds the player's input while it runs
    }

    @Test
    void doubleTapInTheAirFliesUntilReleased() {
        transform();
        // The first tap comes from the key command and the second from press(), making a double
        // tap while still on the ground.
        run("key flight");
        THIPModKeyMappings.FLIGHT.press();
        run("tick 2");
        assertFalse(vars(host.player).flight, "no flight from the ground");
        THIPModKeyMappings.FLIGHT.m_7249_(false);

        // The look is set before the jump. The z check below then shows that flight follows it.
        host.player.m_146926_(-20);
        // The jump comes first, then the double tap in the air: the key command plus press().
        run("tick 1", "key key.jump", "key flight");
        assertFalse(host.player.m_20096_(), "the jump leaves the ground");
        THIPModKeyMappings.FLIGHT.press();
        run("tick 10");
        assertTrue(vars(host.player).flight);
        assertEquals(Pose.FALL_FLYING, host.player.getPose());
        assertTrue(host.player.m_20189_() > 3, "flies along the look");
        assertFalse(host.player.m_20096_());
        THIPModKeyMappings.FLIGHT.m_7249_(false);
        // Releasing the key must end flight and restore the standing pose within a single tick.
        run("tick 1");
        assertFalse(vars(host.player).flight);
        assertEquals(Pose.STANDING, host.player.getPose());
    }

    @Test
    void fireKeyShootsOnlyWithAGun() {
        run("hold super_gun");
        THIPModKeyMappings.FIRE.press();
        // Nine held ticks give 3 shots at one per 3 ticks, and m_41773_ rises by 3, one per shot.
        run("tick 9");
        assertTrue(vars(host.player).fire);
        assertEquals(3, shots(), "one shot every 3 ticks");
        assertEquals(3, host.player.m_21205_().m_41773_(), "each shot spends a round");
        THIPModKeyMappings.FIRE.m_7249_(false);
        // After release the count must stay at 3 through 6 more ticks, which spans two shot
        // intervals.
        run("tick 6");
        assertFalse(vars(host.player).fire);
        assertEquals(3, shots());

        // The same key is pressed with the capsule held, to show the fire state depends on the
        // item and not on the key alone.
        run("hold beta_capsule");
        THIPModKeyMappings.FIRE.press();
        run("tick 1");
        assertFalse(vars(host.player).fire, "without a gun the fire state stays off");
        THIPModKeyMappings.FIRE.m_7249_(false);
    }

    @Test
    void guardHeldOnlyWhileTransformedAndItsPointsComeBack() {
        // Before transforming, the guard key changes nothing.
        run("key guard");
        assertFalse(vars(host.player).guard, "no guard before transforming");
        transform();
        THIPModKeyMappings.GUARD.press();
        run("tick 2");
        assertTrue(vars(host.player).guard);
        assertTrue(host.player.m_21023_(MobEffects.f_19597_), "guarding slows");
        // The hit taken while guarding must leave guard_value at 4. After release and 200 ticks,
        // one point is back, giving 5.
        run("hurt 10");
        assertEquals(4, vars(host.player).guard_value);
        THIPModKeyMappings.GUARD.m_7249_(false);
        run("tick 1");
        assertFalse(vars(host.player).guard);
        run("tick 200");
        assertEquals(5, vars(host.player).guard_value, "a guard point comes back every 200 ticks");
    }
}
