/*
 * Runs tasks one at a time, in submission order, on a single daemon thread, and remembers that
 * thread for verifyThread.
 */
package flags;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker that runs measurement tasks, in order, on one thread.
 */
public final class TaskRunner {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        thread.setDaemon(true);
        // The executor creates its thread on the first r() call, so verifyThread throws until
        // then; volatile makes the recorded thread visible on other threads.
        worker = thread;
        return thread;
    });

    public void r(Runnable task) {
        executor.execute(task);
    }

    public void verifyThread() {
        if (Thread.currentThread() != worker) {
            diagnostics.Checks.illegalState("Call expected from worker thread");
        }
    }
}
