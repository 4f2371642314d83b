/*
 * Runs an in-app upgrade flow. showDialog stores the result info, listeners and config, registers
 * lifecycle callbacks that show the dialog UI again on resume and hide it when its host activity
 * pauses, then shows the UI. The UI calls back through UpgradeViewProvider.Callback to cancel,
 * download or install. A download's events arrive in DownloadListenerImpl, are posted to the main
 * thread, fanned out to the registered download listeners and turned into at most one
 * notifyUpgradeFinished per process. After a download completes, install can be held back while
 * the current activity's class is in the config's wait list, using a second lifecycle callback
 * that checks again on each activity start.
 */
package com.velbeno.upgrade.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.velbeno.upgrade.R;
import com.velbeno.upgrade.UpgradeConfig;
import com.velbeno.upgrade.UpgradeProcessListener;
import com.velbeno.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.model.UpgradeResultInfo;
import com.velbeno.upgrade.network.DownloadFileInterface;
import com.velbeno.upgrade.network.DownloadFileListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级对话框，对外提供升级的入口，负责和对话框ui的交互，任务调度
 */
public class UpgradeDialog implements UpgradeViewProvider.Callback {

    public static final String TAG = "UpgradeM";

    /**
     * Gives UpgradeDialogUI live read access to the result info, this callback, the view provider
     * and mDownloadStatus, so the UI always sees current values.
     */
    public UpgradeDialogUI.UpgradeDialogUIDelegate mUpgradeDialogUIDelegate = new UpgradeDialogUIDelegateImpl();
    /**
     * Download events can arrive on other threads; status changes and listener calls are posted
     * through this handler so they run on the main thread.
     */
    public Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public UpgradeResultInfo mUpgradeResultInfo;
    public UpgradeProcessListener mUpgradeProcessListener;
    public UpgradeViewProvider mUpgradeViewProvider;
    public UpgradeFinishedListener mUpgradeFinishedListener;
    public UpgradeConfig mUpgradeConfig;
    public Activity mShowDialogActivity;
    public Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;
    /**
     * Kept apart from mActivityLifecycleCallbacks. It is non-null only while an install is
     * waiting, and the register/unregister pair below keeps at most one instance registered.
     */
    private Application.ActivityLifecycleCallbacks mInstallWaitLifecycleCallbacks;

    /**
     * Set by showDialog and cleared by cancelDialog or the first notifyUpgradeFinished; once
     * false, every DownloadListenerImpl event returns early.
     */
    public boolean mIsInUpgradeProcess;
    /**
     * Lets showDialogUI and dismissDialogUI act only on a real state change, so repeated resumes
     * or pauses do not stack dialogs.
     */
    public boolean mIsDialogShown;

    public DownloadFileInterface mDownloadFile;
    public int mDownloadTaskId;
    // 0: 未下载, 1: 下载中, 2: 下载完成
    public int mDownloadStatus = 0;
    public List<UpgradeViewProvider.DownloadListener> mDownloadListenerList = new ArrayList<>();

    public UpgradeDialog() {
        // -1 marks that no download task has started; startDownloadApk replaces it with the id
        // returned by download.
        mDownloadTaskId = -1;
    }

    /**
     * The only callback with an effect is onActivityStarted, which reruns the install check each
     * time any activity starts while an install is waiting.
     */
    private Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                checkShouldInstallApk();
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
    }

    /**
     * Installs now or waits. With no current activity, or when its exact class name is in the wait
     * list, it registers the wait callback and returns. Example: the list holds activity A's name,
     * A is current, so it waits; when activity B starts, the check runs again, unregisters the
     * callback and posts the install.
     */
    private void checkShouldInstallApk() {
        final Activity activity = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity();
        if (activity == null) {
            registerActivityLifecycleCallbacks();
            return;
        }

        String currentActivityClassName = activity.getClass().getName();
        boolean needWait = false;
        // Compares full class names exactly, so a subclass of a listed activity does not cause a
        // wait.
        for (String waitActivityName : mUpgradeConfig.mActivityClassNamesFroNotInstallApk) {
            if (waitActivityName.equals(currentActivityClassName)) {
                needWait = true;
                break;
            }
        }

        if (needWait) {
            registerActivityLifecycleCallbacks();
        } else {
            unregisterActivityLifecycleCallbacks();
            mMainThreadHandler.post(() -> {
                if (mUpgradeProcessListener != null) {
                    mUpgradeProcessListener.onApkWillInstall();
                }
                // Runs on the main thread with the activity captured when the check ran.
                UpgradePackageHelper.installDownloadedPackage(activity);
            });
        }
    }

    private void registerActivityLifecycleCallbacks() {
        // The null check makes repeated waits register only one callback.
        if (mInstallWaitLifecycleCallbacks == null) {
            mInstallWaitLifecycleCallbacks = getActivityLifecycleCallbacks();
            Application application = UpgradeGlobalHolder.getApplication();
            application.registerActivityLifecycleCallbacks(mInstallWaitLifecycleCallbacks);
        }
    }

    private void unregisterActivityLifecycleCallbacks() {
        if (mInstallWaitLifecycleCallbacks != null) {
            Application application = UpgradeGlobalHolder.getApplication();
            application.unregisterActivityLifecycleCallbacks(mInstallWaitLifecycleCallbacks);
            mInstallWaitLifecycleCallbacks = null;
        }
    }

    /**
     * Must run before any Callback method, because those read mUpgradeResultInfo and
     * mUpgradeConfig without null checks.
     */
    public void showDialog(UpgradeResultInfo upgradeResultInfo, UpgradeProcessListener upgradeProcessListener,
                           UpgradeViewProvider upgradeViewProvider, UpgradeFinishedListener upgradeFinishedListener,
                           UpgradeConfig upgradeConfig) {
        mUpgradeResultInfo = upgradeResultInfo;
        mUpgradeProcessListener = upgradeProcessListener;
        mUpgradeViewProvider = upgradeViewProvider;
        mUpgradeFinishedListener = upgradeFinishedListener;
        mUpgradeConfig = upgradeConfig;
        mDownloadFile = UpgradeGlobalHolder.getDownloadFileInterfaceFactory().getInstance();

        mIsInUpgradeProcess = true;

        // Registered once per shown dialog. dismissDialog unregisters it and nulls the field, so
        // the next showDialog registers it again.
        if (mActivityLifecycleCallbacks == null) {
            mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {

                    // Brings the dialog back after a pause hid it; this does nothing while it is
                    // already shown.
                    showDialogUI();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // Only a pause of the activity hosting the dialog hides it; pauses of other
                    // activities leave it alone.
                    if (mShowDialogActivity == activity) {
                        dismissDialogUI();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            Application application = UpgradeGlobalHolder.getApplication();
            application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }

        showDialogUI();
    }

    public void cancelDialog() {
        // The flag is cleared first, so download events that follow the cancel, including
        // onCanceled, return early and no finish code is reported.
        mIsInUpgradeProcess = false;

        dismissDialog();

        // Only a running download (status 1) is cancelled; a finished one (status 2) is left as
        // is.
        if (mDownloadStatus == 1) {
            Log.d(TAG, "UpgradeDialog-cancelDialog, id:" + mDownloadTaskId);
            mDownloadFile.cancel(mDownloadTaskId);
            mDownloadStatus = 0;
        }
    }

    private void showDialogUI() {
        if (!mIsDialogShown) {
            mIsDialogShown = true;
            // Records the host activity so onActivityPaused can match it later.
            mShowDialogActivity = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity();
            UpgradeDialogUI.showDialog(mUpgradeDialogUIDelegate, mUpgradeConfig);

            // Saves version code -1 at show time; onComplete saves again with the real version
            // code.
            UpgradePackageHelper.PackageInfo packageInfo = new UpgradePackageHelper.PackageInfo(mUpgradeResultInfo.mUpgradeTitle,
                    mUpgradeResultInfo.mUpgradeContent, mUpgradeResultInfo.mNewVersionName,
                    System.currentTimeMillis(), -1);

            UpgradePackageHelper.savePackageInfo(packageInfo);
        }
    }

    private void dismissDialog() {
        // Unlike dismissDialogUI, this also stops the lifecycle callbacks, so the dialog does not
        // reappear on the next resume.
        if (mActivityLifecycleCallbacks != null) {
            Application application = UpgradeGlobalHolder.getApplication();
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            mActivityLifecycleCallbacks = null;
        }

        dismissDialogUI();
    }

    private void dismissDialogUI() {
        if (mIsDialogShown) {
            mIsDialogShown = false;
            mShowDialogActivity = null;
            UpgradeDialogUI.dismissDialog();
        }
    }

    /**
     * Reports at most once per process because the flag is cleared before any listener runs. Call
     * sites pass 0 on success, 5 on user cancel, 6 on a cancelled download, 7 on error, 8 on pause
     * and 12 for the app store. The process listener is called on the current thread, while the
     * finished listener is posted.
     */
    private void notifyUpgradeFinished(int errcode) {
        if (!mIsInUpgradeProcess) {
            return;
        }

        mIsInUpgradeProcess = false;

        if (mUpgradeProcessListener != null) {
            mUpgradeProcessListener.onUpgradeFinished(errcode);
        }

        if (mUpgradeFinishedListener != null) {
            mMainThreadHandler.post(() -> mUpgradeFinishedListener.onUpgradeFinished());
        }
    }

    private String getApkFileName() {
        // The package name is joined directly to the version name: package a.b with version 2.0
        // gives a.b2.0.apk.
        return UpgradeGlobalHolder.getApplication().getPackageName() + mUpgradeResultInfo.mNewVersionName + ".apk";
    }

    @Override
    public void onViewDestroyed() {
    }

    /**
     * 接口：UpgradeViewProvider.Callback
     */
    @Override
    public void cancelUpgrade() {
        // On a forced upgrade, cancel does nothing: the dialog stays open and no finish is
        // reported.
        if (mUpgradeResultInfo.mForceUpgrade) {
            // 强制升级不能主动取消
        } else {
            dismissDialog();
            notifyUpgradeFinished(5);
        }
    }

    /**
     * 接口：UpgradeViewProvider.Callback
     */
    @Override
    public void downloadApk() {
        // 先通过应用商店更新
        if (mUpgradeResultInfo.mUseMarket) {
            String packageName = UpgradeGlobalHolder.getApplication().getPackageName();
            // If the store opens, the process ends with 12. If it fails, control falls through to
            // a direct download.
            boolean success = UpgradeInstallApkHelper.installFromAppstore(packageName);
            if (success) {
                notifyUpgradeFinished(12);
                dismissDialog();
                return;
            }
        }

        // Ignores repeated taps while a download runs; status 0 or 2 lets a new download start.
        if (mDownloadStatus == 1) {
            return;
        }

        if (mUpgradeProcessListener != null) {
            mUpgradeProcessListener.onApkDownloadStart();
        }

        List<UpgradeViewProvider.DownloadListener> list = new ArrayList<>(mDownloadListenerList);
        for (UpgradeViewProvider.DownloadListener downloadListener : list) {
            downloadListener.onDownloadStart();
        }

        mDownloadStatus = 1;

        // A forced upgrade passes fifo false and forceStart true. Otherwise fifo is true, and
        // forceStart is true only when the wait list is empty.
        if (mUpgradeResultInfo.mForceUpgrade) {
            startDownloadApk(false, true);
        } else {
            if (mUpgradeConfig.mActivityClassNamesFroNotInstallApk.size() > 0) {
                startDownloadApk(true, false);
            } else {
                startDownloadApk(true, true);
            }
        }

        // A non-forced upgrade closes the dialog so the download runs in the background. A forced
        // one keeps the dialog open to show progress.
        if (!mUpgradeResultInfo.mForceUpgrade) {
            dismissDialog();
        }
    }

    /**
     * 接口：UpgradeViewProvider.Callback
     */
    @Override
    public void installApk(Context context) {
        // The path comes from the version name alone and does not depend on mDownloadStatus.
        String apkFullPathName = UpgradePackageHelper.getPackageFullPathName(mUpgradeResultInfo.mNewVersionName);
        UpgradeInstallApkHelper.installLocalApk(apkFullPathName, context);
    }

    /**
     * 接口：UpgradeViewProvider.Callback
     */
    @Override
    public void registerDownloadListener(UpgradeViewProvider.DownloadListener downloadListener) {
        // Duplicates are allowed; a listener added twice gets each event twice, and one remove
        // drops only one copy.
        mDownloadListenerList.add(downloadListener);
    }

    /**
     * 接口：UpgradeViewProvider.Callback
     */
    @Override
    public void unregisterDownloadListener(UpgradeViewProvider.DownloadListener downloadListener) {
        mDownloadListenerList.remove(downloadListener);
    }

    private void startDownloadApk(boolean fifo, boolean forceStart) {
        Log.d(TAG, "UpgradeDialog-startDownloadApk");
        // The task id is kept so cancelDialog can cancel this exact task.
        mDownloadTaskId = mDownloadFile.download(mUpgradeResultInfo.mDownloadUrl,
                UpgradePackageHelper.getPackageDownloadDirectory(),
                UpgradePackageHelper.getPackageFileName(mUpgradeResultInfo.mNewVersionName), fifo, forceStart,
                new DownloadListenerImpl());
    }

    /**
     * Each event checks mIsInUpgradeProcess on the calling thread and then posts its work to the
     * main thread. Forced upgrades never call notifyUpgradeFinished from here, so their process
     * stays open after the download ends.
     */
    private class DownloadListenerImpl implements DownloadFileListener {

        @Override
        public void onCanceled() {
            if (!mIsInUpgradeProcess) {
                return;
            }

            Log.d(TAG, "UpgradeDialog-DownListener:onCanceled");
            mMainThreadHandler.post(() -> {
                mDownloadStatus = 0;

                // Listeners are walked over a copy, so a listener may unregister itself during the
                // callback without breaking the loop.
                List<UpgradeViewProvider.DownloadListener> list = new ArrayList<>(mDownloadListenerList);
                for (UpgradeViewProvider.DownloadListener downloadListener : list) {
                    downloadListener.onDownloadFinished(false);
                }

                if (!mUpgradeResultInfo.mForceUpgrade) {
                    notifyUpgradeFinished(6);
                }
            });
        }

        @Override
        public void onComplete() {
            if (!mIsInUpgradeProcess) {
                return;
            }

            Log.d(TAG, "UpgradeDialog-DownListener:onComplete");

            // Saved with the real version code before the posted block runs, so the stored info is
            // complete by the time listeners hear of success.
            UpgradePackageHelper.PackageInfo packageInfo = new UpgradePackageHelper.PackageInfo(mUpgradeResultInfo.mUpgradeTitle,
                    mUpgradeResultInfo.mUpgradeContent, mUpgradeResultInfo.mNewVersionName,
                    System.currentTimeMillis(), mUpgradeResultInfo.mNewVersionCode);

            UpgradePackageHelper.savePackageInfo(packageInfo);

            // The install check runs here only when a wait list is set; with an empty list,
            // onComplete starts no install itself.
            if (mUpgradeConfig.mActivityClassNamesFroNotInstallApk.size() > 0) {
                checkShouldInstallApk();
            }

            mMainThreadHandler.post(() -> {
                mDownloadStatus = 2;

                List<UpgradeViewProvider.DownloadListener> list = new ArrayList<>(mDownloadListenerList);
                for (UpgradeViewProvider.DownloadListener downloadListener : list) {
                    downloadListener.onDownloadFinished(true);
                }

                if (mUpgradeProcessListener != null) {
                    mUpgradeProcessListener.onApkDownloadSucceeded();
                }

                if (!mUpgradeResultInfo.mForceUpgrade) {
                    notifyUpgradeFinished(0);
                }
            });
        }

        @Override
        public void onPaused() {
            if (!mIsInUpgradeProcess) {
                return;
            }
            // A pause ends a non-forced process with 8; download listeners are not told.
            mMainThreadHandler.post(() -> {
                if (!mUpgradeResultInfo.mForceUpgrade) {
                    notifyUpgradeFinished(8);
                }
            });
        }

        @Override
        public void onError(Throwable throwable) {
            if (!mIsInUpgradeProcess) {
                return;
            }
            Log.d(TAG, "UpgradeDialog-DownListener:onError:" + throwable.getMessage());
            mMainThreadHandler.post(() -> {
                // Resetting to 0 lets a later downloadApk call start a new attempt.
                mDownloadStatus = 0;

                List<UpgradeViewProvider.DownloadListener> list = new ArrayList<>(mDownloadListenerList);
                for (UpgradeViewProvider.DownloadListener downloadListener : list) {
                    downloadListener.onDownloadFinished(false);
                }

                if (!mUpgradeResultInfo.mForceUpgrade) {
                    notifyUpgradeFinished(7);

                    // The toast shows only for non-forced upgrades, and only when a current
                    // activity exists to host it.
                    Activity activity = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity();
                    if (activity != null) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.apk_download_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onProgress(int progress) {
            if (!mIsInUpgradeProcess) {
                return;
            }
            Log.d(TAG, "UpgradeDialog-DownListener:onProgress:" + progress);
            // The progress value goes unchanged to both the download listeners and the process
            // listener, in that order.
            mMainThreadHandler.post(() -> {
                List<UpgradeViewProvider.DownloadListener> list = new ArrayList<>(mDownloadListenerList);
                for (UpgradeViewProvider.DownloadListener downloadListener : list) {
                    downloadListener.onDownloadProcess(progress);
                }
                if (mUpgradeProcessListener != null) {
                    mUpgradeProcessListener.onApkDownloadProgress(progress);
                }
            });
        }
    }

    /**
     * Each getter reads the outer fields at call time instead of copying them, so later changes
     * are visible to the UI.
     */
    private class UpgradeDialogUIDelegateImpl implements UpgradeDialogUI.UpgradeDialogUIDelegate {

        @Override
        public UpgradeResultInfo getUpgradeResultInfo() {
            return mUpgradeResultInfo;
        }

        @Override
        public UpgradeViewProvider.Callback getUpgradeViewProviderCallback() {
            return UpgradeDialog.this;
        }

        @Override
        public UpgradeViewProvider getUpgradeViewProvider() {
            return mUpgradeViewProvider;
        }

        @Override
        public int getDownloadStatus() {
            return mDownloadStatus;
        }
    }
}
