/*
 * Runs deferred tasks after a number of game ticks. When the dist is not a client, a single-thread
 * scheduled executor waits the matching wall-clock time; on a client, tasks wait in a queue that
 * onClientTick counts down. onClientTick must be called once per tick for client tasks to run, and
 * shutdown stops the executor.
 */
package net.elrenor;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class TaskScheduler {

    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private static final Queue<ClientTask> clientTasks = new ConcurrentLinkedQueue<>();

    public static void scheduleTask(Runnable task, int ticks, boolean onClient, boolean onServer) {
        // One game tick lasts 50 ms
        long delayMs = ticks * 50L;

        if (onServer && !FMLEnvironment.dist.isClient()) {
            scheduler.schedule(() -> {
                try {
                    task.run();
                } catch (Throwable t) {
                    // A failing task only prints its trace and does not stop later scheduled
                    // tasks.
                    t.printStackTrace();
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        }

        if (onClient && FMLEnvironment.dist.isClient()) {
            clientTasks.add(new ClientTask(task, ticks));
        }
    }

    public static void onClientTick() {
        Iterator<ClientTask> it = clientTasks.iterator();
        while (it.hasNext()) {
            ClientTask ct = it.next();
            // A task added with 0 or fewer ticks runs on the first call, and one added with 3
            // ticks runs on the third.
            ct.ticksLeft--;
            if (ct.ticksLeft <= 0) {
                // The task is passed to execute on the Minecraft instance rather than run inline,
                // then removed through the iterator, which the concurrent queue allows while other
                // threads add.
                Minecraft.m_91087_().execute(ct.runnable);
                it.remove();
            }
        }
    }

    public static void shutdown() {
        scheduler.shutdown();
    }

    private static class ClientTask {
        final Runnable runnable;
        int ticksLeft;

        public ClientTask(Runnable runnable, int ticks) {
            this.runnable = runnable;
            this.ticksLeft = ticks;
        }
    }
}
