/*
 * Plays a mod disc in a vanilla jukebox against the local music server and checks the console's
 * state dump. The stream reads bytes while the disc is in and stops once it is ejected. Used on
 * another block, the disc runs its own use instead.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The disc in a jukebox streams its song (src/test/resources/music: a 10 s tone) until it comes out again. */
class JukeboxTest extends GameTest {
    /**
     * Group 1 captures the byte count that bytesRead parses from a NetworkRecordSound line.
     */
    private static final Pattern READ = Pattern.compile("NetworkRecordSound.*, (\\d+) bytes read");
    /**
     * The state line for the jukebox at 2 0 0 when it holds no record.
     */
    private static final String EMPTY = "  2 0 0 minecraft:jukebox{has_record=false} holds []";

    @Test
    void discStreamsInTheJukeboxUntilItDrops() throws Exception {
        serveMusic();
        String state = run("/setblock 2 0 0 minecraft:jukebox", "hold rhythm_from_the_ocean", "use 2 0 0", "tick 40", "state");
        assertTrue(bytesRead(READ, state) > 0, state);
        assertTrue(state.contains("  2 0 0 minecraft:jukebox{has_record=true} holds [1 thip:rhythm_from_the_ocean]"), state);
        assertTrue(host.player.m_21205_().m_41619_(), "the disc left the hand");

        // Using the jukebox again ejects the disc as an item entity and stops the sound.
        state = run("use 2 0 0", "tick 2", "state");
        assertFalse(state.contains("NetworkRecordSound"), state);
        assertTrue(state.contains(EMPTY), state);
        assertTrue(state.contains("holding 1 thip:rhythm_from_the_ocean"), "an item entity holds the disc: " + state);

        // Used on the block under the jukebox, the disc equips a helmet, and the jukebox stays
        // empty.
        run("hold rhythm_from_the_ocean", "use 2 -1 0");
        assertEquals("thip:ultraman_kiyotaka_helmet", String.valueOf(ForgeRegistries.ITEMS.getKey(host.player.m_6844_(EquipmentSlot.HEAD).m_41720_())), "on stone the disc's own use runs");
        assertTrue(run("state").contains(EMPTY), "the jukebox stays empty");
    }
}
