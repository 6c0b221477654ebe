package dev.dranovio.lambda;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the dranovio scheduler: tasks run on background (daemon) threads, a timer task every
 * period milliseconds.
 */
public final class ScheduleManager {
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, task -> {
        Thread thread = new Thread(task, "ScheduleManager");
        thread.setDaemon(true);
        return thread;
    });

    public static void runTaskAsync(Runnable task) {
        executor.execute(task);
    }

    public static void runTaskTimerAsync(Runnable task, long period) {
        executor.scheduleAtFixedRate(task, period, period, TimeUnit.MILLISECONDS);
    }
}
