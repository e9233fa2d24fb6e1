package net.elrenor;

import com.sun.net.httpserver.HttpServer;
import host.ConsoleHost;
import host.MusicServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.elrenor.client.LightTunnelEffectController;
import org.junit.jupiter.api.AfterEach;

/**
 * Each test gets a new world from the console host (the mod itself is loaded once per JVM, as the game loads it
 * once) and acts through the host's console actions, as a player would.
 */
public abstract class GameTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected final ConsoleHost host = new ConsoleHost(new PrintStream(printed, true, StandardCharsets.UTF_8));
    private final String musicHost = System.getProperty("thip.music.host");
    private HttpServer musicServer;

    /** Starts the local replacement of the music services on a free port (src/test/resources/music: a 10 s tone) and points the mod at it. */
    protected String serveMusic() throws Exception {
        musicServer = MusicServer.start(Path.of(GameTest.class.getResource("/music").toURI()), 0);
        System.setProperty("thip.music.host", "http://127.0.0.1:" + musicServer.getAddress().getPort());
        return System.getProperty("thip.music.host");
    }

    @AfterEach
    void stopMusic() {
        System.setProperty("thip.music.host", musicHost);
        if (musicServer != null) musicServer.stop(0);
    }

    /**
     * The client's light tunnel lasts seconds of real time (the mod times it with System.nanoTime) while the console's
     * ticks run faster than the game's: once a test's ticks outlast it, the test ends it, as that time would in the
     * game; and no tunnel runs on into the next test's world. A tunnel of no length replaces it and ends at once.
     */
    @AfterEach
    protected void endLightTunnel() {
        LightTunnelEffectController.startForTicks(0);
        LightTunnelEffectController.isActive();
    }

    /** The bytes a playing sound's stream has read, from state's sounds (the pattern's group 1), or -1 when none matches. */
    protected static long bytesRead(Pattern read, String state) {
        Matcher m = read.matcher(state);
        return m.find() ? Long.parseLong(m.group(1)) : -1;
    }

    /** Runs console lines and returns what they printed. */
    protected String run(String... lines) {
        int from = printed.size();
        for (String line : lines) host.run(line);
        return printed.toString(StandardCharsets.UTF_8).substring(from);
    }
}
