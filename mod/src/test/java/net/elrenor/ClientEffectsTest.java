package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.color.item.ItemColors;
import org.junit.jupiter.api.Test;

/** What the client makes of the game: item tints, particles the server sends, player animations. */
class ClientEffectsTest extends GameTest {
    @Test
    void spawnEggsAreTintedByTheClientsItemColours() {
        ItemColors colors = host.client.itemColors();
        run("hold ragon_spawn_egg");
        assertEquals(0x979F70, colors.getColor(host.player.m_21205_(), 0));
        assertEquals(0x4A6A40, colors.getColor(host.player.m_21205_(), 1));
        run("hold s_m_bemular_spawn_egg");
        assertEquals(0x867355, colors.getColor(host.player.m_21205_(), 1));
    }
}
