/*
 * Tracks at most one source media download at a time. execute() cancels whatever is tracked, runs
 * a new dispatcher and remembers its worker through a WeakReference, so the manager never keeps a
 * worker alive by itself. The progress dialog's dismiss calls cancelCurrent to stop the tracked
 * worker.
 */
package com.velbeno.gifshow.record.downloadsource;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.Log;
import com.velbeno.utility.delegate.SimpleActionListener;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class SourcePhotoDownloadManager {
    public static final String LOG = "SourcePhotoDownloadManager";
    /**
     * Null when nothing is tracked. It can also wrap null when go() stopped at the device check
     * and built no worker.
     */
    public static WeakReference<SourcePhotoDownloadWorker> sCurrentTaskRef;

    public static class SourcePhotoTargetActivityOpenEvent {
    }

    public static void execute(@NonNull GifshowActivity gifshowActivity, @NonNull BaseFeed baseFeed, @NonNull QPreInfo qPreInfo, boolean gotoHomePage, int loginSource, int action, @NonNull SourcePhotoDownloadJobDescription sourcePhotoDownloadJobDescription, SimpleActionListener simpleActionListener, ActivityCallback activityCallback) {
        Log.i(LOG, "execute download");
        cancelCurrent();
        SourcePhotoDownloadDispatcher sourcePhotoDownloadDispatcher = new SourcePhotoDownloadDispatcher(gifshowActivity, baseFeed, qPreInfo, gotoHomePage, loginSource, action, sourcePhotoDownloadJobDescription, simpleActionListener, activityCallback);
        sourcePhotoDownloadDispatcher.go();
        sCurrentTaskRef = new WeakReference<>(sourcePhotoDownloadDispatcher.getWorker());
    }

    /**
     * Clears the tracking, so a later cancelCurrent returns without touching the finished worker.
     */
    public static void onFinish() {
        WeakReference<SourcePhotoDownloadWorker> weakReference = sCurrentTaskRef;
        if (weakReference != null && weakReference.get() != null) {
            weakReference.clear();
        }
        sCurrentTaskRef = null;
    }

    public static void cancelCurrent() {
        WeakReference<SourcePhotoDownloadWorker> weakReference = sCurrentTaskRef;
        if (weakReference == null) {
            return;
        }
        SourcePhotoDownloadWorker sourcePhotoDownloadWorker = weakReference.get();
        // If the worker has already been collected, nothing is cancelled, and the stale reference
        // stays until the next execute replaces it.
        if (sourcePhotoDownloadWorker != null) {
            Log.i(LOG, "cancel current");
            sourcePhotoDownloadWorker.cancel();
            onFinish();
        }
    }
}
