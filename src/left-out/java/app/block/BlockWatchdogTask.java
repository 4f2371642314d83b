/*
 * Runs one watchdog tick: it raises the shared miss counter, checks for a stall, posts a fresh
 * heartbeat only when the previous one was consumed, then schedules itself again after the
 * timeout.
 */
package app.block;

public class BlockWatchdogTask implements Runnable {
    public final BlockWatchdog monitor;

    public BlockWatchdogTask(BlockWatchdog watchdog) {
        monitor = watchdog;
    }

    @Override
    public void run() {
        if (BlockWatchdog.disabled) {
            return;
        }
        monitor.missCount++;
        if (!monitor.checkBlock(monitor.missCount)) {
            monitor.notifyBlock();
        }
        BlockWatchdog.getWatchdogHandler(monitor).postDelayed(this, BlockWatchdog.getTimeout(monitor));
    }
}
