/*
 * Detects main-thread stalls with a heartbeat: a background HandlerThread runs BlockWatchdogTask
 * every timeoutMillis, which posts an empty message (what 1) to the main looper and on the next
 * tick checks whether it is still queued. A message still waiting means the main thread did not
 * return to its queue within one period, and the callback of the attached MainLooperMonitor is
 * told. missCount is shared with the task and counts consecutive ticks.
 */
package app.block;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import app.apm.config.MonitorContext;
import app.block.printer.BlockCallback;
import app.block.printer.MainLooperMonitor;

/**
 * @description: 卡顿看门狗。创建一个子线程作为 watch dog, 每隔timeout周期就执行一次。执行时候先检测main thread handler 是否还有消息
 * 如果还有就说明发生了block。
 */
public final class BlockWatchdog {
    /**
     * The task reposts itself here, so all checks run on the watchdog thread.
     */
    public final Handler watchdogHandler;

    public final int mode = 1;

    /**
     * When true, the task returns without reposting, which ends the loop.
     */
    public static boolean disabled;

    private static class InstanceHolder {
        static BlockWatchdog INSTANCE = new BlockWatchdog();
    }

    /**
     * The watchdog thread starts here, so the first getInstance call spawns it; timeoutMillis is
     * read once.
     */
    public BlockWatchdog() {
        this.started = false;
        this.missCount = 0;
        this.timeoutMillis = MonitorContext.getInstance().getDelayMillis();
        this.checkTask = new BlockWatchdogTask(this);
        watchdogThread = new HandlerThread("block-watchdog-daemon",
                Process.THREAD_PRIORITY_BACKGROUND);
        // 启动子线程
        watchdogThread.start();
        watchdogHandler = new Handler(watchdogThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static BlockWatchdog getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public MainLooperMonitor printer;

    public void notifyBlock() {
        mainHandler.sendEmptyMessage(1);
    }

    public void setPrinter(MainLooperMonitor printer) {
        this.printer = printer;
    }

    public void stop() {
        watchdogHandler.removeCallbacks(checkTask);
    }

    public HandlerThread watchdogThread;

    /**
     * 检测checkBlock()是否执行的Handler
     */
    public final Handler mainHandler;

    public final BlockCallback getCallback() {
        return printer != null ? printer.getCallback() : null;
    }

    /**
     * 卡顿发生的连续计数次数
     */
    public int missCount;

    public long timeoutMillis;

    /**
     * Watchdog 发现日志卡顿的task
     */
    public Runnable checkTask;

    /**
     * 检测主线程handler是否有消息。如果有消息说明是发送了卡顿，否则就是正常的
     */
    public boolean checkBlock(int missCount) {
        // If message 1 is no longer queued, missCount resets and false is returned, which makes the
        // task post another one.
        if (mainHandler.hasMessages(1)) {
            // The count goes in the wall-time argument and -1 in the CPU-time one. Example: a tick
            // posts the message; if the main thread stays stuck, the next ticks report 1, then 2,
            // and post nothing new.
            if (getCallback() != null) {
                getCallback()
                        .onBlock(System.currentTimeMillis(), missCount, -1, "", "", "");
            }
            return true;
        }
        this.missCount = 0;
        return false;
    }

    /**
     * 标志监控是否已经开始
     */
    public boolean started;

    public static long getTimeout(BlockWatchdog watchdog) {
        return watchdog.timeoutMillis;
    }

    public static Handler getWatchdogHandler(BlockWatchdog watchdog) {
        return watchdog.watchdogHandler;
    }
}
