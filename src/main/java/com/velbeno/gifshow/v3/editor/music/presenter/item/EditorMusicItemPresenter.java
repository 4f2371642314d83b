/*
 * Renders one music row in the editor's music list and handles taps that select the music,
 * download it, or open clipping for it. onBind styles the row from the shared selection in
 * mNowSelectedMusicRef. While the music downloads, onBind shows progress and polls through
 * mCheckMusicDownloadStateRunnable on the main looper, and onUnbind stops that polling. A tap
 * records the item in mAttemptSelectMusic, then either selects the music at once from a file it
 * already has or starts a download. Async results (download, key-param fill, poll) select only
 * while this item is still the attempted one, going through onMusicSelectedWithFillParam to
 * onMusicSelected, which publishes and plays it.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.view.binding.CaptureListener;
import app.music.download.CloudMusicListenerUtils;
import app.cache.dir.AppDirManager;
import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;
import g.u.s.a.j.toast.ToastHelper;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.kuaishou.android.model.music.Music;
import com.kwai.library.widget.progressbar.DownloadProgressBar;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.MusicDownloadUtils;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.KwaiBindableImageViewExt;
import com.velbeno.gifshow.v3.editor.music.EditorMusicLogger;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.widget.FadingEdgeContainer;
import com.velbeno.gifshow.v3.widget.MarqueeTextView;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * getObjectByTag and getObjectsByTag below hand out EditorMusicItemPresenterInjector and
 * EditorMusicItemPresenterAccessor for this presenter.
 */
public class EditorMusicItemPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "EditorMusicItemPresenter";

    public static final float FULL_ALPHA = 1.0f;
    public static final float HALF_ALPHA = 0.5f;
    public static final String TMP_COVER_FILE_PATH = "/tmpOperationMusicCover";
    public static final int MUSIC_COVER_SIZE = CommonUtil.dip2px(50.0f);
    public static final int MUSIC_NAME_FADING_EDGE_LENGTH = CommonUtil.dip2px(15.0f);
    public static final int CHECK_MUSIC_DOWNLOAD_STATE_DURATION = 2000;
    public static final int BINDING_MUSIC_INIT_DOWNLOAD_PROGRESS = 30;
    public static final int ONE_HUNDRED = 100;
    public static final int IMAGE_SAVE_QUALITY = 10;

    public static final String CLICK_MUSIC = "CLICK_MUSIC";

    /**
     * Emits a bare Object when the selected row is tapped again while its clip view is visible;
     * EditorMusicItemPresenterAccessor exposes it under the key START_CLIP_MUSIC_EVENT.
     */
    public PublishSubject<Object> mStartClipMusicPublisher = PublishSubject.create();

    /**
     * Value 0 is the case where the bound item is cast to RecommendEditorMusic and the
     * operation-music logging runs; any other value logs a CLICK_MUSIC action instead.
     */
    public int mNowMusicManagerType;
    /**
     * Shared selection, compared with equals against the bound item to choose the selected styling
     * and to tell a repeat tap from a new one.
     */
    public ValueProvider<BaseEditorMusicListManager.BaseEditorMusic> mNowSelectedMusicRef;
    /**
     * Latest item the user tried to select; async callbacks compare it by reference with
     * mCurrentBaseEditorMusic, so only the most recent attempt goes on to select.
     */
    public ValueProvider<BaseEditorMusicListManager.BaseEditorMusic> mAttemptSelectMusic;
    public BaseEditorMusicListManager.BaseEditorMusic mCurrentBaseEditorMusic;
    public ValueProvider<Integer> mViewAdapterPosition;
    public ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate;
    public BaseEditorMusicListManager mBaseEditorMusicListManager;
    public PublishSubject<BaseEditorMusicListManager.BaseEditorMusic> mEditorMusicSelectionPublisher;
    public boolean mIsRequestMusic;
    public MusicV3Fragment mMusicV3Fragment;
    public MusicPlayTimeLog mMusicPlayTimeLogHelper;
    public FadingEdgeContainer mNameFadingEdgeContainer;
    public MarqueeTextView mNameView;
    public KwaiImageView mCoverView;
    public TextView mClipView;
    public KwaiImageView mSelectView;
    public DownloadProgressBar mDownloadProgressBar;
    /**
     * Bound to the main looper, so the poll runnable updates views on the UI thread.
     */
    public Handler mMusicDownloadStateCheckHandler = new Handler(Looper.getMainLooper());
    /**
     * Polls every CHECK_MUSIC_DOWNLOAD_STATE_DURATION (2000 ms) while the music downloads, moving
     * the bar halfway toward its max each time; with a max of 100, 30 becomes 65, then 82, then
     * 91, and it never reaches 100 by itself.
     */
    public Runnable mCheckMusicDownloadStateRunnable = new Runnable() {
        @Override
        public void run() {
            Music currentMusic = getCurrentMusic();
            boolean isMusicDownloading = EditorMusicUtils.isMusicDownloading(currentMusic);
            if (isMusicDownloading) {
                float existingProgress = mDownloadProgressBar.getProgress();
                // The 1.0f keeps the halving in float, and the int cast on the next line
                // truncates, so 82.5 is stored as 82.
                float nowProgress = existingProgress + (mDownloadProgressBar.getMax() - existingProgress) * 1.0f / 2;
                mDownloadProgressBar.setProgress((int) nowProgress);
                // Re-posts itself, so only one chain should be running. onUnbind removes it, and
                // onBind removes any pending run before starting it again.
                mMusicDownloadStateCheckHandler.postDelayed(this, CHECK_MUSIC_DOWNLOAD_STATE_DURATION);
                Log.i(TAG, "mCheckMusicDownloadStateRunnable existingProgress:" + existingProgress + ",nowProgress:" + nowProgress);
            } else {
                // Reached for any state other than downloading, and the runnable is not re-posted,
                // so this ends the polling chain and restores the row.
                mCoverView.setAlpha(FULL_ALPHA);
                mDownloadProgressBar.setVisibility(View.GONE);
                // Auto-select the finished music, while the fragment is visible and it is not
                // already selected, if it is the pending tap, or nothing is selected or pending.
                if (!mCurrentBaseEditorMusic.equals(mNowSelectedMusicRef.get()) && mMusicV3Fragment.isVisible()
                        && (mCurrentBaseEditorMusic == mAttemptSelectMusic.get()
                        || (mNowSelectedMusicRef.get() == null && mAttemptSelectMusic.get() == null))) {
                    onMusicSelectedWithFillParam(currentMusic);
                }
            }
            Log.i(TAG, "mCheckMusicDownloadStateRunnable isMusicDownloading:" + isMusicDownloading + ",currentMusic:" + currentMusic);
        }
    };

    public EditorMusicItemPresenter() {
        add(new EditorMusicItemClipPresenter());
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);

        mNameFadingEdgeContainer = ViewBindUtils.bindWidget(rootView, R.id.music_name_fading_container);
        mDownloadProgressBar = ViewBindUtils.bindWidget(rootView, R.id.download_progress);
        mDownloadProgressBar.setProgressArcColor(ContextCompat.getColor(rootView.getContext(), R.color.download_progress_color));
        mNameView = ViewBindUtils.bindWidget(rootView, R.id.name);
        mCoverView = ViewBindUtils.bindWidget(rootView, R.id.preview);
        mClipView = ViewBindUtils.bindWidget(rootView, R.id.clip);
        mSelectView = ViewBindUtils.bindWidget(rootView, R.id.select);

        // Clicks on R.id.root go through DuplicatedClickFilter to onClick; an
        // IllegalArgumentException thrown there shows the network-failed toast and is logged
        // instead of propagating.
        ViewBindUtils.bindClickListener(rootView, new DuplicatedClickFilter() {
            @Override
            public void doClick(View v) {
                try {
                    EditorMusicItemPresenter.this.onClick(v);
                } catch (IllegalArgumentException e) {
                    ToastHelper.show(R.string.network_failed_tip);
                    DebugUtil.logError(e);
                }
            }
        }, R.id.root);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // tag must be non-null because equals is called on it; any tag other than injector or
        // provider returns null.
        if (tag.equals("injector")) {
            return new EditorMusicItemPresenterInjector();
        } else if (tag.equals("provider")) {
            return new EditorMusicItemPresenterAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            map.put(EditorMusicItemPresenter.class, new EditorMusicItemPresenterInjector());
        } else if (tag.equals("provider")) {
            map.put(EditorMusicItemPresenter.class, new EditorMusicItemPresenterAccessor());
        } else {
            // An unknown tag still yields a one-entry map, with the presenter class mapped to
            // null.
            map.put(EditorMusicItemPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Each view state below is set in both branches of its check, so a bind overwrites
        // whatever an earlier bind of this view left.
        final Music music = getCurrentMusic();
        // saveCover does no cover work when the cover view's tag already holds an equal Music.
        saveCover(music);
        mNameView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mNameView.setText(music.getDisplayName());
        if (EditorMusicUtils.isMusicDownloading(music)) {
            mDownloadProgressBar.setVisibility(View.VISIBLE);
            int existingProgress = mDownloadProgressBar.getProgress();
            // A bar at 0 jumps to BINDING_MUSIC_INIT_DOWNLOAD_PROGRESS (30). Any nonzero value is
            // left alone. Polling restarts, with any pending run removed first.
            if (existingProgress == 0) {
                mDownloadProgressBar.setProgress(BINDING_MUSIC_INIT_DOWNLOAD_PROGRESS);
            }
            mMusicDownloadStateCheckHandler.removeCallbacks(mCheckMusicDownloadStateRunnable);
            mMusicDownloadStateCheckHandler.postDelayed(mCheckMusicDownloadStateRunnable, CHECK_MUSIC_DOWNLOAD_STATE_DURATION);
            mCoverView.setAlpha(HALF_ALPHA);
            Log.i(TAG, "onBind existingProgress:" + existingProgress);
        } else {
            mCoverView.setAlpha(FULL_ALPHA);
            mDownloadProgressBar.setVisibility(View.GONE);
        }

        // Selected row: bold scrolling name, select mark, and the clip button only if the delegate
        // reports that this music needs clipping; the fading edge params depend on whether the
        // marquee is enabled.
        if (mCurrentBaseEditorMusic.equals(mNowSelectedMusicRef.get())) {
            mNameView.setTypeface(Typeface.DEFAULT_BOLD);
            mNameView.startMarquee();
            mNameView.setSelected(true);
            if (mNameView.isEnableMarquee()) {
                mNameFadingEdgeContainer.setFadingEdgeParams(3, MUSIC_NAME_FADING_EDGE_LENGTH);
            } else {
                mNameFadingEdgeContainer.setFadingEdgeParams(0, 0);
            }
            mCoverView.setSelected(true);
            mSelectView.setVisibility(View.VISIBLE);
            if (mMusicV3FragmentDelegate.get().musicNeedShowClip(getCurrentMusic())) {
                mClipView.setVisibility(View.VISIBLE);
            } else {
                mClipView.setVisibility(View.GONE);
            }
            // Plays on every bind of the selected row, not only right after a tap.
            AnimationUtils.playSelectAnimation(getRootView());
        } else {
            mNameView.setTypeface(Typeface.DEFAULT);
            mNameView.stopMarquee();
            mNameView.setSelected(false);
            if (mNameView.isEnableMarquee()) {
                mNameFadingEdgeContainer.setFadingEdgeParams(2, MUSIC_NAME_FADING_EDGE_LENGTH);
            } else {
                mNameFadingEdgeContainer.setFadingEdgeParams(0, 0);
            }
            mCoverView.setSelected(false);
            mSelectView.setVisibility(View.GONE);
            mClipView.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the selected row can only open clipping. Tapping another row tries, in order, the
     * recommend item's local file path, a file already downloaded from mUrl or mUrls, and mPath,
     * and selects on the first that holds. Otherwise it starts a download unless one is already
     * running.
     */
    public void onClick(View v) {
        final Music currentMusic = getCurrentMusic();
        if (mCurrentBaseEditorMusic.equals(mNowSelectedMusicRef.get())) {
            Log.i(TAG, "onClick click same music");
            if (mMusicV3FragmentDelegate.get().musicNeedShowClip(currentMusic)
                    && mClipView.getVisibility() == View.VISIBLE) {
                // No selection change happens here; the event only goes to subscribers of
                // START_CLIP_MUSIC_EVENT.
                mStartClipMusicPublisher.onNext(new Object());
            }
        } else {
            //点击事件会触发许多异步，需要记录
            mAttemptSelectMusic.set(mCurrentBaseEditorMusic);
            String musicLocalFilePath = null;
            // Only RecommendEditorMusic items carry a local file path; for any other item it stays
            // null and the checks that follow run.
            if (mCurrentBaseEditorMusic instanceof RecommendEditorMusicListManager.RecommendEditorMusic) {
                RecommendEditorMusicListManager.RecommendEditorMusic currentRecommendEditorMusic = (RecommendEditorMusicListManager.RecommendEditorMusic) mCurrentBaseEditorMusic;
                musicLocalFilePath = currentRecommendEditorMusic.getMusicLocalFilePath();
            }
            if (!TextUtils.isEmpty(musicLocalFilePath)) {
                onMusicSelectedWithFillParam(currentMusic, new File(musicLocalFilePath));
                Log.i(TAG, "onClick click downloaded music select it use local file path");
            } else if (MusicDownloadUtils.hasDownloadedFile(currentMusic.mUrl, currentMusic.mUrls)) {
                // No file is passed, so onMusicSelected plays through playSelectMusic rather than
                // a local file.
                onMusicSelectedWithFillParam(currentMusic);
                Log.i(TAG, "onClick click downloaded music select it use urls");
            } else if (!TextUtils.isEmpty(currentMusic.mPath)) {
                onMusicSelectedWithFillParam(currentMusic);
                Log.i(TAG, "onClick click downloaded music select it use path");
            } else {
                // A download already in flight is not restarted; the tap only updates
                // mAttemptSelectMusic, which the pending completion checks.
                if (EditorMusicUtils.isMusicDownloading(currentMusic)) {
                    Log.i(TAG, "onClick click downloading music");
                } else {
                    mDownloadProgressBar.setVisibility(View.VISIBLE);
                    // Starts at 1 rather than 0. If onBind runs during this download, it keeps
                    // this value instead of jumping to the initial progress.
                    mDownloadProgressBar.setProgress(1);
                    mCoverView.setAlpha(HALF_ALPHA);
                    CloudMusicDownloadManager cloudMusicDownloadManager = Singleton.get(CloudMusicDownloadManager.class);
                    cloudMusicDownloadManager.downLoadMusicViaDownloadTask(currentMusic, currentMusic.mUrl, currentMusic.mUrls, new CloudMusicDownloadManager.DownLoadListener() {
                        @Override
                        public void onProgress(long currentSize, long totalSize) {
                            // Maps bytes to a percentage; for example, 512 of 2048 bytes gives
                            // 0.25 * 100 = 25.
                            mDownloadProgressBar.setProgress((int) (currentSize * 1.0f / totalSize * ONE_HUNDRED));
                        }

                        @Override
                        public void onCompleted(File file) {
                            mDownloadProgressBar.setVisibility(View.GONE);
                            mCoverView.setAlpha(FULL_ALPHA);
                            // Selects only while the fragment is visible and resumed and this item
                            // is still the last attempted one, so a later tap on another row wins.
                            if (mMusicV3Fragment.isVisible() && mMusicV3Fragment.isResumed()) {
                                if (mCurrentBaseEditorMusic == mAttemptSelectMusic.get()) {
                                    onMusicSelectedWithFillParam(currentMusic);
                                }
                            }
                            Log.i(TAG, "onClick download music complete");
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            // On failure the row returns to its normal look with no selection and
                            // no toast; the error is only logged.
                            mDownloadProgressBar.setVisibility(View.GONE);
                            mCoverView.setAlpha(FULL_ALPHA);
                            DebugUtil.logError(throwable);
                        }

                        @Override
                        public void onProxyUrlBuilt(String url) {
                            CloudMusicListenerUtils.onDownloadUrl(this, url);
                        }
                    });
                    Log.i(TAG, "onClick download music");
                }
            }
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Stops the poll so it no longer changes this view's progress bar or cover after unbind.
        mMusicDownloadStateCheckHandler.removeCallbacks(mCheckMusicDownloadStateRunnable);
    }

    private Music getCurrentMusic() {
        return mCurrentBaseEditorMusic.getMusic();
    }

    // 把绝对的position转换为relative position
    private int getRelativePosition() {
        // Converts the adapter position into the manager's relative index, which onMusicSelected
        // stores in Music.index and logs.
        return mBaseEditorMusicListManager.absolutePositionToRelativePosition(mViewAdapterPosition.get());
    }

    /**
     * Final step of every selection: it stores the relative index on the Music and publishes the
     * item on mEditorMusicSelectionPublisher. It then plays the music from the given file if that
     * file is valid, and otherwise through playSelectMusic.
     */
    private void onMusicSelected(@NonNull final Music currentMusic, File file) {
        final int musicIndex = getRelativePosition();
        currentMusic.index = musicIndex;
        mEditorMusicSelectionPublisher.onNext(mCurrentBaseEditorMusic);
        boolean isDraftRecoveredMusic = false;
        long musicFileDuration = EditUtils.secondToMillisecond(currentMusic.mDuration);
        if (FileUtils.isValidFile(file)) {
            // A valid file reaches this method only from onClick's local-path branch, where the
            // item is a RecommendEditorMusic.
            isDraftRecoveredMusic = ((RecommendEditorMusicListManager.RecommendEditorMusic) mCurrentBaseEditorMusic).isDraftRecoverMusic();
            //本地文件合法即播放
            MusicUtils.playSelectMusicWithLocalFile(file, getCurrentMusic(), mMusicV3FragmentDelegate.get(), musicFileDuration);
        } else {
            if (mNowMusicManagerType == 0) {
                isDraftRecoveredMusic = ((RecommendEditorMusicListManager.RecommendEditorMusic) mCurrentBaseEditorMusic).isDraftRecoverMusic();
            }
            MusicUtils.playSelectMusic(getCurrentMusic(), mIsRequestMusic, mMusicV3FragmentDelegate.get(),
                    mNowMusicManagerType != 0,
                    musicFileDuration,
                    mBaseEditorMusicListManager.getSelectedMusicDraftType());
        }
        // Type 0 logs only when mIsRequestMusic is set; every other type always logs a CLICK_MUSIC
        // action.
        if (mNowMusicManagerType == 0) {
            if (mIsRequestMusic) {
                EditorMusicLogger.logOperationMusicClick(currentMusic, 448, String.valueOf(musicIndex));
                EditorV3Logger.logMusicRealTimeClick(currentMusic, 11, 1);
            }
        } else {
            EditorMusicLogger.logEditorMusicAction2(currentMusic, CLICK_MUSIC, 1, false);
        }

        // isDraftRecoveredMusic is used only in this log line.
        Log.i(TAG, "onMusicSelected musicIndex:" + musicIndex
                + ",musicFileDuration:" + musicFileDuration
                + ",mNowMusicManagerType:" + mNowMusicManagerType
                + ",mIsRequestMusic:" + mIsRequestMusic
                + ",isDraftRecoveredMusic:" + isDraftRecoveredMusic);
    }

    private void onMusicSelectedWithFillParam(@NonNull Music currentMusic) {
        onMusicSelectedWithFillParam(currentMusic, null);
    }

    /**
     * Selects at once when the key params are already enough. Otherwise it fills them
     * asynchronously, giving the fill the passed file if valid, else the music's own file if
     * valid, else null, and selects on the result only if the fragment is visible and this item is
     * still the attempted one.
     */
    private void onMusicSelectedWithFillParam(@NonNull final Music currentMusic, File file) {
        boolean isMusicKeyParamEnough = EditorMusicUtils.isMusicKeyParamEnough(currentMusic);
        if (isMusicKeyParamEnough) {
            onMusicSelected(currentMusic, file);
        } else {
            //点击事件会触发许多异步，需要记录
            mAttemptSelectMusic.set(mCurrentBaseEditorMusic);
            File musicFile = null;
            if (FileUtils.isValidFile(file)) {
                musicFile = file;
            } else if (FileUtils.isValidFile(EditorMusicUtils.getMusicFile(currentMusic))) {
                musicFile = EditorMusicUtils.getMusicFile(currentMusic);
            }
            // The subscription is registered with addToAutoDisposes, errors go to
            // DebugUtil.logError, and onMusicSelected receives the original file argument.
            addToAutoDisposes(MusicUtils.fillMusicKeyParam(currentMusic, musicFile)
                    .observeOn(ThreadSchedulers.defaultScheduler)
                    .subscribe(music -> {
                        if (mMusicV3Fragment.isVisible()) {
                            if (mCurrentBaseEditorMusic == mAttemptSelectMusic.get()) {
                                onMusicSelected(currentMusic, file);
                            }
                        }
                        Log.i(TAG, "onMusicSelectedWithFillParam fill music key param duration:" + music.mDuration);
                    }, DebugUtil::logError)
            );
        }
        Log.i(TAG, "onMusicSelectedWithFillParam currentMusic:" + currentMusic + ",isMusicKeyParamEnough:" + isMusicKeyParamEnough);
    }

    /**
     * 保存封面到本地
     *
     * @param currentMusic 音乐
     */
    private void saveCover(@NonNull Music currentMusic) {
        // Tag R.id.preview holds the Music last loaded into this cover view; an equal Music skips
        // both reloading and saving.
        final boolean needSaveCover = !currentMusic.equals(mCoverView.getTag(R.id.preview));
        if (needSaveCover) {
            mCoverView.setPlaceHolderImage(R.drawable.tag_music_header_default_avatar);
            // A Music with an empty id falls back to an MD5 hex of mName, and this identity also
            // names the saved file.
            final String identity = TextUtils.isEmpty(currentMusic.getId()) ? DigestUtils.md5Hex(currentMusic.mName) : currentMusic.getId();
            KwaiBindableImageViewExt.bindMusicCover(mCoverView, currentMusic, MUSIC_COVER_SIZE, new BasePostprocessor() {
                @Override
                public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                    // The save runs on TaskExecutor, and process returns super.process without
                    // waiting, so the image can show before the file is written.
                    final Bitmap targetBitmap = Bitmap.createBitmap(sourceBitmap);
                    TaskExecutor.execute(() -> {
                        // The path is the files dir plus /tmpOperationMusicCover plus identity
                        // plus .png; any existing file is deleted first so the save writes it
                        // anew.
                        String coverFilePath = Singleton.get(AppDirManager.class).getFilesDir() + TMP_COVER_FILE_PATH + identity + ".png";
                        File file = new File(coverFilePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        try {
                            //保存到本地
                            BitmapUtil.saveBitmapFile(targetBitmap, coverFilePath, IMAGE_SAVE_QUALITY);
                            // Back on the UI thread, mCoverPath is set only if the Music's
                            // identity still matches the one the file was named after.
                            Utils.runOnUiThread(() -> {
                                String tmpIdentity = TextUtils.isEmpty(currentMusic.getId()) ? DigestUtils.md5Hex(currentMusic.mName) : currentMusic.getId();
                                if (tmpIdentity.equals(identity)) {
                                    //保存到music对象
                                    currentMusic.mCoverPath = coverFilePath;
                                }
                            });
                        } catch (Exception e) {
                            // A failed save is only logged, and mCoverPath keeps its earlier
                            // value.
                            Log.logCrashStackTrace(TAG, e);
                            Log.e(TAG, "save preview music cover error!");
                        }
                        Log.i(TAG, "process coverFilePath:" + coverFilePath);
                    });
                    return super.process(sourceBitmap, bitmapFactory);
                }
            }, null);
            //保存到tag，用来对比是否是同一个音乐封面
            mCoverView.setTag(R.id.preview, currentMusic);
            Log.i(TAG, "saveCover identity:" + identity
                    + ",currentMusicId:" + currentMusic.mId
                    + ",currentMusicName:" + currentMusic.mName);
        }
        Log.i(TAG, "saveCover needSaveCover:" + needSaveCover);
    }

}
