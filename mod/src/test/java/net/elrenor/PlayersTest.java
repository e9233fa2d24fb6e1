/*
 * Checks a second player acting through the 'as' prefix, and logging out and back in. offline()
 * builds the name-based UUID from the "OfflinePlayer:" prefix. That UUID is used both to find the
 * joined player on the server and to match what 'state' prints.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.elrenor.init.THIPModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.Test;

/** A second player, acting through 'as'; logging out and in. */
class PlayersTest extends GameTest {
    private static UUID offline(String name) {
        // nameUUIDFromBytes gives a name-based UUID, so the same name always yields the same id.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void aSecondPlayerJoinsAndActsAsItself() {
        assertTrue(run("join Dan").contains(offline("Dan").toString()));
        // Dan transforms with the capsule, and the 140 ticks match the transform wait in the other
        // tests.
        run("as Dan hold beta_capsule", "as Dan use", "tick 140");
        ServerPlayer dan = host.server.m_6846_().m_11259_(offline("Dan"));
        assertEquals(THIPModItems.ULTRAMAN_HELMET.get(), dan.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertTrue(host.player.m_6844_(EquipmentSlot.HEAD).m_41619_(), "the first player is untouched");
        assertTrue(host.localPlayer.m_21205_().m_41619_(), "the client stays the first player's");
        assertTrue(run("state").contains("Player " + offline("Player")));
    }

    /** The variables, energy and helmet as 'state' shows them. */
    private String kept() {
        // Keeps the capability, thip.energy and head lines and joins them into one string, so two
        // runs compare directly.
        return run("state").lines().filter(l -> l.startsWith("  capability") || l.contains("thip.energy") || l.startsWith("  head")).toList().toString();
    }

    @Test
    void relogKeepsTheVariables() {
        run("hold beta_capsule", "use", "tick 140");
        String before = kept();
        ServerPlayer old = host.player;
        run("relog");
        assertNotSame(old, host.player);
        // Checks that the transform took (invisible:1b), so an empty or untransformed kept()
        // cannot pass the comparison below.
        assertTrue(before.contains("invisible:1b"));
        assertEquals(before, kept());
    }

    @Test
    void theClientKeepsPlayingItsPlayerAfterItRelogs() {
        // Dan joins before the relog, and the key afterwards must open the menu for the client's
        // own player.
        run("join Dan", "relog", "key one_click_henshin_settings");
        assertTrue(run("state").contains("menu: OCHenshinMenu"), "the key's message comes from the client's player, not Dan");
    }
}
