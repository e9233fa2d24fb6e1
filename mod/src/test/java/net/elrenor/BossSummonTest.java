/*
 * Game tests for items that tell a story in chat and then summon a monster, run through GameTest's
 * host and its text commands. Each test uses an item, advances ticks, then reads back chat lines
 * and entities. With the storyText gamerule off, the lines are skipped and the monster comes
 * sooner. A last test checks that state lists a boss bar only while its boss is present.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.elrenor.entity.return_of_ultraman.Ghostron;
import net.elrenor.entity.return_of_ultraman.Takkong;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.init.THIPModItems;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class BossSummonTest extends GameTest {
    /**
     * Every Zetton among the host's entities, in the host's order.
     */
    private List<Zetton> zettons() {
        return host.entities().stream().filter(Zetton.class::isInstance).map(Zetton.class::cast).toList();
    }

    @Test
    void storyLinesThenMonsters() {
        run("hold farewell_ultraman", "use");
        assertTrue(host.player.m_21205_().m_41619_(), "the item is used up");
        assertTrue(host.player.m_36335_().m_41519_(THIPModItems.FAREWELL_ULTRAMAN.get()));
        // After 100 ticks both lines have been said, each prefixed by its speaker key, but no
        // Zetton exists yet. It appears within the next 30 ticks, so between tick 100 and tick
        // 130.
        run("tick 100");
        assertEquals(List.of("<message.toshio_muramatsu> message.farewell_ultraman_1", "<message.shin_hayata> message.farewell_ultraman_2"),
                host.server.getChatLines());
        assertTrue(zettons().isEmpty(), "the monster comes after the story");
        run("tick 30");
        assertEquals(1, zettons().size());
        assertEquals(1, zettons().get(0).m_20088_().m_135370_(Zetton.SPECIAL_INDIVIDUAL), "the story's Zetton is the special one");
    }

    @Test
    void monsterComesAfterTheLastLineAndItsEllipses() {
        // 790 ticks cover the story up to line _23. The Ghostron then arrives within 60 more
        // ticks, so between tick 790 and tick 850.
        run("hold monster_time_bomb", "use", "tick 790");
        List<String> said = host.server.getChatLines();
        assertEquals("<message.narration> message.monster_time_bomb_23", said.get(said.size() - 1));
        assertTrue(host.entities().stream().noneMatch(Ghostron.class::isInstance), "the story is told before its monster comes");
        run("tick 60");
        assertEquals(1, host.entities().stream().filter(Ghostron.class::isInstance).count());
    }

    @Test
    void monsterStandsOnTheGroundTheRayHits() {
        run("/gamerule storyText false");
        // With the story off, the monster is expected within 31 ticks, the same timing
        // storyTextOffSkipsStory checks.
        host.player.m_146926_(60); // looking down at the ground in front
        run("hold takkong_s_big_counterattack", "use", "tick 31");
        Takkong takkong = (Takkong) host.entities().stream().filter(Takkong.class::isInstance).findFirst().orElseThrow();
        assertEquals(0.0, takkong.m_20186_(), "on top of the stone, not inside it");
    }

    @Test
    void refusedWithoutRoom() {
        // A block placed two along x and three up from the player takes the room the summon needs.
        host.level.m_7731_(host.player.m_20183_().m_7918_(2, 3, 0), Blocks.f_50069_.m_49966_(), 3);
        run("hold farewell_ultraman", "use", "tick 200");
        assertFalse(host.player.m_21205_().m_41619_(), "nothing is used");
        assertFalse(host.player.m_36335_().m_41519_(THIPModItems.FAREWELL_ULTRAMAN.get()));
        // Even after 200 ticks, the refusal is the only line said.
        assertEquals(List.of("message.not_enough_space"), host.server.getChatLines());
        assertTrue(zettons().isEmpty());
    }

    @Test
    void storyTextOffSkipsStory() {
        run("/gamerule storyText false");
        // Counted after the gamerule command, so anything that command prints is not taken for
        // story lines.
        int said = host.server.getChatLines().size();
        run("hold farewell_ultraman", "use", "tick 31");
        assertEquals(said, host.server.getChatLines().size(), "no story lines");
        assertEquals(1, zettons().size());
    }

    @Test
    void stateShowsABossBarWhileItsBossIsThere() {
        run("/summon thip:zazahn 3 0 3", "tick 1");
        assertTrue(run("state").contains("entity.thip.zazahn\" 100%]"));
        // Index 1 is taken to be the summoned zazahn, as ClientEffectsTest takes it for its
        // pris_ma.
        host.entities().get(1).m_146870_();
        run("tick 1");
        assertTrue(run("state").contains("boss bars: []"));
    }
}
