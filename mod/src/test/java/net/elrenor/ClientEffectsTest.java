/*
 * Client-side game tests that hold, use or summon things. They read the client's item colours,
 * plus the state text for particles and player animations.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.entity.return_of_ultraman.PrisMa;
import net.minecraft.client.color.item.ItemColors;
import org.junit.jupiter.api.Test;

/** What the client makes of the game: item tints, particles the server sends, player animations. */
class ClientEffectsTest extends GameTest {
    @Test
    void spawnEggsAreTintedByTheClientsItemColours() {
        // Layer 0 and layer 1 of the same egg give different tints. For the second egg only layer
        // 1 is checked.
        ItemColors colors = host.client.itemColors();
        run("hold ragon_spawn_egg");
        assertEquals(0x979F70, colors.getColor(host.player.m_21205_(), 0));
        assertEquals(0x4A6A40, colors.getColor(host.player.m_21205_(), 1));
        run("hold s_m_bemular_spawn_egg");
        assertEquals(0x867355, colors.getColor(host.player.m_21205_(), 1));
    }

    @Test
    void particlesSentByTheServerLiveOnTheClientUntilTheyExpire() {
        run("/summon thip:pris_ma 5 0 0");
        PrisMa prisMa = (PrisMa) host.entities().get(1);
        // With Pris set, one tick yields 20 colorful_spark particles on the client. Once it is
        // cleared, 15 ticks are enough for all of them to expire.
        prisMa.getPersistentData().m_128379_("Pris", true);
        assertTrue(run("tick 1", "state").contains("particles: {thip:colorful_spark=20}"));
        prisMa.getPersistentData().m_128379_("Pris", false);
        assertTrue(run("tick 15", "state").contains("particles: {}"));
    }

    @Test
    void henshinPlaysItsAnimations() {
        // The henshin animation is at its first tick right after use. 15 ticks later the rise
        // animation has played its single tick and ended.
        assertTrue(run("hold beta_capsule", "use", "state").contains("animations: {thip:player_animation=henshin_ultraman tick 0/1 playing}"));
        assertTrue(run("tick 15", "state").contains("animations: {thip:player_animation=ultraman_rise tick 1/1 ended}"));
    }
}
