// Stand-in for the ML Kit thread pool's task wrapper (MlKitThreadPool), whose runner is not public
// in the served library: app.mlkit.ThreadFactoryWrapper runs each task through runTask.
package app.mlkit;

final class ThreadPool {
    private ThreadPool() {
    }

    static void runTask(Runnable task) {
        // Worker threads run at background priority, as the pool's own threads do.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
