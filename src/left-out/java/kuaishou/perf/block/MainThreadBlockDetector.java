/*
 * Detects main-thread stalls and reports each one together with the stack samples taken during it.
 * `doRegister` registers a single lazily created instance with the monitor manager. `initMonitor`
 * builds a looper monitor with the block threshold, optionally hands it to the watchdog, and
 * creates the stack and trace samplers. Detection starts only at `onLaunchFinish`, which adds the
 * instance as a process lifecycle observer so the looper monitor stops in background and restarts
 * in foreground. When the looper monitor calls `onBlock`, the stack samples inside the block
 * window are attached to an event and passed to the block event reporter.
 */
package kuaishou.perf.block;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.velbeno.utility.SystemUtil;

import java.util.ArrayList;

import app.apm.config.MonitorContext;
import app.apm.monitor.BaseMonitor;
import app.apm.monitor.MonitorConfig;
import app.block.BlockWatchdog;
import app.block.MainThreadBlockEventInfo;
import app.block.listener.BlockEventReporter;
import app.block.printer.BlockCallback;
import app.block.printer.MainLooperMonitor;
import app.block.stack.StackSample;
import app.block.stack.StackSampler;
import trace.hook.TraceSampler;
import trace.hook.entry.record.TraceRecord;
import app.log.util.Logger;
import app.perf.monitor.MonitorManager;

/**
 * 主线程卡顿检测
 */
public class MainThreadBlockDetector extends BaseMonitor implements BlockCallback, DefaultLifecycleObserver {

    /**
     * When `IS_IN_WHITE_LIST` is set, the reporter's timeout is divided by five; for example, a
     * timeout of 1000 gives a threshold of 200, otherwise 1000.
     */
    public static final long BLOCK_TIME_THRESHOLD = IS_IN_WHITE_LIST ? BlockEventReporter.getInstance().getTimeout() / 5 : BlockEventReporter.getInstance().getTimeout(); // 判定为卡顿的超时时间
    /**
     * The sampling interval comes from the reporter's threshold, divided by five under the same
     * flag, and is paired with `BLOCK_TIME_THRESHOLD` when the stack sampler is built.
     */
    public static final long STACK_SAMPLE_INTERVAL_MILLIS = IS_IN_WHITE_LIST ? BlockEventReporter.getInstance().getThreshold() / 5 : BlockEventReporter.getInstance().getThreshold();
    public static final int SYSTEM_TRACE_BUFFER_SIZE = 0;

    /**
     * Resolved once in `initMonitor` and copied into every reported event.
     */
    public String mProcName;
    public MainLooperMonitor mBlockDetector;
    public BlockWatchdog mWatchDaemon;
    public StackSampler mStackTraceSampler;
    public TraceSampler mSystemTraceSampler;
    /**
     * Read once at construction; it decides whether the watchdog drives the looper monitor and
     * which of the two `stopMonitor` stops.
     */
    public final boolean mIsUsingWatchDaemon = BlockEventReporter.getInstance().isEnabled();
    /**
     * Set by `onLaunchFinish` and cleared by `stopMonitor`, so repeated `onLaunchFinish` calls do
     * not add the observer or start detection twice.
     */
    public boolean mStarted = false;

    /**
     * The instance is created the first time `getInstance` touches this holder, and class
     * initialisation makes it a single instance.
     */
    static class InstanceHolder {
        public static MainThreadBlockDetector instance = new MainThreadBlockDetector();
    }

    public static void doRegister() {
        MonitorManager.register(MainThreadBlockDetector.getInstance());
    }

    public static MainThreadBlockDetector getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Does nothing unless the manager has a block monitor that is among its initialised monitors.
     */
    public static void onLaunchFinish() {
        MainThreadBlockDetector mainThreadBlockMonitor = (MainThreadBlockDetector) MonitorManager.getInstance().getMainThreadBlockMonitor();
        if (mainThreadBlockMonitor!=null && MonitorManager.getInstance().getInitedMonitors().contains(mainThreadBlockMonitor) ){
            if (getInstance().mStarted) {
                return;
            } else {
                // The observer is added before starting. If the process is already started, the
                // lifecycle delivers `onStart` to the new observer right away.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(getInstance());
                getInstance().mBlockDetector.start();
                getInstance().mStarted = true;
            }
        }
    }

    // 获取卡顿时间范围内的堆栈采样
    private ArrayList<StackSample> getStackTraceSample(long curTime, long blockTime) {
        // Without a sampler, an empty list is returned so the event never carries null samples.
        if (mStackTraceSampler == null) {
            return new ArrayList<>();
        }
        // Draining empties the sampler, so each sample is reported at most once and samples
        // outside the window are discarded for good.
        ArrayList<StackSample> samples = mStackTraceSampler.drainSamples();
        // Walking backwards lets `remove(i)` run without skipping elements. Kept samples satisfy
        // curTime - blockTime <= t <= curTime; with curTime 5000 and blockTime 800, times 4200 to
        // 5000 stay, while 4100 and 5100 are dropped.
        for (int i = samples.size() - 1; i >= 0; i--) {
            long sampleTime = samples.get(i).timestamp;
            if (curTime - sampleTime > blockTime || curTime < sampleTime) {
                samples.remove(i);
            }
        }
        return samples;
    }

    /**
     * Same backward filter over drained trace records keyed by start time, but records later than
     * `curTime` are kept.
     */
    private ArrayList<TraceRecord> getSystemTraceRecord(long curTime, long blockTime) {
        ArrayList<TraceRecord> sampleRecords = mSystemTraceSampler.drainRecords();
        for (int i = sampleRecords.size() - 1; i >= 0; i--) {
            long sampleTime = sampleRecords.get(i).getStartTime();
            if (curTime - sampleTime > blockTime) {
                sampleRecords.remove(i);
            }
        }
        return sampleRecords;
    }

    @Override
    public boolean attach(MonitorConfig config) {
        // The decision is stored in the shared config so `initMonitor` acts on it.
        config.blockEnabled  = isMonitorEnabled();
        return config.blockEnabled ;
    }

    public StackSampler getStackTraceSampler() {
        return mStackTraceSampler;
    }

    @Override
    public boolean initMonitor(MonitorConfig config) {
        Logger.info("block monitor init");
        super.initMonitor(config);
        // When blocking is disabled, nothing is created and `false` is returned, leaving every
        // sampler field null.
        if (config.blockEnabled) {
            mProcName = SystemUtil.getProcessName(MonitorContext.getInstance().getApplication());
            mBlockDetector = new MainLooperMonitor(this, BLOCK_TIME_THRESHOLD);
            // The watchdog receives the looper monitor as its printer.
            if (mIsUsingWatchDaemon){
                mWatchDaemon = BlockWatchdog.getInstance();
                mWatchDaemon.setPrinter(mBlockDetector);
            }
            mStackTraceSampler = new StackSampler(BLOCK_TIME_THRESHOLD, STACK_SAMPLE_INTERVAL_MILLIS);
            mSystemTraceSampler = new TraceSampler(SYSTEM_TRACE_BUFFER_SIZE);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean isMonitorEnabled() {
        // The FPS monitor switch turns this monitor on regardless of the base check.
        if (MonitorContext.getInstance().isFpsMonitorOn()) {
            return true;
        }

        return super.isMonitorEnabled();
    }

    @Override
    public void onBlock(long curTime, long blockTime, long overhead, String stackTrace, String processStateSummary, String processName) {
        // The stack string goes into `handlerClassName`, the process state summary into
        // `messageRunnable` and the `processName` argument into `messageWhat`; the event's own
        // `processName` is the one resolved at init.
        MainThreadBlockEventInfo blockEventInfo = new MainThreadBlockEventInfo();
        blockEventInfo.blockCost = blockTime;
        blockEventInfo.handlerClassName = stackTrace;
        blockEventInfo.messageRunnable = processStateSummary;
        blockEventInfo.messageWhat = processName;
        blockEventInfo.calcBlockOverhead = overhead;
        blockEventInfo.stackTraceSamples = this.getStackTraceSample(curTime, blockTime);
        // System trace samples are always reported as an empty list here.
        blockEventInfo.systemTraceSamples = new ArrayList<>();
        blockEventInfo.processName = mProcName;
        BlockEventReporter.getInstance().onBlockEvent(blockEventInfo);
    }

    @Override
    public void startMonitor() {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        mBlockDetector.start();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        mBlockDetector.stop();
    }

    @Override
    public void stopMonitor() {
        // Acts only after `onLaunchFinish` started detection; clearing `mStarted` lets a later
        // `onLaunchFinish` start it again, and removing the observer stops foreground changes from
        // restarting it.
        if (mStarted && MainThreadBlockDetector.getInstance().mBlockDetector != null) {
            mStarted = false;
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            if (mIsUsingWatchDaemon){
                mWatchDaemon.stop();
            } else {
                mBlockDetector.stop();
            }
            if (mStackTraceSampler != null) {
                mStackTraceSampler.stop();
            }
        }
    }

    @Override
    public String getName() {
        return "MainThreadBlockDetector";
    }

    @Override
    public boolean monitorHandle() {
        return false;
    }
}
