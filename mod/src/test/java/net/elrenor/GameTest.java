package net.elrenor;

import host.ConsoleHost;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Each test gets a new world from the console host (the mod itself is loaded once per JVM, as the game loads it
 * once) and acts through the host's console actions, as a player would.
 */
public abstract class GameTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected final ConsoleHost host = new ConsoleHost(new PrintStream(printed, true, StandardCharsets.UTF_8));

    /** Runs console lines and returns what they printed. */
    protected String run(String... lines) {
        int from = printed.size();
        for (String line : lines) host.run(line);
        return printed.toString(StandardCharsets.UTF_8).substring(from);
    }
}
