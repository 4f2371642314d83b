/*
 * Runs the music clip screen's title bar: the back icon calls the activity's back handling and the
 * confirm icon calls clip(). clip() needs a prepared player and a complete local audio file. If
 * either is missing it shows a waiting toast, and it may start one export of the cached audio into
 * a temporary file that is renamed into place when done; the export's success handler calls clip()
 * again. Once the file exists, ClipMusicRunner runs on the thread pool with the player paused.
 * mIsBinded and releaseTask() let late async callbacks find the presenter unbound and stop.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.player.multisource.PlaySourceSwitcher;
import com.kwai.video.cache.AwesomeCache;
import com.kwai.video.cache.CacheTask;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.util.ClipMusicRunner;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.utility.AsyncTask;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import player.multisource.impl.MultiSourcePlayer;
import g.u.s.a.j.toast.ToastPopup;
import g.u.s.a.j.toast.ToastHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MusicClipTitleBarPresenter extends com.smile.gifmaker.mvps.presenter.PresenterV2 implements CaptureListener, BindingCallback  {
    /**
     * Shared clip state (music, player, file path, clip start, download task id, failure
     * callback); MusicClipTitleBarPresenterInjector sets it before binding.
     */
    public MusicClipCallerContext mCallerContext;
    public MusicClipActivityArgsIntentFetcher mIntentFetcher;

    /**
     * Last waiting toast, kept so repeated taps reuse it while it is attached, and so unbinding
     * can dismiss it.
     */
    public ToastPopup mToast;
    public KwaiActionBar mActionBar;

    /**
     * Export in progress; while non-null, runTaskIfNeeded starts no second export. Only
     * releaseTask clears it.
     */
    public CacheTask mExportTask;
    /**
     * True between onBind and onUnbind; clip and export callbacks read it and drop their UI work
     * once it is false.
     */
    public boolean mIsBinded = false;

    public static final String TAG = "MusicClipTitleBar";
    /**
     * The export writes under this suffix, so the real path only exists after the rename and
     * clip() never sees a partial file as complete.
     */
    public static final String TEMP_POSTFIX = ".download";
    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mActionBar = (KwaiActionBar) ViewBindUtils.bindWidget(rootView, R.id.title_root);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an object; any other tag gives null.
        if (tag.equals("injector")) {
            return new MusicClipTitleBarPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(MusicClipTitleBarPresenter.class, new MusicClipTitleBarPresenterInjector());
        } else {
            // Other tags still get a map keyed by this class, holding a null value.
            objects.put(MusicClipTitleBarPresenter.class, null);
        }
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        mIsBinded = true;
        mActionBar.set(R.drawable.nav_btn_back_white_normal,
                R.drawable.edit_btn_sure,
                R.string.select_music)
                .setLeftClick(v -> {
                    if(getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                })
                .setRightClick(v -> clip());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mIsBinded = false;
        // Clearing the task and the bound flag here means any export callback still pending only
        // logs and returns.
        releaseTask();
        dismissToast();
    }

    /**
     * Checks run in order (player prepared, source state, local file). The first failing check
     * shows the waiting toast and returns without clipping.
     */
    private void clip() {
        final Music music = mCallerContext.mMusic;
        final GifshowActivity activity = (GifshowActivity) getActivity();
        final MultiSourcePlayer player = mCallerContext.mPlayer;
        if (player == null || !player.isPrepared()) {
            showWaitingToastIfNeeded();
            return;
        }

        // A source state of 2 is handled like an unprepared player: the tap ends with the waiting
        // toast.
        int status = player.getSourceState();
        if (status == 2) {
            showWaitingToastIfNeeded();
            return;
        }

        // An empty path becomes new File(""), which isFile() rejects, so the download branch below
        // handles it.
        final File file = new File(TextUtils.isEmpty(mCallerContext.mMusicFilePath)
                ? "" : mCallerContext.mMusicFilePath);
        // 如果mCallerContext.mMusicFilePath 为空或者文件不完整
        if (TextUtils.isEmpty(mCallerContext.mMusicFilePath) || !file.isFile()) {
            // An export starts only when mDownloadTaskId is 0; otherwise the tap only shows the
            // toast.
            if (mCallerContext.mDownloadTaskId == 0) {
                runTaskIfNeeded(music, player.getCurrentPlaySource(), file);
            }
            showWaitingToastIfNeeded();
            return;
        }

        // 关闭 toast
        dismissToast();

        final long duration = player.getDuration();
        // executeOnExecutor returns at once, so the click log below is written before clipping
        // finishes.
        new ClipMusicRunner(activity, music,
                mIntentFetcher.getMusicSource(), duration,
                mCallerContext.mClipStartTimeMills, false, true) {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The dialog can be cancelled. Playback pauses while clipping, and onCancelled
                // restarts it.
                setMessage(R.string.clipping).setCancelable(true);
                player.pause();
            }

            @Override
            public void onClipFinished(Intent intent) {
                // The runner can finish after unbind; the result is then dropped.
                if (!mIsBinded) {
                    Log.i(TAG, "clip finished after fragment gone");
                    return;
                }
                // Only search-dispatched or recommended music logs a search action; the last
                // argument is 4 for search-dispatched music, otherwise 0.
                if (music.isSearchDispatchMusic() || music.isRecommendMusic()) {
                    MusicLogger.logMusicSearchAction(music, 2, music.isSearchDispatchMusic() ? 4 : 0);
                }

                // If the activity was started with "action_finish_after_clip", the result intent
                // goes back to the caller and the activity closes; otherwise the runner's own
                // handling applies.
                if ("action_finish_after_clip".equals(
                        MusicClipTitleBarPresenter.this.getActivity().getIntent().getAction())) {
                    MusicClipTitleBarPresenter.this.getActivity().setResult(Activity.RESULT_OK, intent);
                    MusicClipTitleBarPresenter.this.getActivity().finish();
                } else {
                    super.onClipFinished(intent);
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                if (!mIsBinded) {
                    Log.i(TAG, "clip canceled after fragment gone");
                    return;
                }

                // Any exception from restarting the player is logged rather than thrown out of the
                // cancel callback.
                try {
                    player.start();
                } catch (Exception e) {
                    Log.e(TAG, "cancelled, restore play fail: " + e.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        MusicLogger.logClickClip(mCallerContext.mClipStartTimeMills, music, duration);
    }

    private void dismissToast() {
        if (mToast != null) {
            mToast.dismiss();
        }
    }

    /**
     * Exports the playing source's cached data to destFile plus TEMP_POSTFIX. Skipped if an export
     * is already running or the source has no DNS URL.
     */
    private void runTaskIfNeeded(final Music music, PlaySourceSwitcher.PlaySource source, final File destFile) {
        if (mExportTask == null && source.getDnsUrl() != null) {
            Log.i(TAG, "export music start");
            // For destFile /a/song.mp3 the temporary file is /a/song.mp3.download.
            File tempDestFile =  new File(destFile.getParent(), destFile.getName() + TEMP_POSTFIX);
            mExportTask = AwesomeCache.newExportCachedFileTask(source.getDnsUrl().mUrl,
                    MusicURLUtils.getMusicCacheKey(music),
                    source.getDnsUrl().mHost,
                    tempDestFile.getAbsolutePath());
            mExportTask.run(new CacheTask.CacheTaskListener() {
                @Override
                public void onSuccessful() {
                    // Success counts only if the temp file exists and renames onto destFile;
                    // otherwise it is reported as a failure with code 0.
                    if (checkComplete()) {
                        // On the UI thread the task is released first. If still bound, clip() runs
                        // again and now finds the file.
                        Utils.runOnUiThread(() -> {
                            Log.i(TAG, "export music on success, " + mIsBinded);
                            releaseTask();
                            if (!mIsBinded) {
                                return;
                            }
                            clip();
                        });
                    } else {
                        onFailed(0);
                    }
                }

                @Override
                public void onFailed(int i) {
                    // The partial temp file is deleted on the callback's own thread, before the UI
                    // work.
                    deleteDownloadingFile();
                    Utils.runOnUiThread(() -> {
                        Log.i(TAG, "export music fail " + i + ", " + mIsBinded);
                        releaseTask();
                        if (!mIsBinded) {
                            return;
                        }
                        ToastHelper.showAlert(R.string.fail_download);
                        // The failure callback is optional and is only called when set.
                        if(mCallerContext.mLoadMusicFailedCallback!= null){
                            mCallerContext.mLoadMusicFailedCallback.onLoadMusicFailed(new Exception());
                        }
                    });
                }

                @Override
                public void onCancelled() {
                    deleteDownloadingFile();
                    Utils.runOnUiThread(() -> {
                        Log.i(TAG, "export music cancel, " + mIsBinded);
                        releaseTask();
                        if (!mIsBinded) {
                            return;
                        }
                        // Cancellation shows a plain toast, where failure shows an alert.
                        ToastHelper.show(R.string.fail_download);
                    });
                }

                private boolean checkComplete() {
                    if (tempDestFile.exists()) {
                        return tempDestFile.renameTo(destFile);
                    }
                    return false;
                }

                private void deleteDownloadingFile() {
                    if (tempDestFile.exists()) {
                        try {
                            tempDestFile.delete();
                        } catch (Exception e) {
                            Log.e(TAG, "delete ing file fail " + e);
                        }
                    }
                }
            });
        }
    }

    /**
     * The field is cleared before the release, so a later runTaskIfNeeded can start a fresh
     * export.
     */
    private void releaseTask() {
        CacheTask task = mExportTask;
        mExportTask = null;
        if (task != null) {
            task.releaseAsync();
        }
    }

    private void showWaitingToastIfNeeded() {
        // A new toast is made only if none exists or the last one is no longer attached, so
        // repeated taps don't stack toasts.
        if (mToast == null || !mToast.isAttached()) {
            mToast = ToastHelper.show(R.string.music_not_download);
        }
    }
}
