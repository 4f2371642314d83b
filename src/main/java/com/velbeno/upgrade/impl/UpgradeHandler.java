/*
 * Runs one app-upgrade flow from start to end, and each entry point first passes through
 * initUpgrade. startWholeUpgradeProcess asks the server and gets the answer back through
 * onCheckUpgradeResult, while checkAndShowUpgradeDialog and showUpgradeDialog take a result that
 * is already known. Every path then goes through continueUpgradeAfterGetUpgradeResult, which
 * either ends the flow with a numeric finish code or shows the dialog, after first downloading an
 * image or video if one is attached. The flag mIsUpgradeInProcess, the current result and the
 * shared preferences are shared by all steps, and cancelUpgrade can stop the flow at any point
 * before a forced upgrade is known.
 */
package com.velbeno.upgrade.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.upgrade.CheckUpgradeResultListener;
import com.velbeno.upgrade.R;
import com.velbeno.upgrade.UpgradeConfig;
import com.velbeno.upgrade.UpgradeProcessListener;
import com.velbeno.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.model.UpgradeResultInfo;
import com.velbeno.upgrade.network.DownloadFileListener;

import java.io.File;
import java.util.List;

/**
 * Acts as the callback for UpgradeRequester, so one instance holds the state of one flow at a
 * time, and a new start overwrites the fields of the previous flow.
 */
public class UpgradeHandler implements CheckUpgradeResultListener {

    /**
     * Preference key for the first-run time, written only when neither the config nor the
     * preferences already hold a nonzero value.
     */
    public static final String PREFERENCE_FIRST_INSTALL_TIME_KEY = "first_install_time";

    /**
     * Preference key for the time of the last shown dialog, which the auto-check interval rule
     * reads.
     */
    public static final String PREFERENCE_LAST_SHOW_UPGRADE_TIME_KEY = "last_show_upgrade_time";


    /**
     * Set only in continueUpgradeAfterGetUpgradeResult before any dialog path, so showDialog and
     * both timing checks rely on that step having run.
     */
    public SharedPreferences mPreference;

    /**
     * Bound to the main looper, so every posted listener call and every showDialog run after a
     * download happens on the UI thread, whatever thread the download callbacks use.
     */
    public Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public UpgradeProcessListener mUpgradeProcessListener;

    public UpgradeDialog mUpgradeDialog;

    public UpgradeConfig mUpgradeConfig;

    public UpgradeViewProvider mUpgradeViewProvider;

    public UpgradeFinishedListener mUpgradeFinishedListener;

    /**
     * True from a successful initUpgrade until cancelUpgrade, and checked at the start of
     * continueUpgradeAfterGetUpgradeResult and showDialog so that late results or downloads do
     * nothing after a cancel.
     */
    public boolean mIsUpgradeInProcess = false;
    /**
     * True only when the caller supplied its own view provider, and in that case the media
     * download is skipped.
     */
    public boolean mIsCustomizedContentView;

    public Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    /**
     * 根据结果判断是否需要升级，如果需要就提示弹窗
     *
     * @param isAutoCheck       是否是只有特定条件下才弹窗
     */
    private void continueUpgradeAfterGetUpgradeResult(UpgradeResultInfo upgradeResultInfo, boolean isAutoCheck) {

        // Drops results that arrive after a cancel or before any start.
        if (!mIsUpgradeInProcess) {
            return;
        }

        // A null result, such as a failed request, ends the flow with code 2, and a toast is shown
        // only when a loading dialog was shown.
        if (upgradeResultInfo == null) {
            if (mUpgradeConfig.mShowLoadingDialog) {
                Activity activity = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity();
                if (activity != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.upgrade_data_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
            notifyUpgradeFinished(2);
            return;
        } else if (mUpgradeProcessListener != null) {
            mUpgradeProcessListener.onGetUpgradeResult(upgradeResultInfo);
        }

        mUpgradeResultInfo = upgradeResultInfo;
        if (!mUpgradeResultInfo.mCanUpgrade) {
            if (mUpgradeConfig.mShowLoadingDialog) {
                Activity activity = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity();
                if (activity != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_need_upgrade),
                            Toast.LENGTH_SHORT).show();
                }
            }
            notifyUpgradeFinished(3);
            return;
        }

        int appVersion = 0;
        String[] appVersionStr = Azeroth.get().getCommonParams().getAppVersion().split("\\.");
        if (null != appVersionStr && appVersionStr.length == 4) {
            try {
                appVersion = Integer.parseInt(appVersionStr[3]);
            } catch (NumberFormatException e) {
                // ignored.
            }
        }
        // Ends with code 14 when the server code is not positive or is below the local build
        // number. For example, 400 against 456 stops, while an equal code goes on.
        if (mUpgradeResultInfo.mNewVersionCode <= 0 || mUpgradeResultInfo.mNewVersionCode < appVersion) {
            notifyUpgradeFinished(14);
            return;
        }
        // Without the app market, a download URL is required, and an empty one is treated like bad
        // data and gives code 2.
        if (!mUpgradeResultInfo.mUseMarket &&
                TextUtils.isEmpty(mUpgradeResultInfo.mDownloadUrl)) {
            notifyUpgradeFinished(2);
            return;
        }

        mPreference = UpgradePreference.getPreference();

        // Only non-forced automatic checks are throttled, first by the show interval (code 4) and
        // then by the time since first run (code 13). Forced results and manual showUpgradeDialog
        // calls skip both.
        if (!mUpgradeResultInfo.mForceUpgrade && isAutoCheck) {
            if (!isLastShowUpgradeLongTimeAgo()) {
                notifyUpgradeFinished(4);
                return;
            }

            if (!isAppInstalledLongTimeAgo()) {
                notifyUpgradeFinished(13);
                return;
            }
        }

        showUpgradeDialog();
    }

    /**
     * Picks between downloading the media first and showing the dialog at once.
     */
    private void showUpgradeDialog() {
        // 自定义的view 直接show不做资源的下载
        if (!mIsCustomizedContentView && needDownloadMediaResource()) {
            downloadMediaResource();
        } else {
            showDialog();
        }
    }


    /**
     * 下载资源包然后再显示弹窗
     */
    private void downloadMediaResource() {
        Log.d("UpgradeM", "downloadMediaResource:" + mUpgradeResultInfo.mDownloadUrl);

        // Every end state except pause reaches showDialog through the main handler, so a failed or
        // cancelled media download still shows the dialog, only without the local file.
        UpgradeGlobalHolder.getDownloadFileInterfaceFactory().getInstance()
                .download(mUpgradeResultInfo.mUpgradeMediaUrl,
                        UpgradePackageHelper.getPackageDownloadDirectory(),
                        getMediaFileName(mUpgradeResultInfo.mUpgradeMediaType),
                        false, false, new DownloadFileListener() {

                            @Override
                            public void onPaused() {

                            }

                            @Override
                            public void onCanceled() {
                                mMainThreadHandler.post(() -> showDialog());
                            }

                            @Override
                            public void onProgress(int progress) {
                                Log.d("UpgradeM", "downloadMediaResource-onProgress:" + progress);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Log.d("UpgradeM", "downloadMediaResource-onError:" + throwable.getMessage());
                                mMainThreadHandler.post(() -> showDialog());
                            }

                            @Override
                            public void onComplete() {
                                // Rebuilds the same path that was passed to download, so the
                                // directory and the file name must stay the same between the two
                                // calls.
                                String path = UpgradePackageHelper.getPackageDownloadDirectory()
                                        + File.separator + getMediaFileName(mUpgradeResultInfo.mUpgradeMediaType);
                                Log.d("UpgradeM", "downloadMediaResource-onComplete:" + path);

                                rebuildUpgradeInfoWithMediaLocalPath(path);
                                mMainThreadHandler.post(() -> showDialog());
                            }
                        });

    }

    /**
     * Type 1 gives an image name and any other type gives a video name, for example version name
     * "2.0.1" with type 1 gives "2.0.1.png" and with type 2 gives "2.0.1.mp4".
     */
    private String getMediaFileName(int type) {
        return type == 1 ? mUpgradeResultInfo.mNewVersionName + ".png" : mUpgradeResultInfo.mNewVersionName + ".mp4";
    }

    /**
     * Makes a new result that copies every field through the Builder and adds the downloaded file
     * path, then replaces the current result with it.
     */
    private void rebuildUpgradeInfoWithMediaLocalPath(String localPath) {
        UpgradeResultInfo.Builder builder = new UpgradeResultInfo.Builder();
        builder.setCanUpgrade(mUpgradeResultInfo.mCanUpgrade)
                .setForceUpgrade(mUpgradeResultInfo.mForceUpgrade)
                .setUseMarket(mUpgradeResultInfo.mUseMarket)
                .setUpgradeNeedStartupTime(mUpgradeResultInfo.mUpgradeNeedStartupTime)
                .setTaskId(mUpgradeResultInfo.mTaskId)
                .setUpgradeTitleAndContent(mUpgradeResultInfo.mUpgradeTitle,
                        mUpgradeResultInfo.mUpgradeContent)
                .setNewVersionInfo(mUpgradeResultInfo.mDownloadUrl,
                        mUpgradeResultInfo.mNewVersionName,
                        mUpgradeResultInfo.mNewVersionCode)
                .setMediaResource(mUpgradeResultInfo.mUpgradeMediaUrl,
                        mUpgradeResultInfo.mUpgradeMediaType)
                .setUpgradeMediaLocalPath(localPath);

        mUpgradeResultInfo = builder.build();
    }

    public UpgradeResultInfo mUpgradeResultInfo;

    /**
     * Needs both a known media type and a non-empty media URL, otherwise the dialog is shown
     * without media.
     */
    private boolean needDownloadMediaResource() {
        // 1 为图片，2 为视频
        return (mUpgradeResultInfo.mUpgradeMediaType == 1 ||
                mUpgradeResultInfo.mUpgradeMediaType == 2) &&
                !TextUtils.isEmpty(mUpgradeResultInfo.mUpgradeMediaUrl);
    }

    /**
     * Returns false, after reporting code 1, when the upgrade is set to Wi-Fi only and Wi-Fi is
     * not connected. In that case mIsUpgradeInProcess stays as it was and callers must stop.
     */
    private boolean initUpgrade(UpgradeConfig upgradeConfig, UpgradeProcessListener upgradeProcessListener,
                                UpgradeViewProvider contentViewProvider,
                                UpgradeFinishedListener finishedListener) {
        mUpgradeConfig = upgradeConfig;
        mUpgradeProcessListener = upgradeProcessListener;
        mUpgradeViewProvider = contentViewProvider;
        mUpgradeFinishedListener = finishedListener;

        // A null provider falls back to the built-in content view, which is the only case that
        // allows media download.
        if (mUpgradeViewProvider == null) {
            mUpgradeViewProvider = new UpgradeDialogContentView();
            mIsCustomizedContentView = false;
        } else {
            mIsCustomizedContentView = true;
        }
        if (mUpgradeConfig.mIsUpgradeOnlyInWifi && !isWifiConnected()) {
            notifyUpgradeFinished(1);
            return false;
        }
        mIsUpgradeInProcess = true;

        // 清空本地暂存变量
        mUpgradeResultInfo = null;


        // 更新下载目录
        String downloadDirectory = mUpgradeConfig.mDownloadDirectory;
        // A null directory keeps the helper's current download directory.
        if (null != downloadDirectory) {
            UpgradePackageHelper.setPackageDownloadDirector(downloadDirectory);
        }

        return true;
    }


    /**
     * Can run many times, directly, after a media download, or from onActivityStarted, and it goes
     * on only while the flow is active.
     */
    private void showDialog() {
        if (!mIsUpgradeInProcess) {
            return;
        }

        if (mUpgradeConfig.mShowLoadingDialog) {
            UpgradeLoadingDialog.dismissDialog();
        }

        // For a non-forced upgrade shown over a blocked activity, it registers a lifecycle
        // callback once and retries on every later activity start. A forced upgrade skips this
        // check and shows at once.
        if (!mUpgradeResultInfo.mForceUpgrade && !checkActivityCanShowDialog()) {
            if (mActivityLifecycleCallbacks == null) {
                mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityStarted(Activity activity) {
                        showDialog();
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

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
                UpgradeGlobalHolder.getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            }
            return;
        } else if (mActivityLifecycleCallbacks != null) {
            UpgradeGlobalHolder.getApplication().unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            mActivityLifecycleCallbacks = null;
        }
        // Writes the show time before the dialog opens, and the next automatic check measures its
        // interval from this time.
        final SharedPreferences.Editor editor = mPreference.edit();
        editor.putLong(PREFERENCE_LAST_SHOW_UPGRADE_TIME_KEY, System.currentTimeMillis());
        editor.apply();

        if (mUpgradeProcessListener != null) {
            mUpgradeProcessListener.onDialogWillShow();
        }
        mUpgradeDialog = new UpgradeDialog();
        mUpgradeDialog.showDialog(mUpgradeResultInfo, mUpgradeProcessListener, mUpgradeViewProvider,
                mUpgradeFinishedListener, mUpgradeConfig);
    }

    /**
     * An empty or missing blocklist always allows the dialog, and otherwise an unknown current
     * activity blocks it. The match is an exact comparison of the activity class name.
     */
    private boolean checkActivityCanShowDialog() {
        List<String> activityClassNamesFroNotShowUpgradeDialog = mUpgradeConfig.mActivityClassNamesFroNotShowUpgradeDialog;
        if (activityClassNamesFroNotShowUpgradeDialog == null ||
                activityClassNamesFroNotShowUpgradeDialog.size() == 0) {
            return true;
        }

        if (UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity() == null) {
            return false;
        }

        String activityName = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity().getClass().getName();
        for (String name :
                mUpgradeConfig.mActivityClassNamesFroNotShowUpgradeDialog) {
            if (name.equals(activityName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the request before showing the loading dialog, and the answer comes back through
     * onCheckUpgradeResult.
     */
    public void startWholeUpgradeProcess(UpgradeConfig upgradeConfig,
                                         UpgradeProcessListener upgradeProcessListener,
                                         UpgradeViewProvider upgradeViewProvider,
                                         UpgradeFinishedListener upgradeFinishedListener) {
        if (!initUpgrade(upgradeConfig, upgradeProcessListener, upgradeViewProvider, upgradeFinishedListener)) {
            return;
        }
        // 开始请求升级
        UpgradeRequester.request(this, upgradeConfig.mUseHttps);
        if (mUpgradeConfig.mShowLoadingDialog) {
            UpgradeLoadingDialog.showDialog();
        }
    }


    /**
     * Handles a result fetched elsewhere with the automatic-check throttling rules.
     */
    public void checkAndShowUpgradeDialog(UpgradeResultInfo upgradeResultInfo,
                                          UpgradeConfig upgradeConfig,
                                          UpgradeProcessListener upgradeProcessListener,
                                          UpgradeViewProvider upgradeViewProvider,
                                          UpgradeFinishedListener upgradeFinishedListener) {
        if (!initUpgrade(upgradeConfig, upgradeProcessListener, upgradeViewProvider, upgradeFinishedListener)) {
            return;
        }
        continueUpgradeAfterGetUpgradeResult(upgradeResultInfo, true);
    }

    /**
     * Handles a result fetched elsewhere without throttling, as a manual check does.
     */
    public void showUpgradeDialog(UpgradeResultInfo upgradeResultInfo,
                                  UpgradeConfig upgradeConfig,
                                  UpgradeProcessListener upgradeProcessListener,
                                  UpgradeViewProvider upgradeViewProvider,
                                  UpgradeFinishedListener upgradeFinishedListener) {
        if (!initUpgrade(upgradeConfig, upgradeProcessListener, upgradeViewProvider, upgradeFinishedListener)) {
            return;
        }
        continueUpgradeAfterGetUpgradeResult(upgradeResultInfo, false);
    }

    /**
     * The throwable is not read, so a failed request is seen only as a null result and gives code
     * 2.
     */
    @Override
    public void onCheckUpgradeResult(UpgradeResultInfo upgradeResultInfo, Throwable throwable) {
        continueUpgradeAfterGetUpgradeResult(upgradeResultInfo, true);
    }

    /**
     * 不满足条件就不会升级更新了
     */
    private boolean isAppInstalledLongTimeAgo() {
        // A negative value from the server turns the check off, zero falls back to the config
        // value, and a positive value is used as it is.
        long upgradeNeedStartupTime = mUpgradeResultInfo.mUpgradeNeedStartupTime;
        if (upgradeNeedStartupTime < 0) {
            return true;
        }

        if (upgradeNeedStartupTime == 0) {
            upgradeNeedStartupTime = mUpgradeConfig.mUpgradeNeedStartupTime;
        }

        long currentTime = System.currentTimeMillis();
        long firstInstallTime = mUpgradeConfig.mAppFirstInstallTime;
        // The config time comes first, then the stored time. If both are zero, the current time is
        // stored, so on a first run the elapsed time is about 0.
        if (firstInstallTime == 0) {
            firstInstallTime = mPreference.getLong(PREFERENCE_FIRST_INSTALL_TIME_KEY,
                    0);
        }

        if (firstInstallTime == 0) {
            firstInstallTime = System.currentTimeMillis();
            final SharedPreferences.Editor editor = mPreference.edit();
            editor.putLong(PREFERENCE_FIRST_INSTALL_TIME_KEY, firstInstallTime);
            editor.apply();
        }

        // Reached after the first-run time is stored, so the first-run record is kept even when no
        // wait is needed.
        if (upgradeNeedStartupTime <= 0) {
            return true;
        }

        // Needs strictly more than the wait to have passed. For example, with a wait of 86400000
        // ms and 2 hours since first run, the result is false and the flow ends with code 13.
        if (currentTime - firstInstallTime <= upgradeNeedStartupTime) {
            return false;
        }
        return true;
    }

    /**
     * 距上次弹窗是否已超过弹窗间隔，未超过就不会弹窗了
     */
    private boolean isLastShowUpgradeLongTimeAgo() {
        // With no saved show time the value is 0, so the elapsed time is the full current epoch
        // time and passes any smaller interval.
        long lastRequestTime = mPreference.getLong(PREFERENCE_LAST_SHOW_UPGRADE_TIME_KEY
                , 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRequestTime > mUpgradeConfig.mShowUpgradeDialogInterval) {
            return true;
        }
        return false;
    }

    /**
     * Dismisses the loading dialog first, then posts the finished listener and the coded process
     * callback to the main thread, in that order.
     */
    private void notifyUpgradeFinished(int errorCode) {
        if (mUpgradeConfig.mShowLoadingDialog) {
            UpgradeLoadingDialog.dismissDialog();
        }

        notifyUpgradeFinishedListener();

        if (mUpgradeProcessListener != null) {
            mMainThreadHandler.post(() -> mUpgradeProcessListener.onUpgradeFinished(errorCode));
        }
    }

    private void notifyUpgradeFinishedListener() {
        if (mUpgradeFinishedListener != null) {
            mMainThreadHandler.post(() -> mUpgradeFinishedListener.onUpgradeFinished());
        }
    }

    /**
     * Reports false when the service is missing or any exception is thrown while reading the Wi-Fi
     * network state.
     */
    private boolean isWifiConnected() {
        Context context = UpgradeGlobalHolder.getApplication();
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == manager) {
            return false;
        }
        boolean isWifiConnected = false;
        try {
            NetworkInfo networkInfo = manager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            if (null != networkInfo && networkInfo.isConnected()) {
                isWifiConnected = true;
            }
        } catch (Exception e) {
            isWifiConnected = false;
        }
        return isWifiConnected;
    }

    /**
     * true 那么所有流程都会关闭
     */
    public boolean cancelUpgrade() {
        // Returns true at once when no flow is running.
        if (!mIsUpgradeInProcess) {
            return true;
        }
        // A known forced upgrade cannot be cancelled, and the caller gets false.
        if (mUpgradeResultInfo != null && mUpgradeResultInfo.mForceUpgrade) {
            return false;
        }
        // Clears the flag first so that pending download callbacks and lifecycle retries find it
        // false and return.
        mIsUpgradeInProcess = false;
        if (mActivityLifecycleCallbacks != null) {
            UpgradeGlobalHolder.getApplication().unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            mActivityLifecycleCallbacks = null;
        }

        if (mUpgradeDialog != null) {
            mUpgradeDialog.cancelDialog();
            mUpgradeDialog = null;
        }
        if (mUpgradeConfig.mShowLoadingDialog) {
            UpgradeLoadingDialog.dismissDialog();
        }

        // Only the finished listener is told, and no finish code is sent to the process listener.
        notifyUpgradeFinishedListener();
        return true;
    }

}
