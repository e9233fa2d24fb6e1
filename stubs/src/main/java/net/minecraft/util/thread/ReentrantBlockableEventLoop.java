// Stand-in for net.minecraft.util.thread.ReentrantBlockableEventLoop (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util.thread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** Runs tasks on its own thread: work handed in on that thread runs at once, work from other threads waits for runAllTasks(). */
public abstract class ReentrantBlockableEventLoop<R extends Runnable> implements Executor {
    private final String name;
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private volatile Thread thread = Thread.currentThread();

    protected ReentrantBlockableEventLoop(String name) { this.name = name; }

    public String name() { return name; }

    /** Host-facing: makes the calling thread this loop's thread. */
    public void bindToCurrentThread() { thread = Thread.currentThread(); }

    public boolean isSameThread() { return Thread.currentThread() == thread; }

    @Override
    public void execute(Runnable task) {
        if (isSameThread()) task.run();
        else pending.add(task);
    }

    /** Host-facing: runs the tasks handed in from other threads, in order; called once per tick. */
    public void runAllTasks() {
        for (Runnable task; (task = pending.poll()) != null; ) task.run();
    }
}
