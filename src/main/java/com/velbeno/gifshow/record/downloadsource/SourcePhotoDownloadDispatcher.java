/*
 * Runs one download of a feed's source media and then opens the screen that uses it. go() builds a
 * SourcePhotoDownloadWorker and fills its extras from the job description. It starts the worker at
 * once, or after a login round trip. The worker reports back through the listener methods here,
 * which drive a SourcePhotoDownloadProgressHelper dialog. On success the file path, the feed and
 * the action go into an Intent for the job's target class. Each of the cancel, fail and success
 * paths releases the helper, and cancel and fail also post a RESUME PlayEvent for the feed.
 */
package com.velbeno.gifshow.record.downloadsource;

import android.content.Intent;
import android.os.Build;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.plugin.LoginPlugin;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.delegate.SimpleActionListener;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.res.strings.StringResourceIds;
import app.util.BreatheItem;
import app.popup.dialog.PopupDialogs;
import app.popup.dialog.ConfirmDialog;
import g.u.s.a.j.toast.ToastHelper;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SourcePhotoDownloadDispatcher implements SourcePhotoDownloadWorker.SourcePhotoDownloadListener {
    public static final String LOG = "SourcePhotoDownloadDispatcher";
    /**
     * One of the SourcePhotoAction constants; it is handed to the worker and copied into the
     * target Intent as source_photo_action.
     */
    public int mAction;
    /**
     * When set, it receives the target activity's result instead of handleActivityResult.
     */
    public ActivityCallback mActivityCallback;
    /**
     * Optional. It is told of cancel, fail and success, but of success only when the activity was
     * still available and resuming.
     */
    public SimpleActionListener mCallback;
    public GifshowActivity mActivity;
    /**
     * Forwarded to the target Intent through BreatheItem.putGotoHomePage.
     */
    public boolean mGotoHomePage;
    public SourcePhotoDownloadJobDescription mJob;
    /**
     * Passed to the login launcher both as is and inside the source_photo_ prefixed string.
     */
    public int mLoginSource;
    public BaseFeed mPhoto;
    public SourcePhotoDownloadProgressHelper mProgress;
    public QPreInfo mPreInfo;
    /**
     * Null until go() gets past the device check, so getWorker() returns null on an unsupported
     * device.
     */
    public SourcePhotoDownloadWorker mWorker;

    public SourcePhotoDownloadDispatcher(@NonNull GifshowActivity gifshowActivity, @NonNull BaseFeed baseFeed, @NonNull QPreInfo qPreInfo, boolean gotoHomePage, int loginSource, int action, @NonNull SourcePhotoDownloadJobDescription sourcePhotoDownloadJobDescription, SimpleActionListener simpleActionListener, ActivityCallback activityCallback) {
        this.mActivity = gifshowActivity;
        this.mPhoto = baseFeed;
        this.mPreInfo = qPreInfo;
        this.mGotoHomePage = gotoHomePage;
        this.mLoginSource = loginSource;
        this.mAction = action;
        this.mJob = sourcePhotoDownloadJobDescription;
        this.mCallback = simpleActionListener;
        this.mActivityCallback = activityCallback;
    }

    public SourcePhotoDownloadWorker getWorker() {
        return this.mWorker;
    }

    /**
     * Requires API level 21 or higher; on older devices go() only shows a dialog and nothing is
     * downloaded.
     */
    public static boolean isDeviceSupport() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Call this before getWorker(), because it creates the worker and the progress helper that
     * every listener method below relies on.
     */
    public void go() {
        if (!isDeviceSupport()) {
            PopupDialogs.showSimple(new ConfirmDialog.Builder(this.mActivity).setTitleText(StringResourceIds.same_frame_device_not_support).setPositiveText(StringResourceIds.got_it));
            return;
        }
        this.mWorker = new SourcePhotoDownloadWorker(this.mPhoto, this.mAction);
        // Both extras come from the job and may be null, since the base job description returns
        // null for them.
        this.mWorker.setExtraLyrics(this.mJob.getExtraLyrics(this.mPhoto));
        this.mWorker.setExtraEvdeLia(this.mJob.getExtraEvdeLia(this.mPhoto));
        this.mProgress = new SourcePhotoDownloadProgressHelper(this.mActivity);
        // Registered before either start path, so the worker's onStart and later reports reach
        // this dispatcher.
        this.mWorker.setListener(this);
        if (QCurrentUser.me() != null && QCurrentUser.me().isLogined()) {
            this.mWorker.start();
        } else {
            // Log in first, then start the download once the login screen returns OK
            PluginManager.get(LoginPlugin.class).buildLoginLauncher(this.mActivity, this.mActivity.getUrl(), "source_photo_" + this.mLoginSource, this.mLoginSource, CommonUtil.string(StringResourceIds.login_before_camera), this.mPhoto, null, this.mPreInfo, null).withRequestCode(0).withCallback((requestCode, resultCode, intent) -> {
                // -1 is Activity.RESULT_OK. If login is cancelled or fails, the worker is never
                // started here.
                if (requestCode == 0 && resultCode == -1) {
                    Utils.runOnUiThreadDelay(() -> this.mWorker.start(), 120L);
                }
            }).launch();
        }
    }

    @Override
    public void onCancel() {
        // Same order as onFailed without the toast: the dialog is released, then the RESUME
        // PlayEvent is posted, then the caller is told.
        this.mProgress.onRelease();
        EventBus.getDefault().post(new PlayEvent(this.mPhoto, PlayEvent.Status.RESUME, 17));
        SimpleActionListener simpleActionListener = this.mCallback;
        if (simpleActionListener != null) {
            simpleActionListener.onCancel();
        }
    }

    @Override
    public void onFailed() {
        this.mProgress.onRelease();
        // The toast goes through runOnUiThread, so it shows on the main thread whichever thread
        // reports the failure; the caller gets code 0 and an empty message.
        Utils.runOnUiThread(() -> ToastHelper.showToast(StringResourceIds.network_failed_tip));
        EventBus.getDefault().post(new PlayEvent(this.mPhoto, PlayEvent.Status.RESUME, 17));
        SimpleActionListener simpleActionListener = this.mCallback;
        if (simpleActionListener != null) {
            simpleActionListener.onFail(0, "");
        }
    }

    @Override
    public void onProgress(int downloaded, int total, boolean fakeRemaining) {
        // With fakeRemaining the helper animates the rest of the bar and ignores the byte counts.
        this.mProgress.onDownloadProgress(downloaded, total, fakeRemaining);
    }

    @Override
    public void onStart() {
        // Creates the progress dialog. Progress reported before this is dropped, because the
        // helper has no fragment yet.
        this.mProgress.onDownloadStart();
    }

    @Override
    public void onSuccess(File file) {
        // Navigation and the success callback happen only when the activity is available and
        // resuming; otherwise only the dialog is released.
        if (CommonUtil.isActivityAvailable(this.mActivity) && this.mActivity.isResuming()) {
            Log.i(LOG, "onSuccess, goto target activity");
            int pageModule = this.mActivity.getPageModule();
            GifshowActivity gifshowActivity = this.mActivity;
            if (pageModule != 1 && !(gifshowActivity instanceof KwaiWebViewActivity)) {
                EventBus.getDefault().post(new SourcePhotoDownloadManager.SourcePhotoTargetActivityOpenEvent());
            }
            SimpleActionListener simpleActionListener = this.mCallback;
            if (simpleActionListener != null) {
                simpleActionListener.onSuccess();
            }
            final GifshowActivity gifshowActivity2 = this.mActivity;
            final boolean gotoHomePage = this.mGotoHomePage;
            // Extras are added in this order: feed, absolute file path, action, screen ratio,
            // home-page flag, then the job's own extras. Because the job's extras go in last, a
            // job can overwrite any earlier key.
            Intent intent = new Intent(gifshowActivity2, this.mJob.getTargetIntentClass());
            intent.putExtra("source_photo_origin_photo", this.mPhoto);
            intent.putExtra("source_photo_origin_file", file.getAbsolutePath());
            intent.putExtra("source_photo_action", this.mAction);
            PostViewUtils.setScreenRatio(gifshowActivity2, intent);
            BreatheItem.putGotoHomePage(intent, gotoHomePage);
            this.mJob.appendExtraParam(intent, this.mPhoto, file);
            // Results come back under request code 291. A supplied ActivityCallback receives them;
            // otherwise they go to handleActivityResult.
            gifshowActivity2.startActivityForCallback(intent, 291, (requestCode, resultCode, resultData) -> {
                ActivityCallback activityCallback = this.mActivityCallback;
                if (activityCallback != null) {
                    activityCallback.onActivityCallback(requestCode, resultCode, resultData);
                } else {
                    handleActivityResult(gifshowActivity2, gotoHomePage, requestCode, resultData);
                }
            });
        }
        // Runs on both branches, so the dialog closes even when no activity is opened.
        this.mProgress.onRelease();
    }

    private void handleActivityResult(@NonNull GifshowActivity gifshowActivity, boolean gotoHomePage, int requestCode, Intent intent) {
        if (requestCode != 291) {
            return;
        }
    }
}
