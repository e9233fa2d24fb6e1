package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.regex.Pattern;
import net.elrenor.client.audio.NetworkAudioStream;
import net.elrenor.client.audio.NetworkMusicResolver;
import net.elrenor.init.THIPModAttributes;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Music streamed from the local replacement of the music services (src/test/resources/music: a 10 s tone). */
class NetworkMusicTest extends GameTest {
    private static final Pattern READ = Pattern.compile("NetworkEntityMusicSound.*: stream PCM_SIGNED 8000.0 Hz, 16 bit, mono.*, (\\d+) bytes read");

    @BeforeEach
    void start() throws Exception {
        serveMusic();
    }

    /** At sunset with the colour timer low, Jack's music streams: each tick reads a twentieth of a second, until the tone ends. */
    @Test
    void jackMusicStreamsAtSunset() throws InterruptedException {
        host.level.m_8615_(12000);
        run("hold return_of_light", "use", "tick 100");
        host.player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(59);
        long read = -1;
        for (int i = 0; i < 100 && read < 0; i++) {
            Thread.sleep(50); // the link resolves off the client thread, in a game tick's real time
            read = bytesRead(READ, run("tick", "state"));
        }
        assertTrue(read > 0);
        assertEquals(read + 20 * 800, bytesRead(READ, run("tick 20", "state")));
        assertFalse(run("tick 250", "state").contains("NetworkEntityMusicSound"));
    }

    /** Star Bem Gyeron's music starts on the client once the server brings the boss below half health. */
    @Test
    void gyeronMusicAtHalfHealth() throws InterruptedException {
        run("/summon thip:star_bem_gyeron ~ ~ ~10", "tick 2");
        ((LivingEntity) host.entities().get(1)).m_21153_(3000);
        String state = "";
        for (int i = 0; i < 20 && !state.contains("NetworkEntityMusicSound"); i++) {
            Thread.sleep(50);
            state = run("tick", "state");
        }
        assertTrue(state.contains("NetworkEntityMusicSound"));
    }

    /** A QQ song link takes the track detail and vkey requests, then streams from the media host they name. */
    @Test
    void qqSongResolvesThroughBothRequests() throws Exception {
        String url = NetworkMusicResolver.resolve("https://y.qq.com/n/ryqq_v2/songDetail/004KUfc64T4t8l");
        assertEquals(System.getProperty("thip.music.host") + "/M800004KUfc64T4t8l.mp3", url);
        try (NetworkAudioStream stream = new NetworkAudioStream(URI.create(url).toURL())) {
            assertEquals(8000, stream.m_6206_().getSampleRate());
        }
    }
}
