/*
 * Base class for startup modules. Subclasses override lifecycle and event hooks, which default to
 * doing nothing, and must report a feature code through getFT. A static LaunchData shared by all
 * modules caches the process, login and privacy flags. The process and login queries read it and
 * throw if it is not filled yet. Helpers defer work in one of two ways: a delayed post on the
 * main-thread handler that then submits to a single-thread background pool, or waiting until the
 * scheduler's cover-fetch observable completes. equals and hashCode depend only on the runtime
 * class.
 */
package com.velbeno.gifshow.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.IRunnableScheduler;
import com.velbeno.gifshow.events.LoginEvent;
import com.velbeno.gifshow.events.LogoutEvent;
import com.velbeno.gifshow.events.launchevents.LaunchFinishEvent;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.Utils;
import com.velbeno.utility.concurrent.DefaultThreadFactory;
import com.velbeno.utility.concurrent.SafeRunnable;
import com.velbeno.utility.singleton.Singleton;

import com.platform.executor.BackgroundExecutor;
import com.platform.executor.BackgroundThreadPoolExecutor;

import i.c.e.b.a_2;
import i.c.i.b_2;
import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 启动器每一个Module所需要继承的基类
 */
public abstract class InitModule {

    /**
     * Delay constants are in milliseconds: 5000, 4000 and 10000.
     */
    public static final long DELAY_DURATION = 5 * 1000;
    public static final long NORMAL_DELAY_DURATION = 4 * 1000;
    public static final long LONG_DELAY_DURATION = 10 * 1000;


    /**
     * Core size 0, maximum 1 and an unbounded queue mean at most one worker thread. Tasks
     * therefore run one at a time in submit order, and the idle worker exits after 10 seconds.
     */
    public static final ThreadPoolExecutor BACKGROUND_THREAD_POOL = new BackgroundThreadPoolExecutor(0,
            1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new DefaultThreadFactory("init-module-background-pool")) {
        @Override
        public void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // submit() wraps each runnable in a FutureTask, so t is usually null and any failure
            // sits inside r. Both are passed to the Utils helper.
            Utils.throwRuntimeExceptionInThreadPool(r, t);
        }
    };

    /**
     * Bound to the main looper, so delayed posts fire on the UI thread whatever thread called.
     */
    public static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Shared by every module. It is created lazily by getCurrentLaunchData and read directly by
     * the query methods below.
     */
    public static LaunchData mLaunchData;

    public static long getTotalMem() {
        return SystemUtil.getTotalMemory(AppEnv.getAppContext());
    }

    /**
     * Feature codes that getFT implementations return.
     */
    public class FT {
        public static final int FT_FEED = 1;
        public static final int FT_SOCIAL = 2;
        public static final int FT_LIVE = 3;
        public static final int FT_POST = 4;
        public static final int FT_COMMERCIAL = 5;
        public static final int FT_PLATFORM = 6;
        public static final int FT_MUSIC = 11;
        public static final int FT_MID = 12;
        public static final int FT_INCREASE = 13;
        public static final int FT_SAFE = 14;
        public static final int FT_RISK = 15;
        public static final int FT_GAME_CENTER = 21;
        public static final int FT_X = 22;
    }

    public static LaunchData getCurrentLaunchData() {
        if (mLaunchData == null) {
            mLaunchData = new LaunchData();
        }
        return mLaunchData;
    }

    /**
     * The cached name is used once LaunchData holds it. Before that, debug builds throw and
     * release builds ask SystemUtil directly.
     */
    public String getProcessName() {
        if (mLaunchData != null && mLaunchData.mProcessName != null) {
            return mLaunchData.mProcessName;
        }
        if (GlobalConfig.DEBUG) {
            throw new IllegalStateException("too early to call here");
        }
        return SystemUtil.getProcessName(AppEnv.get().getAppContext());
    }

    public boolean isInMainProcess() {
        // The cached flag is trusted only once mProcessName is set, which acts as the marker that
        // LaunchData has been filled.
        if (mLaunchData != null && mLaunchData.mProcessName != null) {
            return mLaunchData.mIsInMainProcess;
        }
        if (GlobalConfig.DEBUG) {
            throw new IllegalStateException("too early to call here");
        }
        // In the release fallback, an empty process name also counts as the main process.
        return SystemUtil.isInMainProcess(AppEnv.get().getAppContext()) || TextUtils.isEmpty(
                SystemUtil.getProcessName(AppEnv.get().getAppContext()));
    }

    public boolean isInGameProcess() {
        String processName = getProcessName();
        if (TextUtils.isEmpty(processName)) {
            return false;
        }

        // True only for process names ending in "sogame". Because this goes through
        // getProcessName, it can throw in debug builds when called too early.
        return processName.endsWith("sogame");
    }

    public boolean isLogin() {
        // Unlike the process checks, this throws in every build. A null mIsLogin means the login
        // state has not been recorded yet.
        if (mLaunchData == null || mLaunchData.mIsLogin == null) {
            throw new IllegalStateException("too early to call here");
        }
        return mLaunchData.mIsLogin;
    }

    /**
     * 延迟 NORMAL_DELAY_DURATION 后在后台线程池执行
     *
     * @param runnable 能执行耗时操作
     */
    public void runOnBackgroundThread(Runnable runnable) {
        // Waits 4000 ms on the UI handler, then queues the runnable as-is, without the
        // SafeRunnable wrapper the other delayed variants use.
        UI_HANDLER.postDelayed(() -> BACKGROUND_THREAD_POOL.submit(runnable), NORMAL_DELAY_DURATION);
    }

    /**
     * 延迟 DELAY_DURATION 后在后台线程池执行
     *
     * @param runnable 能执行耗时操作
     */
    public void runOnBackgroundThreadDelay(Runnable runnable) {
        // Waits 5000 ms, then queues the runnable wrapped in a SafeRunnable.
        UI_HANDLER.postDelayed(() -> BACKGROUND_THREAD_POOL.submit(new SafeRunnable() {
            @Override
            public void doRun() {
                runnable.run();
            }
        }), DELAY_DURATION);
    }

    /**
     * 延迟不少于 LONG_DELAY_DURATION 后在后台线程池执行
     *
     * @param runnable 能执行耗时操作
     */
    public void runOnBackgroundDelay(Runnable runnable, long delay) {
        // Clamps the delay to at least 10000 ms. A requested 3000 becomes 10000, while 15000 stays
        // 15000.
        if (delay < LONG_DELAY_DURATION) {
            delay = LONG_DELAY_DURATION;
        }
        // The lambda can capture only an effectively final local, so the clamped value is copied
        // here.
        final long finalDelay = delay;
        UI_HANDLER.postDelayed(() -> BACKGROUND_THREAD_POOL.submit(new SafeRunnable() {
            @Override
            public void doRun() {
                runnable.run();
            }
        }), finalDelay);
    }

    public void runOnBackgroundThreadImmediately(Runnable runnable) {
        // No delay, but the task still queues behind whatever the single pool thread is already
        // running.
        BACKGROUND_THREAD_POOL.submit(runnable);
    }

    public void scheduleRunOnMainThread(Runnable runnable) {
        Singleton.get(IRunnableScheduler.class).scheduleRunInUIThread(runnable);
    }

    private Future<?> scheduleRunOnBackgroundThreadImmediately(Runnable runnable) {
        // The runnable runs only after the scheduler's cover-fetch observable completes, and then
        // through BackgroundExecutor.executeNow. The returned FutureTask yields true once the
        // runnable has run.
        FutureTask<Boolean> futureTask = new FutureTask<>(runnable, true);
        Singleton.get(IRunnableScheduler.class).getFetchCoverCompleteObservable()
                .observeOn(b_2.d())
                .doOnComplete(() -> BackgroundExecutor.executeNow(futureTask))
                .subscribe(a_2.d(), a_2.e);
        return futureTask;
    }

    public Future<?> scheduleRunOnBackgroundThread(Runnable runnable, boolean inColdLaunch) {
        FutureTask<Boolean> futureTask = new FutureTask<>(runnable, true);
        Observable observable = Singleton.get(IRunnableScheduler.class).getFetchCoverCompleteObservable();
        long delayTime = inColdLaunch ? LONG_DELAY_DURATION : NORMAL_DELAY_DURATION;

        // concat subscribes to the delay only after the cover-fetch observable completes. For
        // example, if the fetch completes at 2 s during a cold launch, the task is handed to
        // executeAfterDelay at about 12 s. If the observable never completes, the task never runs.
        Observable.concat(observable, Observable.empty().delay(delayTime, TimeUnit.MILLISECONDS))
                .observeOn(b_2.d())
                .doOnComplete(() -> BackgroundExecutor.executeAfterDelay(futureTask))
                .subscribe(a_2.d(), a_2.e);
        return futureTask;
    }

    public void runOnBackgroundThreadLongDelay(Runnable runnable) {
        UI_HANDLER.postDelayed(() -> BACKGROUND_THREAD_POOL.submit(new SafeRunnable() {
            @Override
            public void doRun() {
                runnable.run();
            }
        }), LONG_DELAY_DURATION);
    }

    public void runOnceOnIdleHandler(Runnable idleTask){
        // The idle handler is added to the calling thread's queue, so that thread needs a Looper.
        // Returning false removes it after one run, and throwables from the task are caught so
        // they do not leave the message queue.
        Looper.myQueue().addIdleHandler(() -> {
            try {
                idleTask.run();
            } catch (Throwable e) {
            }
            return false;
        });
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances of the same subclass are equal, and hashCode matches, so a hash set
        // keeps at most one module per class.
        return obj != null && this.getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    /**
     * Expected to return one of the FT codes.
     */
    public abstract int getFT();

    /**
     * 是否启动
     * @return  true 启动器可以执行
     */
    public boolean enableInit() {
        return true;
    }

    /**
     * Fields are volatile because they are written and read from different threads. mIsLogin is
     * boxed so that null can mean "not yet known".
     */
    public static class LaunchData {
        public volatile boolean mIsLaunchOptOn;
        public volatile Boolean mIsLogin;
        public volatile boolean mIsNewUser;
        public volatile String mProcessName;
        public volatile boolean mIsInMainProcess;
        public volatile boolean mIsAgreePrivacy;

        public boolean enablePrefetch() {
            // Prefetching is tied to new users only.
            return mIsNewUser;
        }
    }

    /**
     * Lifecycle and event hooks. Every default is empty, so subclasses override only the phases
     * they use.
     */
    public void onApplicationAttachBaseContext(Context baseContext) {
    }

    public void onApplicationCreate(Application application) {
    }

    public void onHomeActivityCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onHomeActivityDestroy(Activity activity) {
    }

    public void onHomeActivityResume(Activity activity) {

    }

    public void onLoginFinished(LoginEvent event) {

    }

    public void onLogout(LogoutEvent event) {

    }

    public void onLaunchFinish(LaunchFinishEvent event) {

    }

    public void onHomeActivityLoadFinishedOrAfterCreate10s() {
    }

    public void onHomeActivityDisplayedOrAfterCreate5s() {
    }

    public void onLaunchFinshAfter5Seconds() {
    }

    public void onBackground() {
    }

    public void onForeground() {
    }

    /**
     * runnable 的事件的分级开关
     *
     * @return HashMap key 是 runnable 的名字， value 是 int 表示 runnable 的优先级
     */
    public static HashMap<String, Integer> getRunnablePriorities() {
        // Static, so subclasses can hide it but not override it. Callers must handle the default
        // null.
        return null;
    }

    /**
     * Source retention means the marker is dropped at compile time and cannot be seen through
     * reflection.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface CoreModule {}
}
