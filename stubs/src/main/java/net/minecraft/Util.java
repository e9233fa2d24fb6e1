// Stand-in for net.minecraft.Util (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.LongSupplier;

public class Util {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Worker");
        t.setDaemon(true);
        return t;
    });
    private static LongSupplier clock = () -> System.nanoTime() / 1_000_000L;

    /** Milliseconds from a monotonic clock: the system's, unless the host sets its own. */
    public static long m_137550_() { return clock.getAsLong(); }

    /** Host side: the clock that m_137550_ reads. */
    public static void setClock(LongSupplier millis) { clock = millis; }

    /** The executor for work off the main thread. */
    public static ExecutorService m_183991_() { return BACKGROUND; }

    /** Host side: waits until no work runs off the main thread, or the milliseconds have passed in real time. */
    public static void awaitBackground(long millis) throws InterruptedException {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (((ThreadPoolExecutor) BACKGROUND).getActiveCount() > 0 && System.nanoTime() < end) Thread.sleep(1);
    }
}
