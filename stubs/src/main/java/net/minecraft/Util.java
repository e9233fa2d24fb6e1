// Stand-in for net.minecraft.Util (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.LongSupplier;

public class Util {
    /** Work handed to the background executor that has not finished yet, counted from the moment it is handed in. */
    private static final AtomicInteger UNFINISHED = new AtomicInteger();
    private static final ExecutorService BACKGROUND = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), r -> {
        Thread t = new Thread(r, "Worker");
        t.setDaemon(true);
        return t;
    }) {
        @Override
        public void execute(Runnable task) {
            UNFINISHED.incrementAndGet();
            super.execute(() -> {
                try {
                    task.run();
                } finally {
                    UNFINISHED.decrementAndGet();
                }
            });
        }
    };
    private static LongSupplier clock = () -> System.nanoTime() / 1_000_000L;

    /** Milliseconds from a monotonic clock: the system's, unless the host sets its own. */
    public static long m_137550_() { return clock.getAsLong(); }

    /** Host side: the clock that m_137550_ reads. */
    public static void setClock(LongSupplier millis) { clock = millis; }

    /** The executor for work off the main thread. */
    public static ExecutorService m_183991_() { return BACKGROUND; }

    /** Host side: waits until the work handed off the main thread has finished, or the milliseconds have passed in real time. */
    public static void awaitBackground(long millis) throws InterruptedException {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (UNFINISHED.get() > 0 && System.nanoTime() < end) Thread.sleep(1);
    }
}
