/*
 * Connects the decoration editor's timeline strip to the video preview player. onBind gathers the
 * decoration container view, the player and the saved timeline data, then initTimelineView wires
 * the timeline, so the injected fields must already be set. Player time updates scroll the
 * timeline and deselect a decoration whose time span the playhead has left. Dragging a range
 * handler resizes the range live, and releasing it writes the new span into the project's animated
 * sub-asset. For photo-movie or single-picture projects, the project's audio is taken out while
 * bound and put back in onUnbind. The two update subjects rebuild the range list and refresh the
 * thumbnails.
 */
package com.velbeno.gifshow.v3.editor.decoration.presenter;

import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.decoration.DecorationViewUtils;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.v3.widget.TimelineCoreView;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.TimelineRangeViewHandlerListener;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDecorationTimelinePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "VideoDecorationTimelinePresenter";
    /**
     * Shortest range, in seconds, that handler dragging allows. Each side's clamp keeps start and
     * end at least this far apart.
     */
    public static final double MIN_ASSET_LENGTH = 0.1;

    public ValueProvider<DecorationInterface> mDecorationImpl;
    public PublishSubject<Object> mDecorationThumbnailUpdate;
    public PublishSubject<Object> mDecorationTimelineUpdate;
    public ValueProvider<DefaultRangeData> mEditingActionReference;
    public EditorHelperContract mEditorHelperContract;
    public BaseEditorFragment mFragment;
    public String mPageTag;
    public ValueProvider<TimelineRangeViewHandlerListener> mTimelineRangeViewHandlerListener;

    public TimelineCoreView mTimelineCoreView;
    public VideoSDKPlayerView mPlayerView;
    public View mTimelineContainer;

    public TimelineSavedData mTimelineSavedData;
    /**
     * Audio assets taken out of the project in onBind, kept so onUnbind can restore them. It is
     * set only when the project had audio and is a photo movie or single picture, and it is nulled
     * again once restored.
     */
    public EditorSdk2.AudioAsset[] mSavedAudioAssets;
    /**
     * Last player timestamp handled by onTimeUpdate, so repeated callbacks with the same time are
     * skipped.
     */
    public double mLastProgress;

    public EditDecorationContainerView<EditBaseDrawerData, EditDecorationBaseDrawer<? extends EditBaseDrawerData>>
            mEditDecorationContainerView;

    /**
     * Registers ExpandFoldPresenter as a child presenter, so it is bound along with this one.
     */
    public VideoDecorationTimelinePresenter() {
        add(new ExpandFoldPresenter());
    }

    /**
     * Registered under mPageTag while bound and cleared in onUnbind.
     */
    public VideoSDKPlayerView.SimplePreviewEventListener mVideoPlayListener = new VideoSDKPlayerView.SimplePreviewEventListener() {
        @Override
        public void onTimeUpdate(PreviewPlayer player, double timeStamp) {
            super.onTimeUpdate(player, timeStamp);
            // An identical timestamp would only repeat the visibility and deselection work below.
            if (mLastProgress == timeStamp) {
                return;
            }
            mEditDecorationContainerView.changeDrawersVisible();
            // The decoration being edited is dropped once the playhead leaves its time span. This
            // is skipped while a range handler is being dragged, since the drag itself moves the
            // playhead through seekTo.
            if (mEditingActionReference.get() != null) {
                EditDecorationBaseDrawer drawer = mEditingActionReference.get().getExtData().getDrawer();
                if (!mTimelineCoreView.getTimeLineView().hasAnyHandlerSeeking()
                        && !EditDecorationContainerView.isDrawerInCurrentPlayTime(drawer, timeStamp)) {
                    mEditDecorationContainerView.unSelectDecoration();
                }
            }
            mLastProgress = timeStamp;
            // The timeline is not auto-scrolled while the user is dragging it, so playback does
            // not fight the user's scroll.
            if (mTimelineCoreView.getTimeLineView().isDragging()) {
                return;
            }

            EditorTimelineUtils.checkTimeAndSeekTimeLine(mTimelineCoreView.getTimeLineView(),
                    null, timeStamp, false);
        }

        @Override
        public void onPlay(PreviewPlayer player) {
            super.onPlay(player);
            mTimelineCoreView.updatePlayStatusView(true);
            // Starting playback always clears the current decoration selection.
            mEditDecorationContainerView.unSelectDecoration();
        }

        @Override
        public void onPause(PreviewPlayer player) {
            super.onPause(player);
            mTimelineCoreView.updatePlayStatusView(false);
        }
    };

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mTimelineContainer = ViewBindUtils.bindWidget(rootView, R.id.timeline_container_view);
        mTimelineCoreView = ViewBindUtils.bindWidget(rootView, R.id.timeline_core_view);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Gives the injection framework a fresh injector for the "injector" tag, and null for any
        // other tag.
        if (tag.equals("injector")) {
            return new VideoDecorationTimelinePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds exactly one entry keyed by this class; its value is null for tags
        // other than "injector".
        Map<Class, Object> tempMap = new HashMap<>();
        if (tag.equals("injector")) {
            tempMap.put(VideoDecorationTimelinePresenter.class, new VideoDecorationTimelinePresenterInjector());
        } else {
            tempMap.put(VideoDecorationTimelinePresenter.class, null);
        }
        return tempMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // These three lookups must come before initTimelineView, which reads all of them.
        mEditDecorationContainerView = mEditorHelperContract.getEditorDelegate().getDecorationContainerView(false);
        mPlayerView = EditUtils.getVideoSDKPlayerView(mEditorHelperContract);
        mTimelineSavedData = mEditorHelperContract.getTimelineSavedData();
        initTimelineView();
        mPlayerView.setPreviewEventListener(mPageTag, mVideoPlayListener);
        // Audio is emptied only for photo-movie or single-picture projects that have audio. The
        // original array is kept so onUnbind can put it back, and sendChangeToPlayer(true) pushes
        // the edited project to the player.
        if (!ArrayUtil.isEmpty(mPlayerView.getVideoProject().audioAssets)
                && EditorManager.isPhotoMovieOrSinglePicture(mPlayerView.getVideoProject())) {
            mSavedAudioAssets = mPlayerView.getVideoProject().audioAssets;
            mPlayerView.getVideoProject().audioAssets = new EditorSdk2.AudioAsset[0];
            mPlayerView.sendChangeToPlayer(true);
        }
        // The selection is cleared when the fragment stops.
        addToAutoDisposes(mFragment.lifecycle().subscribe(event -> {
                    if (event == FragmentEvent.STOP) {
                        mEditDecorationContainerView.unSelectDecoration();
                    }
                },
                DebugUtil::logError));
        // Each emission on these subjects rebuilds the range list or refreshes thumbnails. Errors
        // are logged rather than ending the subscription abruptly.
        addToAutoDisposes(mDecorationTimelineUpdate
                .subscribe(o -> updateTimeline(), DebugUtil::logError));
        addToAutoDisposes(mDecorationThumbnailUpdate
                .subscribe(o -> updateThumbnail(), DebugUtil::logError));
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Detaching the timeline and player listeners first stops callbacks from reaching a
        // presenter that is no longer bound.
        mTimelineCoreView.getTimeLineView()
                .setTimelineListener(null);
        mEditingActionReference.set(null);
        mPlayerView.setPreviewEventListener(mPageTag, null);
        // Audio is restored only if some was saved and the project is still a photo movie or
        // single picture. The saved copy is then cleared so a later unbind cannot restore it
        // twice.
        if (!ArrayUtil.isEmpty(mSavedAudioAssets)
                && EditorManager.isPhotoMovieOrSinglePicture(mPlayerView.getVideoProject())) {
            mPlayerView.getVideoProject().audioAssets = mSavedAudioAssets;
            mSavedAudioAssets = null;
            mPlayerView.sendChangeToPlayer(true);
        }
    }

    private void initTimelineView() {
        mTimelineCoreView.setVisibility(View.VISIBLE);
        mTimelineSavedData.mTimelineConfig.rebindTimelineView(mTimelineCoreView.getCenterIndicator(), null);

        // Crop ranges come from the player's clip time range, marking what is clipped out of the
        // timeline.
        mTimelineCoreView.getTimeLineView().setCropRanges(
                EditorTimelineUtils.getClipRangeFromTimeRange(mEditorHelperContract.getVideoSDKPlayerView()));
        // Both updates run once here for the initial state. Later calls come through the update
        // subjects.
        updateTimeline();
        updateThumbnail();

        mTimelineCoreView.getPlayStatusView().setOnClickListener(v -> {
            if (mPlayerView.isPlaying()) {
                mPlayerView.pause();
            } else {
                mPlayerView.play();
            }
        });
        mTimelineCoreView.getTimeLineView().updateConfiguration(mTimelineSavedData.mTimelineConfig);
        mTimelineCoreView.getTimeLineView().notifyDataSetChanged();

        mTimelineCoreView.getTimeLineView().setTimelineListener(new ITimelineView.TimelineListener() {
            @Override
            public boolean onRangeClicked(ITimelineView.IRangeView.RangeViewData data) {
                mPlayerView.pause();
                if (!data.isRangeSelected()) {
                    mTimelineCoreView.getTimeLineView().unSelectRange(null);
                    mTimelineCoreView.getTimeLineView().selectRange(data);
                    mEditDecorationContainerView.selectDecoration(
                            ((DefaultRangeData) data).getExtData().getDrawer());
                }
                if (data.isRangeSelectable()) {
                    mPlayerView.seekTo(data.isClickStart() ? data.getRangeStart() : data.getRangeEnd());
                    return true;
                }

                return false;
            }

            @Override
            public boolean onOtherAreaClicked() {
                mEditDecorationContainerView.unSelectDecoration();
                return true;
            }

            @Override
            public boolean onUserSeekRequired(double timeStamp) {
                mPlayerView.pause();
                mPlayerView.seekTo(timeStamp);
                return true;
            }

            @Override
            public boolean onHandlerSeekStart(ITimelineView.IRangeView.RangeHandler position,
                    ITimelineView.IRangeView.RangeViewData rangeViewData, double timeStamp) {
                return true;
            }

            @Override
            public boolean onHandlerSeekRequire(ITimelineView.IRangeView.RangeHandler position,
                    ITimelineView.IRangeView.RangeViewData rangeViewData, double deltaSecond) {
                // An external handler listener, if one is set, is consulted first. If it returns
                // false, the range is left unchanged.
                boolean handled = true;
                if (mTimelineRangeViewHandlerListener.get() != null) {
                    handled = mTimelineRangeViewHandlerListener
                            .get()
                            .onHandlerSeekRequire(position, rangeViewData, deltaSecond);
                    Log.d(TAG, "onHandlerSeekRequire deltaSecond: " + deltaSecond);
                }
                if (!handled) {
                    return false;
                }
                double requireSeekTime = -1;
                double oldTimeLen = rangeViewData.getRangeTimeLen();
                // The left handler moves the start and keeps the end fixed: the new start is
                // clamp(start + delta, 0, end - MIN_ASSET_LENGTH). For example, start 2.0, end 5.0
                // and delta -3 give max(0, min(-1, 4.9)) = 0, so timeDelta is -2 and the length
                // grows from 3 to 5.
                if (position == ITimelineView.IRangeView.RangeHandler.LEFT) {
                    requireSeekTime = Math.max(0, Math.min(rangeViewData.getRangeStart()
                                    + deltaSecond, rangeViewData.getRangeEnd()
                                    - MIN_ASSET_LENGTH));
                    double timeLen = rangeViewData.getRangeTimeLen();
                    double timeDelta = requireSeekTime - rangeViewData.getRangeStart();
                    rangeViewData.setRangeStart(requireSeekTime);
                    rangeViewData.setRangeTimeLen(timeLen - timeDelta);

                } else if (position == ITimelineView.IRangeView.RangeHandler.RIGHT) {
                    // The right handler moves the end and keeps the start fixed: the new end is
                    // min(timelineSeconds, max(start + MIN_ASSET_LENGTH, end + delta)). For
                    // example, start 1, end 4, a 6-second timeline and delta +5 give max(1.1, 9) =
                    // 9, then min(6, 9) = 6, so the length grows from 3 to 5.
                    requireSeekTime = Math.max(rangeViewData.getRangeStart()
                            + MIN_ASSET_LENGTH, rangeViewData.getRangeEnd() + deltaSecond);
                    requireSeekTime = Math.min(mTimelineSavedData.mTimelineConfig.mTimelineSeconds,
                            requireSeekTime);
                    double timeDelta = requireSeekTime - rangeViewData.getRangeEnd();
                    rangeViewData.setRangeTimeLen(rangeViewData.getRangeTimeLen() + timeDelta);
                }
                // An unchanged length means the clamp stopped the drag, so the range blinks
                // instead. The same holds for any other handler position, which also returns here
                // before seeking to the initial -1.
                if (oldTimeLen == rangeViewData.getRangeTimeLen()) {
                    mTimelineCoreView.getTimeLineView().blinkSingleRange(rangeViewData, 0);
                    return false;
                }
                // The playhead follows the dragged edge, so the preview shows the frame at the new
                // boundary.
                mPlayerView.seekTo(requireSeekTime);
                mTimelineCoreView.getTimeLineView().updateSingleRange(rangeViewData);
                return true;
            }

            @Override
            public boolean onHandlerSeekEnd(ITimelineView.IRangeView.RangeHandler position,
                    ITimelineView.IRangeView.RangeViewData rangeViewData, double timeStamp) {
                // When the timeline uses blocks, the start and length are rounded to whole seconds
                // on release. For example, start 2.4 and length 3.6 become 2 and 4.
                if (StickerUtils.getBlockInterval(mTimelineSavedData) > 0
                        && rangeViewData.getExtData() != null) {
                    rangeViewData.setRangeStart(Math.round(rangeViewData.getRangeStart()));
                    rangeViewData.setRangeTimeLen(Math.round(rangeViewData.getRangeTimeLen()));
                    mTimelineCoreView.getTimeLineView().updateSingleRange(rangeViewData);
                }
                EditorTimelineUtils.checkTimeAndSeekTimeLine(mTimelineCoreView.getTimeLineView(),
                        mPlayerView.getPlayer(), timeStamp, false);
                mTimelineCoreView.getTimeLineView().blinkSingleRange(rangeViewData, 3);
                // The span written back comes from the editing reference, not from the released
                // rangeViewData. If there is no editing reference or its ext data, the change is
                // logged and nothing is written.
                DefaultRangeData defaultRangeData = mEditingActionReference.get();
                if (defaultRangeData == null || defaultRangeData.getExtData() == null) {
                    DebugUtil.logError(new RuntimeException("onHandlerSeekEnd defaultRangeData:"
                            + defaultRangeData));
                    return false;
                }

                // The new start and length are applied to the matching animated sub-asset in the
                // project. The player is updated only when that change succeeded.
                EditorSdk2.AnimatedSubAsset animatedSubAsset = defaultRangeData.getExtData().getAnimatedSubAsset(mPlayerView.getVideoProject().animatedSubAssets);
                boolean changeSucceed = AnimatedSubAssetDraftUtil.changeAnimatedSubAssetTimeRange(defaultRangeData.getRangeStart(),
                        defaultRangeData.getRangeTimeLen(), animatedSubAsset);

                if (changeSucceed) {
                    mPlayerView.sendChangeToPlayer();
                }
                Log.i(TAG, "onHandlerSeekEnd defaultRangeData:" + defaultRangeData + ",changeSucceed:" + changeSucceed);
                return true;
            }
        });
        mPlayerView.setPreviewEventListener(mPageTag, mVideoPlayListener);
        // A single-frame project hides the timeline and gives the container top padding instead.
        if (mTimelineSavedData.mTimelineConfig.mSingleFrame) {
            mTimelineCoreView.setVisibility(View.GONE);
            mTimelineContainer.setPadding(mTimelineContainer.getPaddingLeft(),
                    DecorationViewUtils.DECORATION_TOP_PADDING, mTimelineContainer.getPaddingRight(), 0);
        } else {
            // The first sync to the current play time is delayed 100 ms, and it checks the views
            // again because they may be gone by then.
            mTimelineCoreView.postDelayed(() -> {
                if (mTimelineCoreView != null && mTimelineCoreView.getTimeLineView() != null) {
                    double markPosition = mPlayerView.getCurrentTime();
                    EditorTimelineUtils.checkTimeAndSeekTimeLine(mTimelineCoreView.getTimeLineView(),
                            mPlayerView.getPlayer(), markPosition, true);
                }
            }, 100);
            mTimelineCoreView.setVisibility(View.VISIBLE);
            mTimelineCoreView.updatePlayStatusView(false);
            mTimelineContainer.setPadding(mTimelineContainer.getPaddingLeft(), 0,
                    mTimelineContainer.getPaddingRight(), 0);
        }

        // The first-draw listener is forwarded only when the decoration implementation supplies
        // one.
        if (mDecorationImpl.get() != null
                && mDecorationImpl.get().getFirstDrawListener() != null) {
            mTimelineCoreView.getTimeLineView().setFirstDrawListener(mDecorationImpl.get().getFirstDrawListener());
        }
    }

    private void updateThumbnail() {
        // The whole serialized project acts as a change signature. Thumbnails are refreshed only
        // when it differs from the stored one; the first call, with no stored signature, always
        // refreshes. The signature is then stored either way.
        byte[] bytes = MessageNano.toByteArray(mPlayerView.getVideoProject());
        if (!Arrays.equals(bytes, mTimelineSavedData.mTimelineConfig.mLastDataSignId)) {
            mTimelineCoreView.getTimeLineView().refreshTimelineThumbnails();
        }
        mTimelineSavedData.mTimelineConfig.mLastDataSignId = bytes;
    }

    private void updateTimeline() {
        // Nothing is shown until a decoration implementation is provided.
        if (mDecorationImpl.get() == null) {
            return;
        }
        // A copy, so the reordering below leaves the implementation's own list untouched.
        List<ITimelineView.IRangeView.RangeViewData> list = new ArrayList<>(mDecorationImpl.get().getMergedRangeDataListForType());
        if (mEditingActionReference.get() != null && mEditingActionReference.get().isRangeSelected()) {
            //把正在编辑的拖到末尾
            int editIndex = list.indexOf(mEditingActionReference.get());
            // The entry is moved only if the editing range is actually in the list.
            if (editIndex > -1) {
                list.remove(mEditingActionReference.get());
                list.add(mEditingActionReference.get());
            }
        }
        // The NotReorder update keeps the order built above, including the editing range placed
        // last.
        mTimelineCoreView.getTimeLineView().updateRangeDataListNotReorder(list).notifyDataSetChanged();
    }
}
