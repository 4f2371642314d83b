/*
 * Pairs one QMedia with its SDK TrackAsset and its current position in the mix. The constructor
 * resets speed to 1, and for an image it clips the asset to the fixed image duration. The edit
 * methods change mAsset in place, and MixProject relies on this because it shares the same object.
 */
package com.velbeno.gifshow.v3.mixed.repo;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.models.QMedia;

import androidx.annotation.NonNull;

public class MixProjectTrack {
  @NonNull
  public final QMedia mMedia;
  @NonNull public final EditorSdk2.TrackAsset mAsset;
  /**
   * MixProject rewrites this on removal so it keeps matching the list position.
   */
  public int mIndex;

  public MixProjectTrack(@NonNull QMedia media, int index,
      @NonNull EditorSdk2.TrackAsset asset) {
    this.mAsset = asset;
    this.mMedia = media;
    this.mIndex = index;
    mAsset.assetSpeed = 1.0d;

    if (mMedia.isImage()) {
      mAsset.clippedRange = EditorSdk2Utils.createTimeRange(
          0, getFullDuration());
    }
  }

  public EditorSdk2.TrackAsset getAsset() {
    return mAsset;
  }

  /**
   * Images always last 3.0. Video uses the SDK display duration, and if that is not positive it
   * falls back to mMedia.duration / 1000; for example, 0 and a duration of 4500 give 4.5.
   */
  public double getFullDuration() {
    if (mMedia.isImage()) {
      return 3.0;
    }
    double d = EditorSdk2Utils.getTrackAssetDisplayDuration(mAsset);
    if (d > 0) {
      return d;
    } else {
      return mMedia.duration / 1000.f;
    }
  }

  public int getOriginHeight() {
    return EditorSdk2Utils.getTrackAssetHeight(mAsset);
  }

  public int getOriginWidth() {
    return EditorSdk2Utils.getTrackAssetWidth(mAsset);
  }

  public void removeTransition() {
    mAsset.transitionParam = null;
  }


  /**
   * Type 0 clears the transition. Any other type reuses the existing parameter object, creating
   * one only when none exists.
   */
  public void setTransition(int type, double duration) {
    if (type == 0) {
      mAsset.transitionParam = null;
    } else {
      if (mAsset.transitionParam == null) {
        mAsset.transitionParam = new EditorSdk2.TransitionParam();
      }
      mAsset.transitionParam.type = type;
      mAsset.transitionParam.duration = duration;
    }

  }

  @NonNull
  @Override
  public String toString() {
    return "MixProjectTrack mIndex=" + mIndex + " mMedia=" + mMedia.path;
  }
}
