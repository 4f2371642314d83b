/*
 * Keeps the editable state of a multi-clip mix: an ordered list of tracks and the editor SDK
 * project whose trackAssets array holds those same asset objects in the same order. initProject
 * must succeed first, because it loads every media into a track, sorts the tracks, builds the SDK
 * asset array and creates the thumbnail generator. After that, the edit methods change an asset by
 * index, rerun the size calculation when layout can change, and notify the registered listeners.
 * Index arguments therefore refer both to a position in mTracks and to a position in
 * mSdkProject.trackAssets.
 */
package com.velbeno.gifshow.v3.mixed.repo;

import com.google.common.collect.Lists;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.edit.TimeLineGenerator;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.model.MediaTrackAssetManager;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.UnExpectedExceptionHandler;
import com.velbeno.gifshow.v3.mixed.editor.frame.MixFrameAdjustInfo;
import com.velbeno.gifshow.v3.mixed.utils.MixConstants;
import com.velbeno.gifshow.v3.mixed.utils.MixVideoSizeRetriever;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import app.res.util.listener.ListenerRegistry;

import io.reactivex.Observable;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MixProject extends ListenerRegistry<IMixProjectListener> {
  public static final String TAG = "MixProject";
  /**
   * Speed presets for callers; changeTrackSpeed itself takes any positive value.
   */
  public static final double SPEED_NORMAL = 1;
  public static final double SPEED_SLOW = 0.5;
  public static final double SPEED_SLOWER = 0.33;
  public static final double SPEED_FAST = 2;
  public static final double SPEED_FASTER = 3;

  /**
   * Kept sorted so that each track's mIndex equals its position in this list.
   */
  @NonNull public final List<MixProjectTrack> mTracks = Lists.newArrayList();
  @NonNull public final EditorSdk2.VideoEditorProject mSdkProject = new EditorSdk2.VideoEditorProject();
  public TimeLineGenerator mThumbnailGenerator;
  /**
   * Current ratio preset; every onResize call reads it, and only setFrameRatio replaces it.
   */
  public int mVideoRatioPreset = 1;

  public MixProject() {
    mustOnMainThread();
  }

  /**
   * Serializes the cached asset and parses it back, so each track gets its own message object and
   * edits do not touch the manager's copy; errors in this stream reach initProject's try block.
   */
  private Observable<MixProjectTrack> generateMixVideoTrack(QMedia media, int index) {
    return MediaTrackAssetManager.getInstance().getTrackAsset(media).map(
        trackAsset -> {
          EditorSdk2.TrackAsset asset =
              EditorSdk2.TrackAsset.parseFrom(MessageNano.toByteArray(trackAsset));
          return new MixProjectTrack(media, index, asset);
        }
    ).toObservable();
  }

  /**
   * Returns null when the project is not initialised or the index is out of range; callers treat
   * null as "do nothing".
   */
  private EditorSdk2.TrackAsset getSdkAsset(int index) {
    if (mSdkProject.trackAssets == null) {
      Log.e(TAG, "getSdkAsset: mSdkProject.trackAssets need init first");
      return null;
    }

    if (index < 0 || index >= mSdkProject.trackAssets.length) {
      Log.e(TAG, "getSdkAsset: wrong arg index=" + index + " trackAssets len="
          + mSdkProject.trackAssets.length);
      return null;
    }

    return mSdkProject.trackAssets[index];
  }

  /**
   * The four values that rotateTrackAntiClockWise can produce.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface MixRotationDegree {
    int DEGREE_0 = 0;
    int DEGREE_90 = 90;
    int DEGREE_180 = 180;
    int DEGREE_270 = 270;
  }

  /**
   * Returns the tracks' own asset objects rather than copies, so a change made through the SDK
   * array is also seen by MixProjectTrack.
   */
  @NonNull
  private EditorSdk2.TrackAsset[] getTrackAsset() {
    final EditorSdk2.TrackAsset[] assets = new EditorSdk2.TrackAsset[mTracks.size()];
    for (int i = 0; i < mTracks.size(); i++) {
      assets[i] = mTracks.get(i).getAsset();
    }
    return assets;
  }

  /**
   * Example: changeTrackSpeed(0, 2) on a track at speed 1 sets assetSpeed to 2 and fires
   * onTrackSpeedChanged(0, 2.0); calling it again with 2 returns early and fires nothing.
   */
  public void changeTrackSpeed(int index, double assetSpeed) {
    Log.d(TAG, "changeTrackSpeed() called with: index = [" + index + "], speed = [" + assetSpeed
        + "]");
    EditorSdk2.TrackAsset asset = getSdkAsset(index);
    if (asset == null) {
      Log.e(TAG, "cant find this index=" + index);
      return;
    }
    if (assetSpeed <= 0) {
      Log.e(TAG, "changeTrackSpeed: wrong arg speed=" + assetSpeed);
      return;
    }
    if (assetSpeed == asset.assetSpeed) {
      Log.d(TAG, "changeTrackSpeed: same speed ignore this");
      return;
    }

    asset.assetSpeed = assetSpeed;
    notifyListeners(iMixProjectListener -> iMixProjectListener.onTrackSpeedChanged(index, assetSpeed));
  }

  public Size getOutputSize() {
    return new Size(mSdkProject.projectOutputWidth, mSdkProject.projectOutputHeight);
  }

  @NonNull
  public List<MixProjectTrack> getProjectTracks() {
    return mTracks;
  }

  @NonNull
  public EditorSdk2.VideoEditorProject getSdkProject() {
    return mSdkProject;
  }

  /**
   * Throws until initProject has returned true.
   */
  @NonNull
  public TimeLineGenerator getThumbnailGenerator() {
    if (mThumbnailGenerator == null) {
      throw new RuntimeException("mThumbnailGenerator is null");
    }
    return mThumbnailGenerator;
  }

  /**
   * Returns false, leaving the current tracks untouched, when the input is empty, a load fails, or
   * nothing loads; blockingGet makes the call wait until every asset has loaded.
   */
  public boolean initProject(@NonNull QMedia[] medias, VideoEditorSession session) {
    if (medias.length == 0) {
      Log.e(TAG, "initProject: empty meidas");
      return false;
    }
    AdvEditUtil.initializeSDKIfNeeded();

    List<MixProjectTrack> list;
    try {
      // flatMap may emit tracks in completion order, so the list is sorted by the index each track
      // was created with.
      list = Observable.range(0, medias.length)
          .flatMap(integer -> generateMixVideoTrack(medias[integer], integer))
          .toList().blockingGet();
    } catch (RuntimeException e) {
      DebugUtil.logError(e);
      UnExpectedExceptionHandler.report("mix_loader_fail");
      return false;
    }

    if (CollectionUtils.isEmpty(list)) {
      DebugUtil.logError(new RuntimeException("mix_loader_fail, empty list"));
      UnExpectedExceptionHandler.report("mix_loader_fail");
      return false;
    }
    // Indices run from 0 to n-1, so subtracting them cannot overflow.
    Collections.sort(list, (o1, o2) -> o1.mIndex - o2.mIndex);
    mTracks.clear();
    mTracks.addAll(list);

    // Built only after sorting, so trackAssets[i] belongs to mTracks.get(i).
    mSdkProject.trackAssets = getTrackAsset();

    // Dark grey margin with fully opaque alpha, and opaque black padding.
    mSdkProject.marginColor = EditorSdk2Utils.createRGBAColor(0.07f, 0.07f, 0.07f, 1);
    mSdkProject.paddingColor = EditorSdk2Utils.createRGBAColor(0, 0, 0, 1);

    MixVideoSizeRetriever.onResize(mVideoRatioPreset, mSdkProject);
    mThumbnailGenerator = new TimeLineGenerator(mSdkProject,
        MixConstants.THUMB_BITMAP_WIDTH, MixConstants.THUMB_BITMAP_HEIGHT, session);
    return true;
  }

  /**
   * Refuses to remove the only track. Example: removing index 1 of three tracks renumbers the old
   * index-2 track to 1, shrinks trackAssets to two entries, and notifies listeners with the
   * removed index 1.
   */
  public MixProjectTrack removeTrack(int index) {
    Log.d(TAG, "removeTrack: " + index);
    if (mTracks.size() == 1) {
      Log.i(TAG, "removeTrack: last one cant remove");
      return null;
    }
    if (index < 0 || index >= mTracks.size()) {
      Log.e(TAG, "removeTrack: index=" + index + " mTracks.length=" +
          mTracks.size());
      return null;
    }

    MixProjectTrack track = mTracks.remove(index);
    if (track == null) {
      Log.e(TAG, "removeTrack: cant find index=" + index);
      return null;
    }

    EditorSdk2.TrackAsset assets[] = new EditorSdk2.TrackAsset[mTracks.size()];
    for (int i = 0; i < mTracks.size(); i++) {
      MixProjectTrack t = mTracks.get(i);
      t.mIndex = i;
      assets[i] = t.getAsset();
    }
    mSdkProject.trackAssets = assets;
    // The track that is now last must not keep a transition, the same rule setTransition enforces.
    removeLastTrackTransition();
    MixVideoSizeRetriever.onResize(mVideoRatioPreset, mSdkProject);
    // Throws if initProject never created the generator.
    Objects.requireNonNull(mThumbnailGenerator).refreshProject(mSdkProject);
    // Listeners receive the index the track had before removal.
    notifyListeners(iMixProjectListener -> iMixProjectListener.onRemoveTrack(index));
    return track;
  }

  public void rotateTrackAntiClockWise(int index) {
    Log.d(TAG, "rotateTrackAntiClockWise() called with: mIndex = [" + index + "]");
    // Reads trackAssets.length directly, so the project must be initialised before this is called.
    if (index < 0 || index >= mSdkProject.trackAssets.length) {
      Log.e(TAG, "rotateTrackAntiClockWise: wrong arg index=" + index + " "
          + "trackAssets len=" + mSdkProject.trackAssets.length);
      return;
    }
    // rotationDeg: 0 90 180 270
    EditorSdk2.TrackAsset asset = getSdkAsset(index);
    if (asset == null) {
      Log.e(TAG, "cant find this index=" + index);
      return;
    }
    // Subtracts 90 degrees; adding 360 keeps the result non-negative, because Java's % keeps the
    // sign of the dividend. Example: 0 becomes 270, and 270 becomes 180.
    asset.rotationDeg = (asset.rotationDeg - 90 + 360) % 360;
    MixVideoSizeRetriever.onResize(mVideoRatioPreset, mSdkProject);
    notifyListeners(iMixProjectListener -> iMixProjectListener.onTrackRotate(index, asset.rotationDeg));
  }

  /**
   * 设置每个片段的裁剪边界
   */
  public void setClip(int index, double start, double end) {
    Log.d(TAG, "setClip() called with: index = [" + index + "], start = [" + start
        + "], end = [" + end + "]");
    EditorSdk2.TrackAsset asset = getSdkAsset(index);
    if (asset == null) {
      Log.e(TAG, "setClip: cant find index=" + index);
      return;
    }
    // A negative start or end removes the clip, so the whole asset is used; no listener is
    // notified.
    if (start < 0 || end < 0) {
      asset.clippedRange = null;
    } else {
      asset.clippedRange = EditorSdk2Utils.createTimeRange(start, end);
    }
  }

  public void setFrameRatio(MixFrameAdjustInfo mixFrameAdjustInfo) {
    // The same preset is ignored, so there is no resize and no callback.
    if (mVideoRatioPreset == mixFrameAdjustInfo.mVideoRatioPreset) {
      return;
    }
    Log.d(TAG, "setFrameRatio() called with: ratio = [" + mixFrameAdjustInfo.mVideoRatioPreset + "]");
    mVideoRatioPreset = mixFrameAdjustInfo.mVideoRatioPreset;
    MixVideoSizeRetriever.onResize(mVideoRatioPreset, mSdkProject);
    notifyListeners(iMixProjectListener -> iMixProjectListener.onFrameRatioChanged(mixFrameAdjustInfo));
  }

  /**
   * 设置前后两个视频之间的转场
   */
  public void setTransition(int type, double duration) {
    Log.d(TAG, "setTransition() called with: type = [" + type
        + "], duration = [" + duration + "]");

    for (MixProjectTrack track : mTracks) {
      track.setTransition(type, duration);
    }

    // Applied to every track first, then removed from the last one, since it has no following
    // track.
    removeLastTrackTransition();
  }

  private void removeLastTrackTransition() {
    if (mTracks.isEmpty()) {
      return;
    }
    Log.d(TAG, "removeLastTransition: ");
    mTracks.get(mTracks.size() - 1).removeTransition();
  }
}
