/*
 * Runs an edit session over the segment list. On bind it opens edit sessions on the asset, cover
 * and effect drafts, loads one segment per track asset into the segment model, and registers a
 * listener in the shared listener set. Discard rolls the three drafts back, clears the changed
 * flag and restores the hand-clip flag recorded on entry. Save does more work only when the
 * changed flag is set: it recounts photos and videos, clears text, sticker, cover and timeline
 * decoration data, refits the music to the new duration and syncs thumbnails. It then commits the
 * three drafts either way.
 */
package com.velbeno.gifshow.v3.editor.segment;

import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.CoverDraftUtils;
import com.velbeno.gifshow.edit.previewer.utils.EditorAssetUtils;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.util.PatternUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.ThumbnailHelper;
import com.velbeno.gifshow.v3.editor.dordarex.DordaRexModule;
import com.velbeno.gifshow.v3.editor.prettify.filter.VideoFilterHelper;
import com.velbeno.gifshow.v3.editor.segment.model.VideoSegmentsModel;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.proto.photo.meta.album.LocalIntelligenceAlbum;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SegmentDraftPresenter extends PresenterV2 implements BindingCallback {
  public static final String TAG = "SegmentDraftPresenter";

  // 承载跟其他跟时间轴相关的特效等 Draft
  public TextDraft mTextDraft;
  public StickerDraft mStickerDraft;
  public CoverDraft mCoverDraft;
  public AssetDraft mAssetDraft;
  public AEEffectDraft mAEEffectDraft;
  public WorkspaceDraft mWorkspaceDraft;
  public EditorHelperContract mEditorHelperContract;
  public VideoSegmentsModel mVideoSegmentsModel;
  public Set<EditorViewListener> mViewListeners;
  public ValueProvider<Boolean> mSegmentIsChanged;

  /**
   * Hand-clip state read when segment data was loaded; discard puts it back.
   */
  public boolean mHasClippedWhenIn = false;

  /**
   * Held in mViewListeners from onBind until onUnbind.
   */
  public EditorViewListener mEditorViewListener = new EditorViewListener() {
    @Override
    public void discardEditChanges() {
      // The changed flag is reset after the rollback so a later save does not treat the discarded
      // deletions as pending.
      mEditorHelperContract.finishEditor(false);
      mAssetDraft.discardEdit();
      mCoverDraft.discardEdit();
      mAEEffectDraft.discardEdit();
      EditorV3Logger.logSegmentClick("click_edit_photo_segment_close");
      mSegmentIsChanged.set(false);
      DordaRexModule.setHandClip(mHasClippedWhenIn);
    }

    @Override
    public void saveEditorChanges() {
      mEditorHelperContract.finishEditor(true);
      EditorV3Logger.logSegmentClick("click_edit_photo_segment_finish");
      // Timeline-dependent data is rebuilt only after a segment change; otherwise only the drafts
      // are committed.
      if (mSegmentIsChanged.get()) {
        EditorSdk2.VideoEditorProject videoProject =
            EditUtils.getVideoSDKPlayerView(mEditorHelperContract).getVideoProject();
        // Both this and updateMusic read the player's project, so the counts and the music follow
        // the segments that remain.
        updatePhotoMeta(videoProject);
        // Text, stickers, animated sub-assets and the cover are cleared, not shifted, so none keep
        // positions from the old timeline.
        mTextDraft.clear();
        mStickerDraft.clear();
        videoProject.animatedSubAssets = new EditorSdk2.AnimatedSubAsset[0];
        CoverDraftUtils.clearCoverDraft(mCoverDraft);
        VideoFilterHelper.updateFilterThumbnailFilePath();
        EditUtils.getVideoSDKPlayerView(mEditorHelperContract).sendChangeToPlayer();
        mEditorHelperContract.getEditorDelegate().getEditorContext().getTimelineSavedData()
            .mStickerRangeDataList.clear();
        mEditorHelperContract.getEditorDelegate().getEditorContext().getTimelineSavedData()
            .mTextRangeDataList.clear();
        mEditorHelperContract.getEditorDelegate().getEditorContext().getTimelineSavedData()
            .mSubtitleRangeDataList.clear();
        mEditorHelperContract.getEditorDelegate().getDecorationContainerView(false)
            .removeAllWithoutListener();
        updateMusic(videoProject);
        ThumbnailHelper.getInstance().syncThumbnailGeneratorProject(videoProject);
        Log.i(TAG, "saveEditorChanges timeline changed");
      }
      // Commits run on every save, whether or not the timeline changed.
      mAssetDraft.commitEdit();
      mCoverDraft.commitEdit();
      mAEEffectDraft.commitEdit();
      mSegmentIsChanged.set(false);
    }

  };


  @Override
  public void onBind() {
    super.onBind();
    // A session is started only when none is open, so rebinding does not restart an ongoing edit.
    if (!mAssetDraft.isEditing()) {
      mAssetDraft.startEdit();
    }
    if (!mCoverDraft.isEditing()) {
      mCoverDraft.startEdit();
    }
    if (!mAEEffectDraft.isEditing()) {
      mAEEffectDraft.startEdit();
    }
    initSegmentData();
    mViewListeners.add(mEditorViewListener);
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    mViewListeners.remove(mEditorViewListener);
  }

  private void initSegmentData() {
    // init set asset
    EditorSdk2.VideoEditorProject videoProject = EditUtils.getVideoEditorProject(mEditorHelperContract);
    EditorSdk2.TrackAsset[] trackAssetList = videoProject.trackAssets;
    WorkspaceDraft workspaceDraft = mEditorHelperContract.getEditorDelegate().getWorkspaceDraft();
    // Segments are added in track order, so segment i matches trackAssets[i]. The flag passed is
    // false for annual and season album sources and true for all others.
    for (EditorSdk2.TrackAsset trackAsset : trackAssetList) {
      mVideoSegmentsModel.addSingleSegmentInfo(trackAsset,
          (workspaceDraft.getSource() != Workspace.Source.ANNUAL_ALBUM_MOVIE) &&
              (workspaceDraft.getSource() != Workspace.Source.SEASON_ALBUM_MOVIE));
    }

    double computedDuration = EditorSdk2Utils.getDisplayDuration(videoProject);
    mVideoSegmentsModel.setVideoDuration(computedDuration);
    mVideoSegmentsModel.notifyChanged();
    mHasClippedWhenIn = DordaRexModule.isUserHandClip();
    Log.i(TAG, "initSegmentData computedDuration:" + computedDuration
        + ", trackAssetSize:" + trackAssetList.length);
  }

  private void updateMusic(@NonNull EditorSdk2.VideoEditorProject projectCopy) {
    // Example: a clipped duration of 30 s with a display duration of 12 s becomes 12 s, and the
    // display range becomes 0 to 12 s.
    EditorSdk2.AudioAsset audioAsset = EditorAssetUtils.getAudioAssetByType(false, projectCopy);
    if (audioAsset == null) {
      return;
    }
    if (audioAsset.clippedRange != null) {
      audioAsset.clippedRange.duration =
          Math.min(audioAsset.clippedRange.duration, EditorSdk2Utils.getDisplayDuration(projectCopy));
    }
    audioAsset.displayRange =
        EditorSdk2Utils.createTimeRange(0.0, EditorSdk2Utils.getDisplayDuration(projectCopy));

    // no update music on Ai cut
    if (mWorkspaceDraft.getType() == Workspace.Type.AI_CUT) {
      // For AI_CUT the range adjustments above still apply; only the later volume step is skipped.
      return;
    }
    EditorSdk2.AudioAsset[] audioAssets = projectCopy.audioAssets;
    if (ArrayUtil.isEmpty(audioAssets)) {
      Log.i(TAG, "updateMusic no audio");
      return;
    }
    if (!ArrayUtil.isEmpty(audioAsset.audioVolumeRanges)) {
      // The lowered-volume pass runs only when the asset already has volume ranges; 0.4F is passed
      // as given.
      PostEditorSdkUtil.makeAudioLowVolumeFromTrackAsset(audioAsset, projectCopy, 0.4F);
    }
  }

  /**
   * Created only to report a missing album record to Bugly; it is not thrown.
   */
  private class LocalIntelligenceAlbumNPE extends Exception {}

  private void updatePhotoMeta(EditorSdk2.VideoEditorProject videoProjectCopy) {
    // Photo meta and albumInfo are dereferenced directly; only the album itself is checked for
    // null.
    LocalIntelligenceAlbum localIntelligenceAlbum =
        mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext().getPhotoMeta().albumInfo.localIntelligenceAlbum;
    if (localIntelligenceAlbum == null) {
      Log.e(TAG, "updatePhotoMeta localIntelligenceAlbum is null");
      Bugly.postCatchedException(new LocalIntelligenceAlbumNPE());
      return;
    } else {
      EditorSdk2.TrackAsset[] trackAssets = videoProjectCopy.trackAssets;
      int image = 0;
      int video = 0;
      for (EditorSdk2.TrackAsset trackAsset : trackAssets) {
        // Paths matching the image pattern count as photos and every other track asset counts as
        // video. For example, three photo paths and two clip paths give imageCount 3 and
        // videoCount 2.
        if (PatternUtil.getImagePattern().matcher(trackAsset.assetPath).matches()) {
          image++;
        } else {
          video++;
        }
      }
      localIntelligenceAlbum.imageCount = image;
      localIntelligenceAlbum.videoCount = video;
    }
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Returns a fresh injector only for the "injector" tag and null for any other.
    if (tag.equals("injector")) {
      return new SegmentDraftPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> ret = new HashMap<>();
    if (tag.equals("injector")) {
      ret.put(SegmentDraftPresenter.class, new SegmentDraftPresenterInjector());
    } else {
      ret.put(SegmentDraftPresenter.class, null);
    }
    return ret;
  }

}
