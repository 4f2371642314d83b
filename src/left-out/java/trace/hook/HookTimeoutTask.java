/*
 * Reports a "hook gives no data" exception when run. TraceSampler schedules it 500 ms after the
 * hook succeeds, and cancels it as soon as any trace call arrives.
 */
package trace.hook;

import app.block.report.BlockErrorReporter;

public class HookTimeoutTask implements Runnable {

    public final TraceSampler hook;

    public HookTimeoutTask(TraceSampler hook) {
        this.hook = hook;
    }

    @Override
    public void run() {
        final Exception ex = new Exception("hook not crash, but can't receive trace's call.");
        BlockErrorReporter.reportHookNoData(ex);
    }

}
