/*
 * Drives the screen that trims one segment's timeline. On bind it copies the segment's track asset
 * into a one-track preview project, plays it, and builds a trimmer whose handles and progress
 * indicator feed back into the player. mClipStart and mClipEnd, in seconds, are the shared state:
 * the trimmer listener rewrites them, the preview listener loops playback inside them, and ok()
 * writes them to the segment info and the asset draft. mIsPlayerSeeking is raised during drags so
 * the loop-back in onTimeUpdate does not fight the user's seek, and on each fragment resume the
 * saved one-track project is put back if the player holds another.
 */
package com.velbeno.gifshow.v3.editor.segment.timeline;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.dordarex.DordaRexModule;
import com.velbeno.gifshow.v3.editor.segment.SegmentEditor;
import com.velbeno.gifshow.v3.editor.segment.SegmentListPresenter;
import com.velbeno.gifshow.v3.editor.segment.model.SingleSegmentInfo;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.trimvideo.VideoTrimmer;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.mvps.binding.core.util.ref.SegmentAnimationEndRef;
import app.resources.strings.inject.core.BindingCallback;
import g.u.s.a.j.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * timeline编辑，负责某个segment的时间线编辑
 */
public class SegmentTimelinePresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public static final String TAG = "SegmentTimelinePresenter";

  /**
   * Seconds a still image segment plays, chosen in initVideoProject; the longer value applies only
   * to an AI_CUT workspace while SegmentEditor.sIsSingleImageProject is set.
   */
  public static final int SINGLE_PICTURE_SECOND = 4;
  public static final int LONG_SINGLE_PICTURE_SECOND = 8;
  /**
   * Seconds added to the shown duration after a handle move; for example, start 1000 and end 3980
   * ms give 2.98 + 0.02, shown as 3.0.
   */
  public static final float DURATION_DRIFT = 0.02f;
  public static final int RESUME_SET_VIDEO_PROJECT_DELAY = 200;
  /**
   * Tolerance in seconds below mClipStart before onTimeUpdate restarts playback, so with a start
   * of 2.0 a timestamp of 1.96 does not trigger a seek.
   */
  public static final double MIX_START_OFFSET = 0.05;

  public SegmentTimelineFragment mFragment;
  public SegmentListPresenter.SegmentTimelineListener mSegmentTimelineListener;
  public EditorHelperContract mEditorHelperContract;
  public SegmentAnimationEndRef<Boolean> mSegmentTimelineAnimationEndRef;
  public SingleSegmentInfo mSingleSegmentInfo;

  public AssetDraft mAssetDraft;

  public SegmentVideoTrimmer mVideoTrimmer;
  public TextView mTvHint;
  public TextView mTvSelectedDuration;
  public VideoSDKPlayerView mPlayerView;
  public VideoFrameAdapter mVideoFrameAdapter;
  public boolean mIsSinglePicture = false;
  public boolean mIsPlayerSeeking = false;
  /**
   * Selected range in seconds; trimmer callbacks deliver milliseconds, which are divided by 1000
   * before being stored here.
   */
  public double mClipStart = 0, mClipEnd = 0;
  /**
   * One-track project built in initVideoProject; it stays null if cloning the track asset fails,
   * and resetVideoProject then does nothing.
   */
  public EditorSdk2.VideoEditorProject mSavedProject;
  public int mSingleImageDuration = SINGLE_PICTURE_SECOND; // 初始化为普通图片的播放长度，update在initVideoProject


  @Override
  public void onBind() {
    super.onBind();
    // Order matters: the clip range must be read before initVideoProject seeks to mClipStart, and
    // initVideoProject must run before initView because the trimmer is built from the player's
    // project, mSingleImageDuration and mIsSinglePicture.
    initClipInfo();
    initVideoProject();
    initView();
    mSegmentTimelineAnimationEndRef.setValue(true);
    bindFragmentEvent();
  }

  private void bindFragmentEvent() {
    // The subscription is registered for auto-disposal, and stream errors go to
    // DebugUtil.logError.
    addToAutoDisposes(mFragment.lifecycle().subscribe(event -> {
      if (event == FragmentEvent.RESUME) {
        resetVideoProject();
      }
      Log.i(TAG, "fragmentEvent:" + event);
    }, DebugUtil::logError));
  }

  private void resetVideoProject() {
    if (mSavedProject == null) {
      return;
    }
    // 播放器的项目不再是单个片段时，恢复为保存的项目
    if (mPlayerView.getVideoProject().trackAssets.length != 1) {
      mPlayerView.setVideoProject(mSavedProject);
    }
  }

  private void initView() {
    // Uses whatever project the player holds now, which is the one-track copy unless cloning
    // failed in initVideoProject.
    initVideoTrimmer(mPlayerView.getVideoProject());
    updateDurationText(mClipEnd - mClipStart);
    updateClipHint(mSingleSegmentInfo.getRemainClipTime());
    // Fling stays off while this screen is shown and is turned back on in onDestroy.
    mPlayerView.setEnableFling(false);
  }

  private void initClipInfo() {
    mClipStart = mSingleSegmentInfo.getClipStart();
    mClipEnd = mSingleSegmentInfo.getClipEnd();
  }

  private void initVideoProject() {
    long startTime = System.currentTimeMillis();
    // mPlayerView is assigned before any early return, so later methods can use it even when
    // cloning fails.
    mPlayerView = EditUtils.getVideoSDKPlayerView(mEditorHelperContract);
    EditorSdk2.VideoEditorProject currentProject = mPlayerView.getVideoProject();
    EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
    project.trackAssets = new EditorSdk2.TrackAsset[1];
    EditorSdk2.TrackAsset clonedTrackAsset = null;
    // Serializing and reparsing gives an independent copy of the track asset, so setting
    // clippedRange below leaves the segment's own asset untouched; on a parse failure the method
    // returns before the player is changed.
    try {
      clonedTrackAsset = EditorSdk2.TrackAsset.parseFrom(
              MessageNano.toByteArray(mSingleSegmentInfo.getTrackAsset()));
    } catch (InvalidProtocolBufferNanoException e) {
      e.printStackTrace();
    }
    if (clonedTrackAsset == null) {
      Log.e(TAG, "initVideoProject clonedTrackAsset is null, please check");
      return;
    }
    project.trackAssets[0] = clonedTrackAsset;
    mIsSinglePicture = EditorSdk2Utils.isSingleImageProject(project);
    if (mIsSinglePicture) {
      // mSingleImageDuration默认为SINGLE_PICTURE_SECOND
      mSingleImageDuration =
              isDordaRex() ?
                      (SegmentEditor.sIsSingleImageProject ?
                              LONG_SINGLE_PICTURE_SECOND :
                              SINGLE_PICTURE_SECOND) :
                      SINGLE_PICTURE_SECOND;
      // A still image is clipped to 0..mSingleImageDuration seconds, while a video asset gets a
      // null range and plays in full.
      project.trackAssets[0].clippedRange =
              EditorSdk2Utils.createTimeRange(0, mSingleImageDuration);
    } else {
      project.trackAssets[0].clippedRange = null;
    }
    // Output size, margin and padding colours, filters and blur padding are copied from the
    // current project so the single segment previews with the same settings.
    project.projectOutputWidth = currentProject.projectOutputWidth;
    project.projectOutputHeight = currentProject.projectOutputHeight;
    project.marginColor = currentProject.marginColor;
    project.paddingColor = currentProject.paddingColor;
    project.colorFilter = currentProject.colorFilter;
    project.beautyFilter = currentProject.beautyFilter;
    project.enhanceFilter = currentProject.enhanceFilter;
    project.blurPaddingArea = currentProject.blurPaddingArea;
    project.enhanceColorFilter = currentProject.enhanceColorFilter;
    mSavedProject = project;
    mPlayerView.setVideoProject(project);
    mPlayerView.sendChangeToPlayer();
    // The listener is registered under TAG so that onDestroy removes exactly this one; playback
    // then starts at the stored clip start.
    mPlayerView.setPreviewEventListener(TAG, mPlayListener);
    mPlayerView.seekTo(mClipStart);
    mPlayerView.play();
    Log.i(TAG, "initVideoProject duration:" + (System.currentTimeMillis() - startTime));
  }

  /**
   * True when the workspace draft is of type AI_CUT; only then can a single image get the longer
   * duration.
   */
  private boolean isDordaRex() {
    return mEditorHelperContract
            .getEditorDelegate()
            .getWorkspaceDraft()
            .getType() == Workspace.Type.AI_CUT;
  }

  /**
   * Sets the limits first, then wires two listeners: range changes rewrite the clip fields and
   * restart playback, and progress drags seek the player.
   */
  private void initVideoTrimmer(EditorSdk2.VideoEditorProject project) {
    mVideoFrameAdapter = new VideoFrameAdapter(project, mSingleImageDuration, mVideoTrimmer);
    // The longest selectable range is the time left for this segment, and the shortest is one
    // second.
    mVideoTrimmer.setMaxDuration(mSingleSegmentInfo.getRemainClipTime());
    mVideoTrimmer.setDimCoverIsAlwaysShown(true);
    mVideoTrimmer.setShortestClipTimeSecond(1);
    // The standard duration is the smaller of the global maximum and this adapter's duration,
    // truncated to int.
    mVideoTrimmer.setStandardDuration((int) Math.min(VideoFrameAdapter.sCurrentMaxDuration,
            mVideoFrameAdapter.getDuration()));
    mVideoTrimmer.setFrameAdapter(mVideoFrameAdapter);
    mVideoTrimmer.setOnVideoRangeChangeListener(new VideoTrimmerListener(
            mVideoFrameAdapter,
            mPlayerView,
            mSingleSegmentInfo.getRemainClipTime(),
            new RangeSelectedListener() {
              @Override
              public void onSliderPressed() {
                Log.d(TAG, "onSliderPressed");
                // Suppresses the loop-back in onTimeUpdate while a handle is held.
                mIsPlayerSeeking = true;
              }

              @Override
              public void onSliderPressedEnd() {
                Log.d(TAG, "onSliderPressed");
                mIsPlayerSeeking = false;
                // Releasing a handle restarts playback if the player is not running.
                if (!mPlayerView.isPlaying()) {
                  mPlayerView.play();
                }
              }

              @Override
              public void rangeReachMaximumLength() {
                // Above one minute the limit is shown in whole minutes by integer division, so
                // 90000 ms shows 1; otherwise it is shown in seconds with one decimal, so 15000 ms
                // shows 15.0.
                if (VideoFrameAdapter.sCurrentMaxDuration > 60000) {
                  ToastHelper.show(CommonUtil.context().getString(
                          R.string.edit_ai_cut_max_duration,
                          String.valueOf(VideoFrameAdapter.sCurrentMaxDuration / 60000)));
                  return;
                }
                ToastHelper.show(CommonUtil.context().getString(
                        R.string.edit_segment_clip_max_toast,
                        String.format("%.1f",
                                ((float) VideoFrameAdapter.sCurrentMaxDuration) / 1000)));
              }

              @Override
              public void rangeReachMinimumLength() {
                ToastHelper.show(R.string.can_not_clip);
              }

              @Override
              public void rangeSelected(
                      int start, int end, int startFrameIndex, int endFrameIndex) {
                Log.d(
                        TAG,
                        "range selected: start: " + start + ", end: " + end + ", startIndex: "
                                + startFrameIndex + ", endIndex: " + endFrameIndex);
                // start and end arrive in milliseconds; the comparisons below only choose the log
                // label, and both fields are overwritten afterwards in every branch.
                final int clipDuration = end - start;
                final double selectedStart = start * 1.0 / 1000;
                if (mClipStart != selectedStart && mClipEnd != end * 1.0 / 1000) {
                  // 左右都有改动
                  EditorV3Logger.logSingleSegmentEdit("whole");
                } else if (mClipStart != selectedStart) {
                  EditorV3Logger.logSingleSegmentEdit("left");
                } else if (mClipEnd != end * 1.0 / 1000) {
                  // 右边有改动
                  EditorV3Logger.logSingleSegmentEdit("right");
                  // When only the right handle moved and the range is at least
                  // mSingleImageDuration seconds, playback starts that many seconds before the new
                  // end; for 0 to 10000 ms and 4 seconds it seeks to 6.0, while mClipStart stays
                  // 0.
                  if (clipDuration >= (mSingleImageDuration * 1000)) {
                    start = end - mSingleImageDuration * 1000;
                  }
                }
                mClipStart = selectedStart;
                mClipEnd = end * 1.0 / 1000;
                updateDurationText(mClipEnd - mClipStart + DURATION_DRIFT);
                mPlayerView.seekTo(start * 1.0 / 1000);
                mPlayerView.play();
              }
            }));
    mVideoTrimmer.setOnProgressIndicatorChangeListener(
            new VideoTrimmer.OnProgressIndicatorChangeListener() {
              @Override
              public void onPositionChange(float position) {
                Log.d(TAG, "onPositionChange: pos: " + position);
                // Seeks directly; mIsPlayerSeeking, set in onSeekStart, keeps onTimeUpdate from
                // pulling playback back during the drag.
                mPlayerView.seekTo(position);
              }

              @Override
              public void onSeekEnd() {
                mIsPlayerSeeking = false;
              }

              @Override
              public void onSeekStart() {
                mIsPlayerSeeking = true;
              }
            });

    // SegmentVideoTrimmer delays placing the handles until the frame container has been laid out.
    mVideoTrimmer.setClipTime(mClipStart, mClipEnd);
    Log.d(TAG, "clipStart: " + mClipStart);

    mPlayerView.seekTo(mClipStart);
    mPlayerView.play();
  }

  /**
   * Keeps playback looping inside the selected range and moves the trimmer's play indicator.
   */
  public VideoSDKPlayerView.SimplePreviewEventListener mPlayListener =
          new VideoSDKPlayerView.SimplePreviewEventListener() {
            @Override
            public void onTimeUpdate(PreviewPlayer player, double timestamp) {
              super.onTimeUpdate(player, timestamp);
              // 播放超出选中区间时，回到clipStart重新播放
              if ((timestamp < (mClipStart - MIX_START_OFFSET)
                      || timestamp >= mClipEnd)
                      && mPlayerView != null
                      && !mIsPlayerSeeking) {
                Log.d(TAG, "onTimeUpdate time: " + timestamp
                        + ", clipStart: " + mClipStart + ", clipEnd: "
                        + mClipEnd);
                mPlayerView.seekTo(mClipStart);
                mPlayerView.play();
              } else if (!mIsPlayerSeeking) {
                // Inside the range and not seeking, a stopped player is restarted and the
                // indicator is synced; with clipStart 2.0 and clipEnd 5.0, 1.96 stays, while 1.9
                // and 5.0 jump back to 2.0.
                if (!mPlayerView.isPlaying()) {
                  mPlayerView.play();
                }
                mVideoTrimmer.setCurrentPlayTime((float) timestamp);
              }
            }
          };

  @SuppressLint("DefaultLocale")
  private void updateClipHint(double remainClipTime) {
    // Nothing is shown once the presenter has no activity.
    if (getActivity() != null) {
      // A still picture shows its image duration; otherwise the hint is the smaller of the
      // remaining clip time and the player's video length, with one decimal.
      double value;
      if (mIsSinglePicture) {
        value = mSingleImageDuration;
      } else {
        value = Math.min(remainClipTime, mPlayerView.getVideoLength());
      }
      mTvHint.setText(getActivity().getString(R.string.edit_segment_clip_max_time,
              String.format("%.1f", value)));
    }
  }

  @SuppressLint("DefaultLocale")
  private void updateDurationText(double selectedDuration) {
    if (getActivity() != null) {
      mTvSelectedDuration.setText(getActivity().getString(
              R.string.trim_asset_duration, String.format("%.1f", selectedDuration)));
    }
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mVideoTrimmer = (SegmentVideoTrimmer) ViewBindUtils.bindWidget(rootView, R.id.video_trimmer);
    mTvHint = (TextView) ViewBindUtils.bindWidget(rootView, R.id.tv_hint);
    mTvSelectedDuration =
            (TextView) ViewBindUtils.bindWidget(rootView, R.id.tv_selected_duration);
    ViewBindUtils.bindClickListener(rootView, v -> ok(), R.id.right_btn);
    ViewBindUtils.bindClickListener(rootView, v -> back(), R.id.left_btn);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes what bind set on the shared player view: removes this listener, re-enables fling and
    // releases the frame adapter.
    mPlayerView.setPreviewEventListener(TAG, null);
    mPlayerView.setEnableFling(true);
    if (mVideoFrameAdapter != null) {
      mVideoFrameAdapter.release();
    }
    mSavedProject = null;
  }

  /**
   * Leaves without saving; nothing is written to the segment info or the asset draft.
   */
  public void back() {
    mEditorHelperContract
        .getEditorDelegate()
        .getPreviewFragment()
        .getChildFragmentManager()
        .E();

    EditorV3Logger.logCancelTimeline();
  }

  public void ok() {
    // The segment info gets the range even when updateAssetDraft then finds no change or returns
    // early.
    mSingleSegmentInfo.setClipRange(mClipStart, mClipEnd);
    updateAssetDraft(mClipStart, mClipEnd, mSingleSegmentInfo.getIndex());
    mEditorHelperContract
        .getEditorDelegate()
        .getPreviewFragment()
        .getChildFragmentManager()
        .E();
    EditorV3Logger.logSaveTimeline();
    DordaRexModule.setHandClip(true);
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Only the tag injector yields an object; any other tag returns null.
    if (tag.equals("injector")) {
      return new SegmentTimelinePresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    HashMap<Class, Object> objectHashMap = new HashMap<>();
    // Any other tag still produces a one-entry map whose value is null.
    if (tag.equals("injector")) {
      objectHashMap.put(
          SegmentTimelinePresenter.class,
          new SegmentTimelinePresenterInjector());
    } else {
      objectHashMap.put(SegmentTimelinePresenter.class, null);
    }
    return objectHashMap;
  }

  private void updateAssetDraft(double start, double end, int index) {
    if (mAssetDraft.isEmpty()) {
      DebugUtil.logError(new RuntimeException("asset draft is empty"));
      return;
    }
    Asset asset = mAssetDraft.getMessage(index);
    // The range is stored as a start plus a duration in seconds; for example, 1.5 to 4.0 becomes
    // start 1.5 and duration 2.5.
    TimeRange timeRange = TimeRange.newBuilder().setStart(start).setDuration(end - start).build();
    // An unchanged range makes the listener discard instead of commit.
    if (asset.getSelectedRange().equals(timeRange)) {
      Log.i(TAG, "updateAssetDraft no TimeRange change");
      mSegmentTimelineListener.discard();
      return;
    }
    // When the draft is not editing, neither commit nor discard is called.
    if (!mAssetDraft.isEditing()) {
      return;
    }

    Asset.Builder assetBuilder = mAssetDraft.getBuilder(index);
    assetBuilder.setSelectedRange(timeRange);
    mSegmentTimelineListener.commit();
  }

  /**
   * Callbacks passed to VideoTrimmerListener; the presenter treats the start and end of
   * rangeSelected as milliseconds.
   */
  public interface RangeSelectedListener {

    void onSliderPressed();

    void onSliderPressedEnd();

    void rangeReachMaximumLength();

    void rangeReachMinimumLength();

    void rangeSelected(int start, int end, int startIndex, int endIndex);
  }
}
