/*
 * Deletes the selected segment of a multi-segment photo/video edit. A click on the delete icon
 * must pass a one-second debounce and a count check. It then trims or drops effects that overlap
 * the removed segment, removes that segment's track asset from the editor project, pushes the
 * project to the player, publishes the removed index and finally removes the matching entry from
 * the asset draft. The icon is shown only while the segment model holds more than one segment.
 */
package com.velbeno.gifshow.v3.editor.segment;

import android.view.View;
import android.widget.ImageView;

import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.dordarex.DordaRexModule;
import com.velbeno.gifshow.v3.editor.segment.model.VideoSegmentsModel;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除拼图里的某段照片/视频
 */
public class SegmentDeletePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
  public static final String TAG = "SegmentDeletePresenter";
  //防止误删 这里加上延时 最小1000ms
  public static final int MIN_DELETE_INTERNAL = 1000;

  public ImageView mIvDelete;

  // 拼图相关
  public ValueProvider<Integer> mSegmentSelectedIndex;
  /**
   * Set to true on each deletion that passes the count check, before the index is validated.
   */
  public ValueProvider<Boolean> mSegmentIsChanged;
  public VideoSegmentsModel mVideoSegmentsModel;
  /**
   * Receives the index of each removed segment, emitted after the track asset is removed and
   * before the asset draft is updated.
   */
  public PublishSubject<Integer> mSegmentDeletedPublisher;

  // Draft 数据流
  public AssetDraft mAssetDraft;
  public AEEffectDraft mAEEffectDraft;
  public WorkspaceDraft mWorkSpaceDraft;
  // 非 Draft 数据，主要是和数据无关,但是是一些 Editor 相关操作
  public EditorHelperContract mEditorHelperContract;
  /**
   * Time in milliseconds of the last click that passed the debounce; it is updated even if the
   * deletion is then refused by the count or index checks.
   */
  public long mLastDeleteTime;

  /**
   * Hides the delete icon when the model holds one segment or none, since the last segment cannot
   * be deleted, and shows it otherwise.
   */
  private void dataChanged(VideoSegmentsModel videoSegmentsModel) {
    if (videoSegmentsModel.getSegmentInfoList().size() <= 1) {
      mIvDelete.setVisibility(View.GONE);
    } else {
      mIvDelete.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onBind() {
    super.onBind();
    // Re-evaluates icon visibility on every model change; the subscription is disposed with the
    // presenter, and errors are logged instead of rethrown.
    addToAutoDisposes(mVideoSegmentsModel.observable()
        .subscribe(this::dataChanged, Log::logCrashStackTrace));
    // Applies the state the model already holds at bind time.
    dataChanged(mVideoSegmentsModel);
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mIvDelete = ViewBindUtils.bindWidget(rootView, R.id.iv_delete);
    ViewBindUtils.bindClickListener(rootView, v -> deleteSegment(), R.id.iv_delete);
  }

  /**
   * 删除照片/视频段。
   */
  public void deleteSegment() {
    // Example: an accepted click at 5000 ms followed by one at 5600 ms gives 600 < 1000, so the
    // second is ignored; a click at 6100 ms would pass.
    long cur = System.currentTimeMillis();
    if (cur - mLastDeleteTime < MIN_DELETE_INTERNAL) {
      Log.d(TAG, "deleteSegment: too fast");
      return;
    }
    mLastDeleteTime = cur;

    int nowSegmentSize = mVideoSegmentsModel.getSegmentInfoList().size();
    if (nowSegmentSize <= 1) {
      Log.e(TAG, "deleteSegment: cant delete anymore size=" + nowSegmentSize);
      return;
    }
    mSegmentIsChanged.set(true);
    // With two segments, this deletion leaves one, so the icon is hidden at once.
    if (nowSegmentSize <= 2) {
      mIvDelete.setVisibility(View.GONE);
    }

    EditorV3Logger.logSegmentClick("delete_photo_segment");

    // An index outside the project's track assets is reported and nothing else changes, though the
    // changed flag is already set.
    int deletedIndex = mSegmentSelectedIndex.get();
    EditorSdk2.VideoEditorProject videoProject = EditUtils.getVideoEditorProject(mEditorHelperContract);
    if (deletedIndex < 0 || deletedIndex >= videoProject.trackAssets.length) {
      DebugUtil.logError(
          new RuntimeException("deleteSegment error deletedIndex:" + deletedIndex + " invalid"));
      return;
    }

    // AI Cut 只有季度相册影集才删除特效
    if (mWorkSpaceDraft.getType() != Workspace.Type.AI_CUT
        || mWorkSpaceDraft.getSource() == Workspace.Source.SEASON_ALBUM_MOVIE) {
      // Runs before the track asset is removed, because the effect clean-up asks the SDK for the
      // render range of the asset still at deletedIndex. Effects are cleaned for every non-AI_CUT
      // workspace, and within AI_CUT only for the season album source.
      deleteAEEffect(deletedIndex);
    }

    EditorSdk2.VideoEditorProject videoEditorProject = EditUtils.getVideoEditorProject(mEditorHelperContract);
    EditorSdk2.TrackAsset[] trackAssets = videoEditorProject.trackAssets;
    if (trackAssets == null || trackAssets.length == 0) {
      Log.e(TAG, "deleteSegment: videoEditProject.trackAssets is empty");
    } else {
      // The shortened project goes to the module and the player view so playback no longer
      // includes the segment.
      videoEditorProject.trackAssets = EditSdkExt.deleteItemFromArray(
          videoEditorProject.trackAssets, deletedIndex);
      DordaRexModule.updateVideoProject(videoEditorProject);
      EditUtils.getVideoSDKPlayerView(mEditorHelperContract).setVideoProject(videoEditorProject);
    }

    mSegmentDeletedPublisher.onNext(deletedIndex);

    // 删除拼图发布使用的 video
    if (mAssetDraft.isEmpty()) {
      DebugUtil.logError(new RuntimeException("removeSegmentFromDraft error draft is empty"));
    } else if (deletedIndex >= mAssetDraft.getCount()) {
      // Reached when the draft holds fewer entries than the project had track assets; the draft is
      // then left as is.
      Log.e(TAG, "deleteSegment: delete wrong deletedIndex=" + deletedIndex);
    } else {
      mAssetDraft.remove(deletedIndex);
      Log.i(TAG,
          "deleteSegment nowSegmentSize:" + nowSegmentSize + ", deletedIndex:" + deletedIndex);
    }
  }

  /**
   * 删除多余的aeffect
   *
   * 当照片数量以及切换顺序发生变化时，为避免出现时间段失效的特效，需要对应删除相应的特效素材。
   * 存在多段特效相接在一起，特效号码相同的情况，也可能出现某段特效本身时间段失效的情况，需要以时间轴为基准删除特效。
   **/
  private void deleteAEEffect(int deletedIndex) {
    // Collects each effect's display range, removes from those ranges the span the deleted asset
    // occupied, then rewrites the effect draft and the project's params to match.
    EditorSdk2.VideoEditorProject videoEditorProject = EditUtils.getVideoEditorProject(mEditorHelperContract);
    EditorSdk2.AE2EffectTimeline ae2Effects = videoEditorProject.ae2Effects;
    if (ae2Effects == null || ArrayUtil.isEmpty(ae2Effects.params)) {
      Log.i(TAG, "deleteAEEffect AEEffect is empty");
      return;
    }

    EditorSdk2.AE2EffectParam[] params = videoEditorProject.ae2Effects.params;
    EditorSdk2.TimeRange[] timeRanges = new EditorSdk2.TimeRange[params.length];
    for (int i = 0; i < params.length; i++) {
      timeRanges[i] = params[i].displayRange;
    }
    // 计算删除某段asset后剩余能播放的时间轴 根据剩余时间轴段删除特效
    EditorSdk2.TimeRange trackAssetPlayTimeRange;
    try {
      // On an SDK error the effects are left untouched.
      trackAssetPlayTimeRange =
          EditorSdk2Utils.getTrackAssetRenderPosRangeByIndex(videoEditorProject, deletedIndex);
    } catch (EditorSdk2InternalErrorException e) {
      DebugUtil.logError(e);
      return;
    }

    // The loops below treat a null entry as an effect with no time left and any other entry as
    // that effect's new range.
    PostEditorSdkUtil.eliminateTimeRangeFromTimeRanges(trackAssetPlayTimeRange, timeRanges);

    int tmpLen = 0;
    // Runs from the last index down so that removing entry i from the draft does not shift entries
    // not yet visited. For example, with three effects where only the middle one ends up null,
    // entries 0 and 2 get their new ranges and tmpLen is 2.
    for (int i = params.length - 1; i >= 0; i--) {
      EditorSdk2.TimeRange range = timeRanges[i];
      if (range != null) {
        mAEEffectDraft.getBuilder(i).setTimeRange(com.kuaishou.edit.draft.TimeRange.newBuilder()
            .setStart(range.start)
            .setDuration(range.duration).build());
        tmpLen++;
      } else {
        mAEEffectDraft.remove(i);
      }
    }
    // Copies the surviving params in their original order, so they stay aligned with the draft
    // entries kept above.
    EditorSdk2.AE2EffectParam[] tempParams = new EditorSdk2.AE2EffectParam[tmpLen];
    int k = 0;
    for (int i = 0; i < params.length; i++) {
      if (timeRanges[i] != null) {
        tempParams[k++] = params[i];
      }
    }
    videoEditorProject.ae2Effects.params = tempParams;
  }


  @Override
  public Object getObjectByTag(String tag) {
    // Returns a fresh injector only for the "injector" tag and null for any other.
    if (tag.equals("injector")) {
      return new SegmentDeletePresenterInjector();
    }
    return null;
  }


  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> ret = new HashMap<>();
    if (tag.equals("injector")) {
      ret.put(SegmentDeletePresenter.class, new SegmentDeletePresenterInjector());
    } else {
      ret.put(SegmentDeletePresenter.class, null);
    }
    return ret;
  }
}
