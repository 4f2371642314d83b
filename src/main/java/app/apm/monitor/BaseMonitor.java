/*
 * Shared base for sampled, periodic monitors. Subclasses supply attach, getName and monitorHandle.
 * startMonitor schedules a MonitorTask on the PerfThread handler, and the task keeps reposting
 * itself until monitorHandle returns true. getOnlineSwitch picks either MonitorContext's shared
 * ratio or the monitor's own and lets ProcessCompat.isSampled decide. Static fields read
 * MonitorContext when the class loads, so its init must come first.
 */
package app.apm.monitor;

import android.os.Handler;

import app.apm.config.MonitorContext;

import app.thread.PerfThread;

import java.util.Random;

import app.apm.common.util.Logger2;
import app.apm.common.util.ProcessCompat;

/**
 * Monitor基类
 * <p>
 * 生命周期如下：
 * 1. {@code initMonitor(MonitorConfig)}: 初始化
 * 2. {@code startMonitor()}: 在Handler上定时执行 {@code monitorHandle()}，直到其返回 true
 * 3. {@code getOnlineSwitch()}: 检查是否符合上报条件
 * 4. {@code stopMonitor()}: 停止定时任务
 */

public abstract class BaseMonitor {
    /**
     * Read once from getCpuRatio at class load; later MonitorContext changes reach neither this
     * value nor monitors already built.
     */
    public static final float ONLINE_MONITOR_RATIO = MonitorContext.getInstance().getCpuRatio();
    public static final boolean IS_IN_WHITE_LIST =
            MonitorContext.getInstance().getLogWriter().getCollectRatio() == 1.0f &&
                    MonitorContext.getInstance().getLogWriter().getReportRatio() == 1.0f;
    /**
     * A random value from 0 to 10 inclusive, fixed for the process. It picks the one mType that is
     * forced on when the shared ratio is 0.
     */
    public static final int RANDOM_HUIDU_SWITCH = new Random().nextInt(11);
    public boolean mHasHandled = false;

    public float mOnlineSwitchRatio = ONLINE_MONITOR_RATIO;
    public int mType = -1;

    public Handler mHandler = PerfThread.getHandler();
    public MonitorTask mMonitorRunnable = new MonitorTask();

    /**
     * The checks run in order, so a ratio of -1 disables even mType 11, which otherwise always
     * passes. Example: shared ratio in use, memRatio 0 and RANDOM_HUIDU_SWITCH 4. A monitor of
     * mType 4 is then sampled with 1.0 and every other type with 0.0.
     */
    public boolean getOnlineSwitch() {
        if (mOnlineSwitchRatio == -1) {
            //  disable switch
            return false;
        }

        if (mType == 11) {
            return true;
        }

        boolean result;


        Logger2.log("monitor %s,  check isHuiDuOrDebug %s, ", getName(), ProcessCompat.isHuiduOrDebug());

        final float ratio;
        if (ProcessCompat.useGlobalRatio()) {
            float r = MonitorContext.getInstance().getMemRatio();
            if (r == 0.0f) {
                if (mType == RANDOM_HUIDU_SWITCH)
                    r = 1.0f;
                else
                    r = 0.0f;
            }

            ratio = r;
        } else {
            ratio = getOnlineSwitchRatio();
        }

        result = ProcessCompat.isSampled(ratio);
        Logger2.log("AbsMonitor: monitor %s,  ratio %s  open %s", getName(), ratio, result);
        return result;
    }


    public float getOnlineSwitchRatio() {
        return mOnlineSwitchRatio;
    }

    public boolean initMonitor(MonitorConfig config) {
        return attach(config);
    }

    public abstract boolean attach(MonitorConfig config);


    public boolean isMonitorEnabled() {
        return getOnlineSwitch();
    }

    public abstract String getName();

    public String getProc() {
        return "main";
    }

    public long getDelayMills() {
        return 2000;
    }


    public void postRunnableOnHandler(Runnable runnable) {
        mHandler.post(runnable);
    }

    public abstract boolean monitorHandle();

    public void setOnlineSwitchRatio(float onlineSwitchRatio) {
        mOnlineSwitchRatio = onlineSwitchRatio;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Removing pending runs first means repeated calls restart the delay instead of stacking
     * tasks.
     */
    public void startMonitor() {
        mHandler.removeCallbacks(mMonitorRunnable);
        mHandler.postDelayed(mMonitorRunnable, getDelayMills());
    }

    public void stopMonitor() {
        mHandler.removeCallbacks(mMonitorRunnable);
    }

    class MonitorTask implements Runnable {


        public MonitorTask() {
        }

        @Override
        public void run() {
            // The result is kept in mHasHandled; false reposts the task after getDelayMills(), and
            // true ends the loop.
            mHasHandled = monitorHandle();

            if (!mHasHandled) {
                mHandler.removeCallbacks(mMonitorRunnable);
                mHandler.postDelayed(mMonitorRunnable, getDelayMills());
            }
        }
    }
}
