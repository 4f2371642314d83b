package app.block.printer;

import androidx.annotation.NonNull;

/**
 * Times are in ms. MainLooperMonitor passes wall and thread CPU time. BlockWatchdog passes
 * missCount as the second argument and -1 as CPU time.
 */
public interface BlockCallback {

    /**
     * 收集到卡顿事件
     *
     * @param time             ms
     * @param blockWallTime    主线程handler 的wall time
     */
    void onBlock(long time, long blockWallTime, long blockCpuTime,
            @NonNull String handlerClassName, @NonNull String messageRunnable,
            @NonNull String messageWhat);

}
