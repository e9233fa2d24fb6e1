package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.elrenor.client.audio.NetworkEntityMusicSound;
import net.elrenor.client.renderer.entity_renderer.BlackKingRenderer;
import net.elrenor.entity.return_of_ultraman.BlackKing;
import net.elrenor.init.THIPModAttributes;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

class EntityTrackingTest extends GameTest {
    /** The client's level keeps its own copy of each entity, which follows the server's, finds the mod's packets and is what the frame draws. */
    @Test
    void clientKeepsItsOwnCopies() throws Exception {
        serveMusic();
        run("hold return_of_light", "use", "tick 120");
        endLightTunnel(); // over by now in the game; the client draws no monster while it runs
        run("/summon thip:black_king ~ ~ ~3");
        BlackKing king = (BlackKing) host.entities().get(1);
        // The story's second Black King: it starts its music for those tracking it once it targets Jack low on energy.
        host.player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(50);
        king.m_20088_().m_135381_(BlackKing.SPECIAL_INDIVIDUAL, 1);
        king.getPersistentData().m_128379_("story2", true);
        run("tick 5");
        Entity copy = host.client.f_91073_.m_6815_(king.m_19879_());
        assertInstanceOf(BlackKing.class, copy);
        assertNotSame(king, copy);
        assertEquals(king.m_20148_(), copy.m_20148_());
        assertEquals(king.m_20182_(), copy.m_20182_());
        assertEquals(1, copy.m_20088_().m_135370_(BlackKing.SPECIAL_INDIVIDUAL));
        for (int i = 0; i < 200 && king.m_5448_() == null; i++) run("tick 1");
        // The link resolves off the client thread, which a game tick's real time (50 ms) lets it do.
        for (int i = 0; i < 20 && host.client.m_91106_().playing().isEmpty(); i++) {
            Thread.sleep(50);
            run("tick 1");
        }
        assertInstanceOf(NetworkEntityMusicSound.class, host.client.m_91106_().playing().get(0));
        assertInstanceOf(BlackKingRenderer.class, host.client.m_91290_().drawnBy(copy).get(0));
        assertEquals(List.of(), host.client.m_91290_().drawnBy(king));

        king.m_146870_();
        run("tick 1");
        assertNull(host.client.f_91073_.m_6815_(king.m_19879_()));
        assertTrue(host.client.m_91106_().playing().isEmpty(), "the music stops with the client's copy");

        ServerPlayer other = new ServerPlayer(host.server, host.level, "Alex");
        host.server.m_6846_().addPlayer(other);
        assertInstanceOf(RemotePlayer.class, host.client.f_91073_.m_6815_(other.m_19879_()));
    }
}
