/*
 * Shows and updates a cancelable ProgressFragment for one download. The dispatcher calls
 * onDownloadStart, then onDownloadProgress repeatedly, then onRelease. Real byte counts update the
 * bar at most once per 50 ms, while fake mode animates the rest of the bar on a main-looper
 * Handler. Updates are skipped whenever the activity or the fragment is gone. Dismissing the
 * dialog cancels the tracked download through SourcePhotoDownloadManager.
 */
package com.velbeno.gifshow.record.downloadsource;

import android.os.Handler;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

import app.res.strings.StringResourceIds;

import java.lang.ref.WeakReference;

public class SourcePhotoDownloadProgressHelper {
    public static final int MAX_PROGRESS = 1000;
    public WeakReference<GifshowActivity> mActivityRef;
    /**
     * Time of the last real progress update; used for the 50 ms throttle.
     */
    public long mLastNotifyProgressTime;
    public ProgressFragment mProgressFragment;
    /**
     * When false, the dialog opens without an initial bar value and onDownloadProgress ignores all
     * progress.
     */
    public boolean mIsShowProgress = true;
    public Handler mHandler = null;
    // Moves the bar a step towards the max every 30 ms until the dialog goes away
    public Runnable mFakeRemainingProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies first keeps a single chain of posts, even if fake mode is
            // requested several times.
            SourcePhotoDownloadProgressHelper.this.mHandler.removeCallbacks(SourcePhotoDownloadProgressHelper.this.mFakeRemainingProgressRunnable);
            // The chain ends here once the activity or fragment is gone; onRelease also clears
            // every queued post.
            if (SourcePhotoDownloadProgressHelper.this.isDetached()) {
                return;
            }
            int progress = SourcePhotoDownloadProgressHelper.this.mProgressFragment.getProgress();
            int max = SourcePhotoDownloadProgressHelper.this.mProgressFragment.getMax();
            // Each step adds the remaining distance divided by one percent of max. At 400 of 1000
            // it moves 600/10 = 60 to 460, then 54 to 514. Once less than max/100 remains, the
            // integer step is 0, so the bar stays at values such as 991.
            int min = Math.min(max, ((max - progress) / (max / 100)) + progress);
            SourcePhotoDownloadProgressHelper.this.mProgressFragment.setProgress(min, max, true);
            SourcePhotoDownloadProgressHelper.this.mHandler.postDelayed(SourcePhotoDownloadProgressHelper.this.mFakeRemainingProgressRunnable, 30L);
        }
    };

    public SourcePhotoDownloadProgressHelper(@NonNull GifshowActivity gifshowActivity) {
        this.mActivityRef = new WeakReference<>(gifshowActivity);
        // Uses the main looper, so the fake animation runs on the UI thread whichever thread
        // reports progress.
        this.mHandler = new Handler(gifshowActivity.getMainLooper());
    }

    private void fakeRemainingProgress() {
        this.mHandler.post(this.mFakeRemainingProgressRunnable);
    }

    private void notifyProgress(int downloaded, int total) {
        // A total of zero means no size is known, so nothing is shown.
        if (total == 0) {
            return;
        }
        if (isDetached()) {
            return;
        }
        long since = CommonUtil.since(this.mLastNotifyProgressTime);
        if (since <= 50) {
            return;
        }
        this.mLastNotifyProgressTime = CommonUtil.now();
        this.mProgressFragment.setProgress(downloaded, 1000 + total, true);
    }

    /**
     * Reads the activity from mActivityRef, so it must run before onRelease clears that reference.
     */
    private void showProgressBar() {
        this.mProgressFragment = new ProgressFragment();
        GifshowActivity gifshowActivity = this.mActivityRef.get();
        this.mProgressFragment.setTitle(gifshowActivity.getString(StringResourceIds.model_loading));
        if (this.mIsShowProgress) {
            this.mProgressFragment.setProgress(0, 1000);
        }
        // The dialog can be cancelled by the user, and the dismiss listener then cancels the
        // download.
        this.mProgressFragment.setCancelable(true);
        this.mProgressFragment.show(gifshowActivity.getSupportFragmentManager(), "source_photo");
        this.mProgressFragment.setOnDismissListener(dialogInterface -> onDismiss());
    }

    public void onDownloadProgress(int downloaded, int total, boolean fakeRemaining) {
        if (!this.mIsShowProgress) {
            return;
        }
        if (fakeRemaining) {
            fakeRemainingProgress();
        } else {
            notifyProgress(downloaded, total);
        }
    }

    public void onDownloadStart() {
        showProgressBar();
    }

    public void onRelease() {
        // Stops the fake animation before the activity reference is dropped.
        this.mHandler.removeCallbacksAndMessages(null);
        WeakReference<GifshowActivity> weakReference = this.mActivityRef;
        if (weakReference != null) {
            weakReference.clear();
            this.mActivityRef = null;
        }
        // Dismissal is posted to the UI thread, and mProgressFragment becomes null only when that
        // post runs.
        Utils.runOnUiThread(() -> {
            ProgressFragment progressFragment = this.mProgressFragment;
            if (progressFragment != null) {
                progressFragment.dismiss();
                this.mProgressFragment = null;
            }
        });
    }

    public void onDismiss() {
        // A user dismissal cancels the tracked worker first and then frees the dialog state.
        SourcePhotoDownloadManager.cancelCurrent();
        onRelease();
    }

    /**
     * Counts as detached when the activity check fails, when the fragment was never created or has
     * been released, or when the fragment reports itself detached.
     */
    private boolean isDetached() {
        if (!CommonUtil.isActivityAvailable(this.mActivityRef)) {
            return true;
        }
        ProgressFragment progressFragment = this.mProgressFragment;
        return progressFragment == null || progressFragment.isDetached();
    }

    public void setIsShowProgress(boolean isShowProgress) {
        this.mIsShowProgress = isShowProgress;
    }
}
