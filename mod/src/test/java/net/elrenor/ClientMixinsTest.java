package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** What the mod's client mixins put into the client's frame and ticks, with the mixins applied as the start applies them. */
class ClientMixinsTest extends GameTest {
    private static final Pattern CAMERA = Pattern.compile("camera: (\\S+) (\\S+) (\\S+) facing (\\S+) (\\S+)( \\(detached\\))?");

    /** The client ticks that an entity of the given type has had, as state shows them. */
    private int ticked(String type) {
        Matcher m = Pattern.compile("\\n  " + type + " .* ticked (\\d+)").matcher(run("state"));
        assertTrue(m.find(), type);
        return Integer.parseInt(m.group(1));
    }

    @Test
    void titleScreenShowsTheModsSplash() throws IOException {
        ByteArrayOutputStream start = new ByteArrayOutputStream();
        new ConsoleHost(new PrintStream(start, true, StandardCharsets.UTF_8));
        List<String> splashes;
        try (InputStream in = getClass().getResourceAsStream("/assets/thip/texts/thip_splashes.txt")) {
            splashes = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().map(String::trim).filter(s -> !s.isEmpty()).toList();
        }
        String first = start.toString(StandardCharsets.UTF_8).lines().findFirst().orElseThrow();
        assertTrue(splashes.stream().anyMatch(s -> first.equals("splash: " + s)), first);
    }

    /** The henshin's light tunnel looks straight down at the hero from high above, then the camera comes back to the eyes. */
    @Test
    void lightTunnelMovesTheCamera() {
        Matcher camera = CAMERA.matcher(run("hold beta_capsule", "use", "tick 30", "state"));
        assertTrue(camera.find());
        assertTrue(Double.parseDouble(camera.group(2)) > 6, camera.group());
        assertEquals("90.0", camera.group(5));
        assertTrue(camera.group(6) != null, "seen from outside");
        endLightTunnel();
        camera = CAMERA.matcher(run("tick 1", "state"));
        assertTrue(camera.find());
        assertEquals("1.5", camera.group(2), "at the eyes again");
        assertTrue(camera.group(6) == null, "first person again");
    }

    /** While the tunnel runs, the client's frame draws the hero alone. */
    @Test
    void lightTunnelHidesTheMonsters() {
        run("/summon thip:bemular 80 0 0", "hold beta_capsule", "use", "tick 30");
        String state = run("state");
        assertTrue(state.matches("(?s).*minecraft:player .* drawn by PlayerRenderer.*"), state);
        assertTrue(state.matches("(?s).*thip:bemular .* ticked \\d+\\n.*"), state);
        endLightTunnel();
        assertTrue(run("tick 1", "state").matches("(?s).*thip:bemular .* drawn by BemularRenderer.*"));
    }

    /** The time stop slows the client's ticks tenfold; its user, in leggings the effect marks, keeps the game's pace. */
    @Test
    void timeStopSlowsTheMonstersButNotItsUser() {
        run("hold beta_capsule", "use", "tick 140");
        endLightTunnel();
        run("/summon thip:bemular 80 0 0", "tick 20");
        int monster = ticked("thip:bemular"), user = ticked("minecraft:player");
        assertEquals(20, monster, "the game's pace");
        run("/effect give @s thip:axel 30", "tick 100");
        assertEquals(10, ticked("thip:bemular") - monster, 1, "a tenth of the game's pace");
        assertTrue(ticked("minecraft:player") - user >= 100);
    }

    /** The time stop's first frame gives its user the game's pace too, not a burst of the ticks since the world began. */
    @Test
    void timeStopStartsAtTheUsersPace() {
        run("hold beta_capsule", "use", "tick 140");
        endLightTunnel();
        int user = ticked("minecraft:player");
        run("/effect give @s thip:axel 30", "tick 1");
        assertEquals(1, ticked("minecraft:player") - user, 1, "one frame: one tick, not a burst");
    }
}
