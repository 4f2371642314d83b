/*
 * Edits the cover of a photo-based workspace. The cover is either one picture, or in atlas
 * workspaces up to four consecutive pictures combined, with a text element drawn over it. On bind
 * it loads each picture's asset segment and filter processor from the workspace draft, sizes the
 * thumbnail strip and seek bar, and restores the indexes saved in the cover draft. Each seek turns
 * into a start position and a FetchCoverBitmapTask. The task runs on a one-thread pool backed by
 * an LRU cache and posts a bitmap copy to a main-thread handler, which shows it only if its key
 * still matches the current position. Saving waits for pending frames, draws the text onto the
 * shown bitmap and commits it to the cover draft, while discarding restores the snapshot taken in
 * onEditorWillShow.
 */
package com.velbeno.gifshow.v3.editor.cover;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.AssetSegment;
import com.kuaishou.edit.draft.Cover;
import com.kuaishou.edit.draft.PictureCoverParam;
import com.kuaishou.edit.draft.VideoCoverParam;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifmaker.mvps.utils.observable.ObservableSet;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.decoration.widget.BaseDrawerData;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo;
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.player.photos.NewFilterProcessor;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.GSConfig;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.v3.EditCoverDrawAssetUtils;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.HorizontalPhotosChangedEvent;
import com.velbeno.gifshow.v3.editor.VerticalPhotosChangedEvent;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.TextKeyboardPopupDelegate;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.v3.editor.text.ReEditCoverPresenter;
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement;
import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.v3.previewer.player.data.KwaiRef;
import com.velbeno.gifshow.v3.previewer.player.widget.ViewPagerRecyclerView;
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView;
import com.velbeno.gifshow.v3.widget.ThumbnailsAdapter;
import com.velbeno.gifshow.widget.EditCoverSeekBar;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.concurrent.DefaultThreadFactory;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.thread.ProfilingThreadPool;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The drafts, fragment, delegate, publishers and listener set are not assigned in this class, so
 * they must be set before onCreate and onBind use them; the three child presenters added in the
 * constructor run alongside this one.
 */
public class PhotosCoverEditorPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String DEBUG_TAG = "PhotosCoverEditorPresenter";
    /**
     * Upper bound for combined mode; with fewer pictures the count is the picture count, so 3
     * pictures give a 3-picture cover.
     */
    public static final int MAX_COVER_SELECTION_COUNT = 4;
    /**
     * Added to the range in getPositionBySeekBar so the last start position is reached before the
     * very end of the bar: with 10 pictures in single mode, progress 0.95 gives 0.95 * 9.5 =
     * 9.025, truncated to 9, while without it 0.95 * 9 = 8.55 would give 8.
     */
    public static final float SEEK_BAR_ADD = 0.5f;

    public PublishSubject<Object> mCoverFilterPublisher;
    public TextDraft mTextDraft;
    public CoverDraft mCoverDraft;
    public TextElementViewModel mTextElementViewModel;
    public PublishSubject<ReEditCoverPresenter.Action> mCoverOutPutFilePublisher;
    public FontViewModel mFontViewModel;
    public AssetDraft mAssetDraft;
    public EditBeautyDraft mEditBeautyDraft;
    public ColorFilterDraft mColorFilterDraft;
    public EnhanceColorFilterDraft mEnhanceColorFilterDraft;

    public EditDecorationContainerView<EditTextBaseElementData, EditTextBaseElement<? extends EditTextBaseElementData>> mEditDecorationContainerView;
    public BitmapFilterRendererManager mBitmapFilterRendererManager;
    public PhotosCoverEditorV3Fragment mFragment;
    public WorkspaceDraft mWorkspaceDraft;
    public EditorDelegate mEditorDelegate;
    public EditCoverSeekBar mSeekBar;
    public ImageView mModeSwitcher;
    public RecyclerView mThumbRecyclerView;
    public PublishSubject<Integer> mAdjustDecorationViewSizePublisher;
    public ExpandFoldHelperView mExpandFoldHelperView;

    public Set<EditorViewListener> mViewListeners;

    public ThumbnailsAdapter mAdapter;
    /**
     * Written on the main thread in seekPreviewImage and read on the pool thread to decide whether
     * a finished task posts its bitmap.
     */
    public volatile String mCurrentCoverKey;

    /**
     * Bitmap currently shown in the cover view, together with its fetch key; getCover draws the
     * text onto it when saving.
     */
    public BitmapResult mDisplayBitmapResult;
    public ImageView mPhotoCoverShowingView;
    public ViewPagerRecyclerView mPictureRecyclerView;
    public PrettifyInfo mPrettifyInfo = new PrettifyInfo();
    /**
     * Keys of fetch tasks that are queued or running; the pool thread removes keys, so the set is
     * synchronized. It stops the same key from being queued twice, and getCover waits until it is
     * empty.
     */
    public final ObservableSet<String> mObservablePendingFrameIndex = ObservableSet.wrap(
            Collections.synchronizedSet(new HashSet<>()));

    public boolean mFirstBind = true;
    public int mReportType;
    public String mSubType;
    public String mTitle;
    public String mPageTag;

    public Disposable mCoverFilterObserver;

    /**
     * Index of the first picture of the current cover in mCoverPhotoInfoList.
     */
    public Integer mCurrentPosition = 0;
    public Boolean mCombinedSwitcherOn = false;
    /**
     * Number of consecutive pictures in the cover: 1 in single mode, min(4, picture count) in
     * combined mode, as set by updateViewsByMode.
     */
    public volatile int mMaxAllowCount = 1;
    public Boolean mIsLandscape = false;
    public float mCurrentProgress;

    public static final int MSG_UPDATE_COVER = 17;
    /**
     * Sent to mAdjustDecorationViewSizePublisher instead of a picture position while combined mode
     * is on.
     */
    public static final int COMBINED_ON_INDEX = -10;
    /**
     * Set in restoreCover to true only for atlas workspaces; long-picture workspaces keep single
     * mode and hide the switcher.
     */
    public boolean mAllowCoverCombined = true;

    //本地预览图生成线程池
    public final ThreadPoolExecutor mPreviewFrameExecutorService = new ProfilingThreadPool(0, 1,
            10L, TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(20), new DefaultThreadFactory("preview-frame-v3-pool"),
            (r, executor) -> {
                // Runs when the queue of 20 is full: it drops the oldest queued task and retries
                // the new one, so the latest seek wins. With no core threads and one maximum
                // thread, frames are generated one at a time and the thread ends after 10 idle
                // seconds.
                if (!executor.isShutdown()) {
                    // Each task this class hands to the pool is a FetchCoverBitmapTask, so the
                    // queued items can be cast back to read their keys.
                    FetchCoverBitmapTask foo = (FetchCoverBitmapTask) executor.getQueue().poll();
                    // The dropped task will never run, so its key must leave the pending set;
                    // otherwise that position could never be fetched again and getCover would wait
                    // on a set that never empties.
                    mObservablePendingFrameIndex.remove(foo.mFetchKey);
                    executor.execute(r);
                }
            }
    );
    /**
     * Holds at most four generated cover bitmaps, counted by entry, under their fetch keys;
     * cleared in onDestroy.
     */
    public final LruCache<String, Bitmap> mBitmapCache = new LruCache<>(4);
    /**
     * Optional outer listener that receives every seek bar event after this presenter handles it;
     * get() may return null, hence the checks.
     */
    public ValueProvider<EditCoverSeekBar.OnCoverSeekBarChangeListener> coverSeekChangeListener;
    public PhotoCoverInfoProvider mCoverInfoProvider = new PhotoCoverInfoProvider();
    /**
     * Registry of cover info providers; this presenter's own provider is added on the first bind
     * and removed in onDestroy.
     */
    public Set<CoverInfoProvider> mCoverInfoProviders = new HashSet<>();
    public PhotosCoverGenerateHelper mCoverGenerateHelper;
    public boolean mHasLogTime;
    public CoverSavedData mCoverSavedData;
    public TextKeyboardPopupDelegate mKeyboardPopupWindow;
    /**
     * One entry per picture, parallel to mCoverPhotoInfoList: the filter processor's cache key, or
     * an empty string when the picture has none. The entries go into fetch keys, so a filter
     * change yields a new key instead of a stale cached bitmap.
     */
    public List<String> mAllNewFilterProcessorKeyList = new ArrayList<>();

    /**
     * Each picture's asset segment and filter processor, rebuilt by loadInfo; a picture's index
     * here is the index saved in the cover draft.
     */
    public List<Pair<AssetSegment, NewFilterProcessor>> mCoverPhotoInfoList =
            new ArrayList<>();
    public CoverModeChangeListener mCoverModeChangeListener;

    public interface CoverModeChangeListener {
        void onModeChanged();
    }

    /**
     * Forwards seek bar events to coverSeekChangeListener and turns each progress change into a
     * preview fetch.
     */
    public EditCoverSeekBar.OnCoverSeekBarChangeListener mCoverSeekBarChangeListener = new EditCoverSeekBar.OnCoverSeekBarChangeListener() {
        @Override
        public void onChangeStart(EditCoverSeekBar seekBar) {
            if (coverSeekChangeListener.get() != null) {
                coverSeekChangeListener.get().onChangeStart(seekBar);
            }
        }

        @Override
        public void onChangeEnd(EditCoverSeekBar seekBar, float progress) {
            // Logs the current position as a fraction of the picture count, skipped when there are
            // no pictures.
            if (mCoverPhotoInfoList.size() > 0) {
                EditorV3Logger.reportOperateLog(mReportType, mSubType, String.valueOf((double) mCurrentPosition / (double) mCoverPhotoInfoList.size()));
            }

            if (coverSeekChangeListener.get() != null) {
                coverSeekChangeListener.get().onChangeEnd(seekBar, progress);
            }
        }

        @Override
        public void onProgressChanged(EditCoverSeekBar seekBar, float progress) {
            // The position comes from the seek bar itself through getPositionBySeekBar, not from
            // the progress argument; mCurrentProgress is kept so the saved-state snapshot can
            // restore the bar.
            seekPreviewImage(getPositionBySeekBar());
            mCurrentProgress = progress;
            Log.d(DEBUG_TAG, "mCurrentProgress:" + mCurrentProgress);
            if (coverSeekChangeListener.get() != null) {
                coverSeekChangeListener.get().onProgressChanged(seekBar, progress);
            }
        }
    };



    //保存的数据
    private static class CoverSavedData {
        public int mCurrentPosition;
        public int mMaxAllowCount;
        public boolean mCombinedSwitcherOn;
        public String mCurrentCoverKey;
        /**
         * Holds the same bitmap object that was displayed, not a copy.
         */
        public BitmapResult mLastCoverBitmap;
        public float mCurrentProgress;
    }

    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void onEnterAnimationStart() {

            // During editing, the single cover image view replaces the picture pager; the exit
            // callback swaps them back.
            mPhotoCoverShowingView.setVisibility(View.VISIBLE);
            mPictureRecyclerView.setVisibility(View.GONE);
        }

        @Override
        public void onEnterAnimationFinish() {
            PostPerformanceStatics.getInstance().stop("EDIT_OPEN_COVER_THUMBNAIL");
            // Binds the text panel only once the decoration container has a non-zero size; the
            // listener removes itself, so this happens once per entry.
            mEditDecorationContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mEditDecorationContainerView.getWidth() > 0 && mEditDecorationContainerView.getHeight() > 0) {
                        mEditDecorationContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mTextElementViewModel.bindPanel(true);
                    }
                }
            });
        }

        @Override
        public void onExitAnimationFinish() {
            mPhotoCoverShowingView.setVisibility(View.GONE);
            mPictureRecyclerView.setVisibility(View.VISIBLE);
            // The removal is posted to a later message, so the listener set is not changed while
            // this callback is still running.
            mPictureRecyclerView.post(() -> mViewListeners.remove(mViewListener));
        }

        @Override
        public void saveEditorChanges() {
            mCoverSavedData = null;
            // Saves the fragment's current cover indexes into the video context of the workspace
            // draft.
            mWorkspaceDraft.getVideoContext().setCoverCoverIndexs(CoverHelper.buildCoverIndexInfo(mFragment.getCurrentCoverIndexes()));
        }

        @Override
        public void discardEditChanges() {
            // The order matters: fields are restored from the snapshot before it is cleared, then
            // both drafts drop their edits, listeners are told to discard, and every decoration
            // element is deleted.
            mEditDecorationContainerView.unSelectDecoration();
            restoreStatusWithCoverSavedData(mCoverSavedData);
            mCoverSavedData = null;
            mTextDraft.discardEdit();
            mCoverDraft.discardEdit();
            mCoverOutPutFilePublisher.onNext(ReEditCoverPresenter.Action.DISCARD);
            mEditDecorationContainerView.deleteAll(element -> true, 10);
        }

        @Override
        public void onExpandFoldHelperViewExpanded() {
            // The mode switcher reappears only when combined covers are allowed, which means atlas
            // workspaces.
            if (mAllowCoverCombined && mModeSwitcher != null) {
                mModeSwitcher.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onExpandFoldHelperViewMoveStart() {
            if (mModeSwitcher != null) {
                mModeSwitcher.setVisibility(View.GONE);
            }
        }

        @Override
        public void onEditorWillShow() {
            // Records the selection so a later discard can return to it; the shown bitmap is kept
            // only if it exists and is not recycled.
            mCoverSavedData = new CoverSavedData();
            if (mDisplayBitmapResult != null && mDisplayBitmapResult.mBitmap != null && !mDisplayBitmapResult.mBitmap.isRecycled()) {
                mCoverSavedData.mLastCoverBitmap = new BitmapResult();
                mCoverSavedData.mLastCoverBitmap.mFetchKey = mDisplayBitmapResult.mFetchKey;
                mCoverSavedData.mLastCoverBitmap.mBitmap = mDisplayBitmapResult.mBitmap;
            }

            mCoverSavedData.mMaxAllowCount = mMaxAllowCount;
            mCoverSavedData.mCurrentProgress = mCurrentProgress;
            mCoverSavedData.mCurrentPosition = mCurrentPosition;
            mCoverSavedData.mCombinedSwitcherOn = mCombinedSwitcherOn;
            mCoverSavedData.mCurrentCoverKey = mCurrentCoverKey;
        }
    };
    /**
     * Runs on the main looper and receives BitmapResult messages posted by FetchCoverBitmapTask
     * from the pool thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_COVER && msg.obj instanceof BitmapResult) {

                // Results that arrive while the fragment is hidden are dropped.
                if (!mFragment.isVisible()) {
                    return;
                }

                BitmapResult result = (BitmapResult) msg.obj;
                // The position is recomputed from the seek bar, not taken from the result, so it
                // reflects the latest seek even if an older task finished last.
                int position = getPositionBySeekBar();

                if (mAllowCoverCombined && mCombinedSwitcherOn) {
                    // In combined mode the start is clamped so the pictures still fit: with 6
                    // pictures and 4 per cover the start is at most 2, covering pictures 2 to 5.
                    position = Math.min(position, mCoverPhotoInfoList.size() - mMaxAllowCount);
                }

                mCurrentPosition = position;
                if (mCombinedSwitcherOn) {
                    mAdjustDecorationViewSizePublisher.onNext(COMBINED_ON_INDEX);
                } else {
                    mAdjustDecorationViewSizePublisher.onNext(mCurrentPosition);
                }
                if (result.mBitmap != null) {
                    mIsLandscape = result.mBitmap.getWidth() > result.mBitmap.getHeight();
                }

                // Builds the key expected for the current position and mode; getFetchKey fills the
                // throwaway array. A result with any other key comes from an earlier seek or mode
                // and is not shown.
                String fetchKey = getFetchKey(new int[mMaxAllowCount], position);
                if (result.mFetchKey.equals(fetchKey)) {
                    mDisplayBitmapResult = result;
                    mPhotoCoverShowingView.setImageDrawable(new BitmapDrawable(mDisplayBitmapResult.mBitmap));
                    // Stops the open-cover timer when the first matching cover is shown; onBind
                    // resets the flag.
                    if (!mHasLogTime) {
                        mHasLogTime = true;
                        mThumbRecyclerView.post(() -> PostPerformanceStatics.getInstance().stop("EDIT_OPEN_COVER"));
                    }
                }
            }
        }
    };

    public PhotosCoverEditorPresenter() {
        add(new ExpandFoldPresenter());
        add(new ReEditCoverPresenter());
        add(new CoverTextPresenter());
    }

    /**
     * Loads font data at most once per process, using a static flag shared by all instances.
     */
    private void checkNeedFetchFont() {
        if (!FontViewModel.sHasFetchFontFromNet) {
            mFontViewModel.loadFontData(true);
            FontViewModel.sHasFetchFontFromNet = true;
        }
    }

    /**
     * Sets the current key before checking the pending set. If a task with the same key is already
     * queued or running, no new one is queued, and that task posts its result because it compares
     * against this current key.
     */
    private void seekPreviewImage(int position) {
        if (mAllowCoverCombined && mCombinedSwitcherOn) {
            position = Math.min(position, mCoverPhotoInfoList.size() - mMaxAllowCount);
        }
        mCurrentPosition = position;
        FetchCoverBitmapTask bitmapCallable = new FetchCoverBitmapTask(position, mMaxAllowCount);
        mCurrentCoverKey = bitmapCallable.mFetchKey;
        if (!mObservablePendingFrameIndex.contains(mCurrentCoverKey)) {
            mObservablePendingFrameIndex.add(bitmapCallable.mFetchKey);
            mPreviewFrameExecutorService.execute(bitmapCallable);
        }
        Log.i(DEBUG_TAG, "seekPreviewImage position: " + position);
    }

    /**
     * Builds the cover bitmap for one start position and picture count. The key is computed on the
     * calling thread at construction, from the mode flags and filter keys of that moment.
     */
    private final class FetchCoverBitmapTask implements Runnable {
        public final int[] mCoverBitmapIndexs;
        public final String mFetchKey;
        public final int mStartPos;
        public final int mSize;

        public FetchCoverBitmapTask(int startPos, int size) {
            mStartPos = startPos;
            mSize = size;
            mCoverBitmapIndexs = new int[size];
            mFetchKey = getFetchKey(mCoverBitmapIndexs, startPos);

            Log.i(DEBUG_TAG, "FetchCoverBitmapTask startPos:" + startPos + ",size:" + size);
        }

        @Override
        public void run() {
            // A cached bitmap is reused; otherwise the pairs for the range are copied and the
            // helper generates the cover.
            Bitmap fetchedBitmap = mBitmapCache.get(mFetchKey);
            if (fetchedBitmap == null) {
                Pair<AssetSegment, NewFilterProcessor>[] infoArray
                        = getPictureFileSubAssetPairs(mStartPos, mSize);
                // Null pairs mean the range no longer fits the picture list, in which case nothing
                // is generated or posted.
                if (infoArray != null) {
                    fetchedBitmap = mCoverGenerateHelper.generateInitialCover(infoArray);
                }
            }
            boolean posted = false;
            if (fetchedBitmap != null) {
                // The bitmap is cached even when it is not posted, so seeking back to this
                // position later shows it without regenerating it.
                mBitmapCache.put(mFetchKey, fetchedBitmap);
                // Posts when no seek has set a current key yet, or when this task still matches
                // the latest seek.
                if (mCurrentCoverKey == null
                        || mCurrentCoverKey.equals(mFetchKey)) {
                    postResult(fetchedBitmap);
                    posted = true;
                }
            }
            // Clears the pending mark only after the first check, so until here a seek back to
            // this key queues no duplicate task.
            mObservablePendingFrameIndex.remove(mFetchKey);
            // The current key may have returned to this key after the check above, while this key
            // was still pending, so no new fetch was queued for it.
            if (!posted && fetchedBitmap != null && mFetchKey.equals(mCurrentCoverKey)) {
                // Handles the window between the first check and the removal: if the current key
                // switched back to this key during it, no new task was queued, so the result is
                // posted now.
                postResult(fetchedBitmap);
            }
            Log.i(DEBUG_TAG, "FetchCoverBitmapTask run");
        }

        private void postResult(Bitmap fetchedBitmap) {
            BitmapResult result = new BitmapResult();
            // The handler receives a mutable copy, so the displayed bitmap and the cached bitmap
            // are separate objects.
            result.mBitmap = fetchedBitmap.copy(fetchedBitmap.getConfig(), true);
            result.mFetchKey = mFetchKey;
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_UPDATE_COVER;
            msg.obj = result;
            msg.sendToTarget();
        }
    }

    /**
     * Writes startPos, startPos+1 and onward into the array, then builds a key from the final
     * picture paths, the two mode flags, and each picture's filter key followed by an underscore.
     * For one picture at path p with no filter in a non-atlas workspace, the key is p +
     * "_false_false__". startPos plus the array length must not exceed the picture count.
     */
    private String getFetchKey(int[] coverBitmapIndexs, int startPos) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < coverBitmapIndexs.length; i++) {
            coverBitmapIndexs[i] = startPos + i;
            buffer.append(PictureDraftUtils.getAssetSegmentFinalPicturePath(mCoverPhotoInfoList.get(coverBitmapIndexs[i]).first));
        }
        buffer.append("_");
        buffer.append(mAllowCoverCombined);
        buffer.append("_");
        buffer.append(mCombinedSwitcherOn);
        buffer.append("_");
        for (int i = startPos; i < coverBitmapIndexs.length + startPos; i++) {
            buffer.append(mAllNewFilterProcessorKeyList.get(i));
            buffer.append("_");
        }
        return buffer.toString();
    }

    /**
     * Synchronized with loadInfo, so the pool thread never copies from the list while it is being
     * rebuilt. It returns null when size is not positive or the range runs past the list: 5
     * pictures, start 3 and size 4 give null.
     */
    private synchronized Pair<AssetSegment, NewFilterProcessor>[] getPictureFileSubAssetPairs(int startPos, int size) {
        Pair<AssetSegment, NewFilterProcessor>[] result = null;
        if (startPos + size <= mCoverPhotoInfoList.size() && size > 0) {
            result = new Pair[size];
        } else {
            return null;
        }

        for (int i = 0; i < result.length; i++) {
            result[i] = mCoverPhotoInfoList.get(i + startPos);
        }
        return result;
    }


    /**
     * Text data of the topmost decoration element, or null when the container has none.
     */
    private EditTextBaseElementData getTextElementData() {
        EditTextBaseElement editTextBaseElement = mEditDecorationContainerView.getTopElement();
        if (editTextBaseElement == null) {
            return null;
        }
        return editTextBaseElement.getEditTextBaseElementData();
    }

    /**
     * Width of the bitmap when fitted inside the view with its aspect ratio kept. A bitmap of
     * 1000x2000 (ratio 2.0) in a 500x800 view (ratio 1.6) is limited by height: scale 0.4, width
     * 400. A 2000x1000 bitmap fills the full view width, 500.
     */
    private float getCoverShowingWidth(Size bitmapSize, Size viewSize) {
        int bitmapWidth = bitmapSize.width;
        int bitmapHeight = bitmapSize.height;

        int viewWidth = viewSize.width;
        int viewHeight = viewSize.height;

        float bitmapRatio = bitmapHeight * 1.0f / bitmapWidth;
        float viewRatio = viewHeight * 1.0f / viewWidth;

        if (bitmapRatio >= viewRatio) {
            float scale = viewHeight * 1.0f / bitmapHeight;
            return bitmapWidth * scale;
        } else {
            return viewWidth;
        }
    }

    /**
     * Maps progress to a start position over size minus count plus 0.5, truncated and then clamped
     * to [0, size-1]. With 10 pictures and 4 per cover the range is 6.5: progress 0.5 gives 3 and
     * progress 1.0 gives 6. With no seek bar or no pictures the result is 0.
     */
    private int getPositionBySeekBar() {
        int pos = 0;
        if (mSeekBar != null) {
            pos = (int) ((mSeekBar.getProgress()) * (mCoverPhotoInfoList.size() - mMaxAllowCount + SEEK_BAR_ADD));
        }
        pos = Math.max(0, Math.min(pos, mCoverPhotoInfoList.size() - 1));

        return pos;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mSeekBar = (EditCoverSeekBar) ViewBindUtils.bindWidget(rootView, R.id.seekBar);
        mModeSwitcher = ((ImageView) ViewBindUtils.bindWidget(rootView, R.id.cover_mode_switch));
        mThumbRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.thumb_list);
        mExpandFoldHelperView = ViewBindUtils.bindWidget(rootView, R.id.opview);
        ViewBindUtils.bindClickListener(rootView, (v) -> this.onModeSwitchClick(), R.id.cover_mode_switch);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new PhotosCoverEditorPresenterInjector();
        }
        if (tag.equals("provider")) {
            return new PhotosCoverEditorPresenterAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(PhotosCoverEditorPresenter.class, new PhotosCoverEditorPresenterInjector());
        } else if (tag.equals("provider")) {
            map.put(PhotosCoverEditorPresenter.class, new PhotosCoverEditorPresenterAccessor());
        } else {
            map.put(PhotosCoverEditorPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        mPhotoCoverShowingView = (ImageView) mEditorDelegate.getPreviewView().findViewById(R.id.photo_cover_showing_view);
        mPictureRecyclerView = (ViewPagerRecyclerView) mEditorDelegate.getPreviewView().findViewById(R.id.picture_recycler_view);
        mEditDecorationContainerView = mEditorDelegate.getDecorationContainerView(true);
        mTextElementViewModel = EditUtils.getTextElementViewModel(mEditorDelegate, true);

        // The renderer manager is taken only when the host is an EditorActivity; otherwise the
        // field keeps its previous value.
        if (mFragment.getContext() instanceof EditorActivity) {
            mBitmapFilterRendererManager = ((EditorActivity) mFragment.getContext()).getBitmapFilterRendererManager();
        }
        mViewListeners.add(mViewListener);
        mCoverDraft.startEdit();
        restoreCover();
        updateViewsByMode(false);
        if (!mCoverPhotoInfoList.isEmpty()) {
            seekPreviewImage(mCurrentPosition);
        }
        onFirstBind();
        mTextDraft = mCoverDraft.getTextDraft();
        mTextDraft.startEdit();
        mTextElementViewModel.init(mTextDraft);
        mHasLogTime = false;
        checkNeedFetchFont();
        // The keyboard popup is created once per bind, because onUnbind dismisses it and clears
        // the field.
        if (mKeyboardPopupWindow == null) {
            mKeyboardPopupWindow = new TextKeyboardPopupDelegate((Activity) mEditorDelegate.getContext(),
                    mTextElementViewModel.getKeyboardListener());
        }
        mKeyboardPopupWindow.show();
        setSaveAction();
    }

    /**
     * Installs the confirm-button pre-action. Text tasks are awaited first, then the cover is
     * produced on the computation scheduler, where getCover may block. It is then registered and
     * committed on the default scheduler. Any error discards the edit and is logged, and the chain
     * must emit exactly one item.
     */
    private void setSaveAction() {
        mExpandFoldHelperView.setPreActionListener(new ExpandFoldHelperView.PreActionListener() {
            @Override
            public Observable<Object> onPreRightBtnClicked() {
                mEditDecorationContainerView.unSelectDecoration();
                Cover.Builder coverBuilder = mCoverDraft.ensureFirstBuilder();
                // Read on the main thread before the chain switches threads, because getCover uses
                // the container's scale when drawing the text.
                mCoverInfoProvider.mElementGlobalScale = mEditDecorationContainerView.getScaleX();
                return mTextElementViewModel.waitAllTaskComplete().hide()
                        .observeOn(ThreadSchedulers.computationScheduler)
                        .flatMap(ret -> {
                            // A null cover fails the chain, which sends it to the discard path
                            // below.
                            Bitmap coverBitmap = mCoverInfoProvider.getCover();
                            if (coverBitmap == null) {
                                throw new CoverGenerateException("cover bitmap can not be null");
                            }
                            return Observable.just(coverBitmap);
                        })
                        .observeOn(ThreadSchedulers.defaultScheduler)
                        .flatMap(bitmap -> {
                            int quality = GSConfig.getAtlasQuality();
                            String coverOutputFile = mCoverDraft.registerBitmap(bitmap, quality);

                            // The draft's picture indexes are replaced, not appended to, with the
                            // indexes of the current selection.
                            coverBuilder.setOutputFile(coverOutputFile);
                            PictureCoverParam.Builder pictureBuilder = coverBuilder.getPictureCoverParam().toBuilder();
                            pictureBuilder.clearIndexes();
                            pictureBuilder.addAllIndexes(mCoverInfoProvider.getCurrentCoverIndexes());
                            coverBuilder.setPictureCoverParam(pictureBuilder);
                            mTextDraft.commitEdit();
                            mCoverDraft.commitEdit();
                            mCoverOutPutFilePublisher.onNext(ReEditCoverPresenter.Action.SAVE);
                            return Observable.just(new Object());
                        })
                        .doOnError(e -> {
                            mViewListener.discardEditChanges();
                            DebugUtil.logError(e);
                        })
                        .singleOrError().toObservable();
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mThumbRecyclerView.setLayoutManager(new NpaLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ThumbnailsAdapter(new CoverThumbnailInfoProvider());
        mThumbRecyclerView.setAdapter(mAdapter);
        mSeekBar.setOnCoverSeekBarChangeListener(mCoverSeekBarChangeListener);
        mCoverGenerateHelper = new PhotosCoverGenerateHelper(getContext());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mThumbRecyclerView != null) {
            mThumbRecyclerView.setAdapter(null);
        }
        if (mAdapter != null) {
            mAdapter.destroyDetachedPresenter();
        }
        mDisplayBitmapResult = null;
        mBitmapCache.evictAll();
        mCoverInfoProviders.remove(mCoverInfoProvider);
        RxObservableUtils.dispose(mCoverFilterObserver);
    }

    /**
     * Vertical photo changes apply to long-picture workspaces and horizontal ones to atlas
     * workspaces; both refresh a single thumbnail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotosLoadedEvent(VerticalPhotosChangedEvent event) {
        notifyItemChanged(event.mRelativePath, Workspace.Type.LONG_PICTURE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHorizontalPhotosLoadedEvent(HorizontalPhotosChangedEvent event) {
        notifyItemChanged(event.mRelativePath, Workspace.Type.ATLAS);
    }

    /**
     * Refreshes the first thumbnail whose final picture path equals the event path, and only when
     * the workspace type matches; an empty path or a path not in the list does nothing.
     */
    private void notifyItemChanged(String path, Workspace.Type type) {
        if (mWorkspaceDraft.getType() == type
                && !TextUtils.isEmpty(path)) {
            List<String> paths = CollectionUtils.map(mCoverPhotoInfoList,
                    input -> PictureDraftUtils.getAssetSegmentFinalPicturePath(input.first));

            int position = paths.indexOf(path);
            if (position >= 0) {
                mAdapter.notifyItemChanged(position);
            }
        }
    }


    @Override
    public void onUnbind() {
        super.onUnbind();
        // Drops cover messages not yet delivered, so a result queued before the unbind is not
        // shown.
        mHandler.removeMessages(MSG_UPDATE_COVER);
        if (mKeyboardPopupWindow != null) {
            mKeyboardPopupWindow.dismiss();
            mKeyboardPopupWindow = null;
        }
        mExpandFoldHelperView.setPreActionListener(null);
    }

    /**
     * Rebuilds the picture list and its parallel list of filter keys, so index i in both lists
     * refers to the same picture.
     */
    private synchronized void loadInfo() {
        mCoverPhotoInfoList.clear();
        List<Pair<AssetSegment, NewFilterProcessor>> pairs = PhotosCoverUtils.getCoverPictureInfoFromDraft(mWorkspaceDraft, 0, PictureDraftUtils.loadPictureSizeFromDraft(
                mWorkspaceDraft), mBitmapFilterRendererManager, mPrettifyInfo);
        mCoverPhotoInfoList.addAll(pairs);
        mAllNewFilterProcessorKeyList.clear();
        for (Pair<AssetSegment, NewFilterProcessor> pair : mCoverPhotoInfoList) {
            if (pair.second != null) {
                mAllNewFilterProcessorKeyList.add(pair.second.getPostprocessorCacheKey().toString());
            } else {
                mAllNewFilterProcessorKeyList.add("");
            }
        }
    }

    @NonNull
    private Workspace.Type getWorkspaceType() {
        return mEditorDelegate.getType();
    }


    private void restoreCover() {
        mAllowCoverCombined = (getWorkspaceType() == Workspace.Type.ATLAS);
        mPrettifyInfo = new PrettifyInfo(mWorkspaceDraft);
        loadInfo();
        {
            // Sizes the strip to a whole number of thumbnails: n is the ceiling of the available
            // width over the thumbnail width, capped at the picture count. A width of 1000 with
            // 120-pixel thumbnails gives n = 9 and 1080 pixels, or 600 pixels with only 5
            // pictures; the seek bar adds an outer line on each side.
            int windowWidth = ViewUtil.getDisplayWidth(getActivity()) - CommonUtil.dimen(R.dimen.video_edit_cover_thumblist_margin) * 2;
            int thumbWidth = getResources().getDimensionPixelSize(R.dimen.cover_editor_thumbnail_width_v3);
            int n = (windowWidth + thumbWidth - 1) / thumbWidth;
            n = Math.min(n, mCoverPhotoInfoList.size());
            windowWidth = n * thumbWidth;
            mThumbRecyclerView.getLayoutParams().width = windowWidth;
            mThumbRecyclerView.setLayoutParams(mThumbRecyclerView.getLayoutParams());
            mSeekBar.getLayoutParams().width = windowWidth + EditCoverSeekBar.OUTER_LINE_PX * 2;
            mSeekBar.setLayoutParams(mSeekBar.getLayoutParams());
        }
        mAdapter.setList(CollectionUtils.map(mCoverPhotoInfoList,
                input -> PictureDraftUtils.getAssetSegmentFinalPicturePath(input.first)));
        mAdapter.notifyDataSetChanged();
        // With no pictures the cover draft is left untouched and no selection is restored.
        if (mCoverPhotoInfoList.size() == 0) {
            return;
        }

        // Passes an initializer that sets a new builder to the picture type with a single time
        // point of 0.0.
        Cover.Builder coverBuilder = mCoverDraft.ensureFirstBuilder(coverBuilder1 -> {
            coverBuilder1.setType(Cover.Type.PICTURE);
            coverBuilder1.setVideoCoverParam(VideoCoverParam.newBuilder().addTimePoints(0.0));
        });
        // Only a picture cover that carries picture parameters restores a selection; otherwise the
        // defaults remain.
        if (coverBuilder.getType() == Cover.Type.PICTURE
                && coverBuilder.getParameterCase() == Cover.ParameterCase.PICTURE_COVER_PARAM) {

            if (coverBuilder.getPictureCoverParam().getIndexesCount() > 0) {
                List<Integer> indexes = coverBuilder.getPictureCoverParam().getIndexesList();
                if (indexes.size() > 0) {
                    // Several saved indexes turn combined mode on in atlas workspaces. The first
                    // index becomes the start, and progress is start over (size minus count). With
                    // 8 pictures and indexes [2,3,4], progress is 2/5 = 0.4; when the count equals
                    // the size, progress is 0. The picture count itself is set afterwards by
                    // updateViewsByMode.
                    mCombinedSwitcherOn = mAllowCoverCombined && indexes.size() > 1;
                    mCurrentPosition = indexes.get(0);
                    float max = mCoverPhotoInfoList.size() - indexes.size();
                    mCurrentProgress = max > 0 ? mCurrentPosition / max : 0f;
                    mSeekBar.seek(mCurrentProgress);
                }
            }
        }
    }

    /**
     * Applies the snapshot when one exists. The seek bar listener is detached during the seek, so
     * restoring the bar neither fetches a new preview nor overwrites the restored position and
     * key.
     */
    private void restoreStatusWithCoverSavedData(CoverSavedData coverSavedData) {

        if (coverSavedData != null) {
            mCurrentPosition = mCoverSavedData.mCurrentPosition;
            mMaxAllowCount = mCoverSavedData.mMaxAllowCount;
            mCombinedSwitcherOn = mCoverSavedData.mCombinedSwitcherOn;
            mCurrentCoverKey = mCoverSavedData.mCurrentCoverKey;
            mDisplayBitmapResult = mCoverSavedData.mLastCoverBitmap;
            mCurrentProgress = mCoverSavedData.mCurrentProgress;
            updateViewsByMode(true);
            mSeekBar.setOnCoverSeekBarChangeListener(null);
            mSeekBar.seek(mCurrentProgress);
            mSeekBar.setOnCoverSeekBarChangeListener(mCoverSeekBarChangeListener);
        }
    }

    /**
     * Runs only on the first bind: it registers the cover provider and rebuilds the prettify info
     * each time the cover filter publisher emits.
     */
    private void onFirstBind() {
        if (mFirstBind) {
            mFirstBind = false;
            mCoverInfoProviders.add(mCoverInfoProvider);
            mCoverFilterObserver = RxObservableUtils.observe(mCoverFilterObserver,
                    v -> mCoverFilterPublisher
                            .subscribe((o) -> setFilterInfo(), Throwable::printStackTrace));
        }
    }


    /**
     * The thumbnail adapter reads the new prettify info through CoverThumbnailInfoProvider.
     */
    private void setFilterInfo() {
        mPrettifyInfo = new PrettifyInfo(mWorkspaceDraft);
    }

    /**
     * Switches between single and combined mode, refreshes the views and fetches for the new
     * count, then notifies the mode listener.
     */
    private void onModeSwitchClick() {
        mCombinedSwitcherOn = !mCombinedSwitcherOn;
        updateViewsByMode(false);
        if (mCoverModeChangeListener != null) {
            mCoverModeChangeListener.onModeChanged();
        }
    }

    /**
     * Hides the switcher outside atlas workspaces and shows the icon for the mode, then works out
     * the picture count: min(4, picture count) in combined mode, else 1. Only when the count
     * changes does it store the count, update the seek bar thumb and start a fetch, so turning
     * combined mode on with 3 pictures gives a 3-picture cover. notify refreshes every thumbnail.
     */
    private void updateViewsByMode(boolean notify) {
        if (!mAllowCoverCombined && mModeSwitcher != null) {
            mModeSwitcher.setVisibility(View.GONE);
        }
        if (mModeSwitcher != null) {
            int resId = mCombinedSwitcherOn ? R.drawable.photos_cover_picture_selector
                    : R.drawable.photos_cover_puzzle_selector;
            mModeSwitcher.setImageResource(resId);
        }
        int newMaxAllowCount = 1;
        //合并图片模式，根据实际的图片数量设置
        if (mCombinedSwitcherOn) {
            newMaxAllowCount = Math.min(MAX_COVER_SELECTION_COUNT, mCoverPhotoInfoList.size());
        }

        if (mSeekBar != null) {
            mSeekBar.updateThumbRectCount(mMaxAllowCount);
        }
        //if必须 更新封面模式
        if (newMaxAllowCount != mMaxAllowCount) {
            mMaxAllowCount = newMaxAllowCount;
            if (mSeekBar != null) {
                mSeekBar.updateThumbRectCount(mMaxAllowCount);
            }
            seekPreviewImage(getPositionBySeekBar());
        }
        if (notify) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A generated bitmap paired with the key it was built for, so the handler can discard results
     * from older seeks.
     */
    private static class BitmapResult {
        public String mFetchKey;
        public Bitmap mBitmap;
    }

    /**
     * Supplies the cover title, style, indexes and final bitmap through the CoverInfoProvider
     * interface.
     */
    private class PhotoCoverInfoProvider implements CoverInfoProvider {

        // Scale of the decoration container, applied when drawing the text onto the cover.
        public float mElementGlobalScale = 1.f;

        @Override
        public String getCoverTitle() {
            EditTextBaseElementData data = getTextElementData();
            if (data != null) {
                return data.getText();
            }
            return null;
        }

        @Override
        public String getCoverStyle() {
            BaseDrawerData data = getTextElementData();
            if (data != null) {
                return data.getDecorationName();
            }
            return null;
        }

        @Override
        public List<Integer> getCurrentCoverIndexes() {
            // Combined mode lists consecutive indexes starting at the current position, for
            // example [2, 3, 4] for position 2 and count 3; single mode lists only the position.
            List<Integer> indexs = new ArrayList<>();
            if (mAllowCoverCombined && mCombinedSwitcherOn) {
                for (int i = 0; i < mMaxAllowCount; i++) {
                    indexs.add(mCurrentPosition + i);
                }
            } else {
                indexs.add(mCurrentPosition);
            }
            return indexs;
        }

        @Override
        public double getCurrentCoverSecond() {
            // Photo covers have no time position, so a constant -1.0 is returned.
            return -1.0;
        }

        @Override
        public Bitmap getCover() {
            // Wait until all pending cover frames have been generated.
            if (!mObservablePendingFrameIndex.isEmpty()) {
                mObservablePendingFrameIndex.observable()
                        .compose(RxLifecycle.bindUntilEvent(mFragment.lifecycle(), FragmentEvent.DESTROY))
                        .filter(Set::isEmpty)
                        .blockingFirst();
            }

            // 默认的封面bitmap
            Bitmap curCoverBitmap = mDisplayBitmapResult != null ? mDisplayBitmapResult.mBitmap : null;

            EditTextBaseElement textElement = mEditDecorationContainerView.getTopElement();
            KwaiRef<Bitmap> bitmapKwaiRef = new KwaiRef<>(curCoverBitmap);
            // Text is drawn only when a bitmap is shown and the top element has non-empty text;
            // otherwise the shown bitmap, or null, is returned as it is.
            if (textElement != null && curCoverBitmap != null && !textElement.getEditTextBaseElementData().getText().isEmpty()) {
                Size videoSize = new Size(curCoverBitmap.getWidth(), curCoverBitmap.getHeight());
                Size showingSize = new Size(mPhotoCoverShowingView.getWidth(),
                        mPhotoCoverShowingView.getHeight());
                float coverShowingWidth = getCoverShowingWidth(videoSize, showingSize);
                EditCoverDrawAssetUtils.drawElementTextToPhotoBitmap(textElement,
                        bitmapKwaiRef, coverShowingWidth, mElementGlobalScale);
            }
            return bitmapKwaiRef.getValue();
        }
    }

    /**
     * Reads the fields on each call, so the thumbnails pick up the prettify info that
     * setFilterInfo replaces.
     */
    private class CoverThumbnailInfoProvider implements ThumbnailsAdapter.ThumbnailInfoProvider {
        @Override
        public PrettifyInfo getFilterInfo() {
            return mPrettifyInfo;
        }

        @Override
        public BitmapFilterRendererManager getFilterRenderManager() {
            return mBitmapFilterRendererManager;
        }
    }
}
