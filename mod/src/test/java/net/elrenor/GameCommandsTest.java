/*
 * Runs vanilla commands through the console and checks their effect on the mod's parts: an effect
 * that stops time, teleporting into the mod's dimension, and reloading a gun from the off hand.
 * timeStatus reads the world variables of whichever level the player is in.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.entity.ultraman_ace.LightEggTrap;
import net.elrenor.network.THIPModVariables;
import org.junit.jupiter.api.Test;

/** The game's commands that reach the mod's parts, and the game's own items it names. */
class GameCommandsTest extends GameTest {
    private double timeStatus() {
        return THIPModVariables.WorldVariables.get(host.player.m_9236_()).time_status;
    }

    @Test
    void axelEffectStopsTimeUntilItEnds() {
        // Ten seconds of the effect is 200 ticks; time stops as soon as it is given and runs again
        // once the effect wears off.
        run("/effect give @s thip:axel 10");
        assertEquals(1, timeStatus());
        run("tick 200");
        assertTrue(host.player.m_21220_().isEmpty());
        assertEquals(0, timeStatus(), "its end lets time run again");
    }

    @Test
    void extradimensionSetsTrapsAndTheClientFollows() {
        run("/tp @s 30 0 40");
        assertEquals(40, host.player.m_20189_(), 1e-9);
        // One tick after the teleport, the client's level has followed the player into the new
        // dimension.
        run("/execute in thip:extradimension run tp @s 0 0 0", "tick 1");
        assertEquals("thip:extradimension", host.player.m_9236_().m_46472_().m_135782_().toString());
        assertEquals(host.player.m_9236_().m_46472_(), host.client.f_91073_.m_46472_());
        assertTrue(host.client.f_91073_.entities().contains(host.localPlayer));
        // Waits up to 1000 ticks for the first trap, stopping as soon as one exists; the overworld
        // level must still hold none.
        for (int i = 0; i < 1000 && host.entities().stream().noneMatch(LightEggTrap.class::isInstance); i++) host.tick(1);
        assertTrue(host.entities().stream().anyMatch(LightEggTrap.class::isInstance), "a trap near the player");
        assertTrue(host.level.entities().stream().noneMatch(LightEggTrap.class::isInstance), "none in the overworld");
    }

    @Test
    void arrowInTheOffHandReloadsAGun() {
        // Holding fire for 1500 leaves the gun's damage value at 10, one per shot; a use with an
        // arrow in the off hand resets it to 0 and consumes the arrow.
        run("hold super_gun", "key fire 1500");
        assertEquals(10, host.player.m_21205_().m_41773_(), "ten shots spent");
        run("equip offhand minecraft:arrow", "use");
        assertEquals(0, host.player.m_21205_().m_41773_());
        assertTrue(host.player.m_21206_().m_41619_(), "the arrow is used up");
    }
}
