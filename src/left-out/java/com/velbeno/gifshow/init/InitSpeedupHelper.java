/*
 * Shortens startup by moving work off the main path. The constructor queues native library loads
 * on a single-thread pool. start() initializes the security SDK on the calling thread and then,
 * optionally, warms singletons and classes on a three-thread pool. The constructor also sets the
 * static low-device flag that initNextTasks reads to decide how much warm-up to queue, so an
 * instance must be constructed before start runs. Security progress and errors are recorded
 * through SecurityAIOStub.
 */
package com.velbeno.gifshow.init;

import android.app.Application;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog;
import com.velbeno.gifshow.inflater.PriorityAsyncLayoutInflater;
import com.velbeno.gifshow.log.Heartbeat;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.photoad.AdvertisementFloatingManager;
import com.velbeno.gifshow.security.SecurityAIOStub;
import com.velbeno.gifshow.util.log.LeaveApplicationTracker;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.singleton.Singleton;

import app.thread.TaskExecutor;
import common.utility.app.context.AppContextHolder;
import app.init.ApplicationCallbacks;
import app.popup.PopupService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class InitSpeedupHelper {

    public static final boolean disable = false;

    /**
     * Being single-threaded, this pool runs the library loads one at a time in submission order,
     * so when startInflate is true ksse finishes loading before the security library load starts.
     */
    public ThreadPoolExecutor mSingleExecutor = TaskExecutor.newSingleThreadPool("pre_load_so");
    /**
     * Three threads, so on non-low devices the three warm-up tasks in initNextTasks can run at the
     * same time.
     */
    public ExecutorService mClzExecutor = Executors.newFixedThreadPool(3);

    public static final String SECURITY_PLUGIN_APP_KEY = "YOUR_SECURITY_APP_KEY";
    public static final String SECURITY_PLUGIN_WB_KEY = "YOUR_SECURITY_WB_KEY";
    public static final String SECURITY_SO_NAME = "kwsgmain";
    /**
     * Error code attached to the exception recorded when the security library fails to load.
     */
    public static final int SECURITY_LOAD_SO_ERRORCODE = -777;
    /**
     * Static and overwritten by every constructor call, so it reflects the most recently built
     * instance.
     */
    public static boolean sLowDevice;

    public SystemUtil.LEVEL mDeviceLev;

    public InitSpeedupHelper(Application app, boolean startInflate) {
        //提前启动InflateThread
        mDeviceLev = SystemUtil.getLevel(app);
        // Compares numeric level values, so any level whose value is at or below LOW's value
        // counts as a low device.
        sLowDevice = mDeviceLev.getValue() <= SystemUtil.LEVEL.LOW.getValue();
        if (startInflate) {
            // Calling getInstance creates the inflate thread singleton ahead of its first use.
            PriorityAsyncLayoutInflater.InflateThread.getInstance();
            mSingleExecutor.submit(() -> {
                System.loadLibrary("ksse");
            });
        }

        mSingleExecutor.submit(() -> {
            // A load failure is recorded rather than thrown: the stub is marked as not loaded, and
            // an exception carrying the error message and code -777 is added to it.
            try {
                System.loadLibrary(SECURITY_SO_NAME);
            } catch (Throwable e) {
                SecurityAIOStub.setIsSoLoadSuccess(false);
                SecurityAIOStub.addKSException(new KSException(String.format("kwai app load securityso error [%s]", e.getMessage()), SECURITY_LOAD_SO_ERRORCODE));
            }
        });
    }

    /**
     * Returns at once while disable is true. The current time is read separately for the stub and
     * for the SDK. The success callback marks the SDK as loaded and stamps the end time. The error
     * callback, like an exception thrown synchronously by Initialize, marks failure and stores the
     * exception.
     */
    private void initSecurityGuard() {
        if (disable) {
            return;
        }
        try {
            //stub埋点
            SecurityAIOStub.setGuardInitBeginTime(System.currentTimeMillis());
            KSecurity.setAppStartTime(System.currentTimeMillis());
            KSecurity.Initialize(AppContextHolder.get().getAppContext(), SECURITY_PLUGIN_APP_KEY, SECURITY_PLUGIN_WB_KEY, new KSecuritySdkILog() {
                @Override
                public void onSeucrityError(KSException ksException) {
                    ksException.printStackTrace();
                    SecurityAIOStub.setIsSdkLoadSuccess(false);
                    SecurityAIOStub.addKSException(ksException);
                }

                @Override
                public void report(String key, String msg) {

                }

                @Override
                public void onSecuriySuccess() {
                    SecurityAIOStub.setIsSdkLoadSuccess(true);
                    SecurityAIOStub.setGuardInitEndTime(System.currentTimeMillis());
                }
            });
        } catch (KSException e) {
            SecurityAIOStub.addKSException(e);
            SecurityAIOStub.setIsSdkLoadSuccess(false);
        }
    }

    /**
     * Class.forName initializes the named class, so its static initialization runs here on a pool
     * thread; RomUtils.getName is called only for its side effects, and its result is discarded.
     */
    private void initSomeClassLoad() {
        RomUtils.getName();

        loadClass("com.velbeno.gifshow.util.DateUtils");
    }

    /**
     * Resolves a class by name and fetches its singleton. A class that cannot be found yields null
     * from loadClass and is skipped, and any Exception from Singleton.get is printed.
     */
    public static void invokeSingletonGet(String className) {
        try {
            Class clz = loadClass(className);
            if (clz != null) {
                Singleton.get(clz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when Class.forName throws an Exception, so callers must check for null.
     */
    public static Class loadClass(String className) {
        Class clz = null;
        try {
            clz = Class.forName(className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clz;
    }

    /**
     * On non-low devices the warm-up is split into three tasks that may run in parallel. On low
     * devices one task does the class loading, ApplicationCallbacks and PopupService in sequence,
     * so only one pool thread is busy.
     */
    public void initNextTasks() {
        if (!sLowDevice) {
            mClzExecutor.submit(() -> {
                Singleton.get(ILogManager.class);
                Singleton.get(LeaveApplicationTracker.class);
            });
            mClzExecutor.submit(() -> {
                Singleton.get(Heartbeat.class);
                Singleton.get(AdvertisementFloatingManager.class);
            });
            mClzExecutor.submit(() -> {
                initSomeClassLoad();
                Singleton.get(PopupService.class);
            });

        } else {
            mClzExecutor.submit(() -> {
                initSomeClassLoad();
                Singleton.get(ApplicationCallbacks.class);
                Singleton.get(PopupService.class);
            });
        }
    }

    /**
     * The security SDK is always initialized synchronously first; the warm-up tasks are queued
     * only when asyncTask is true.
     */
    public void start(boolean asyncTask) {
        initSecurityGuard();

        if (!asyncTask) {
            return;
        }
        initNextTasks();
    }
}
