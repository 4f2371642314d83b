/*
 * Runnable that deletes expired day folders through the tracer's LogFileManager. FileTracer posts
 * it once to its handler thread after construction.
 */
package app.log.trace;

public class CleanupTask implements Runnable {
    public final FileTracer tracer;

    public CleanupTask(FileTracer fileTracer) {
        tracer = fileTracer;
    }

    @Override
    public void run() {
        tracer.getConfig().cleanExpired();
    }
}
