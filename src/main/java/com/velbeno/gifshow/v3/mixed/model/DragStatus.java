package com.velbeno.gifshow.v3.mixed.model;

import androidx.annotation.NonNull;

/**
 * A drag of one of a track's clip handles: which track, which handle (left = clip start), and
 * whether the drag goes on (true) or has ended (false).
 */
public class DragStatus {
  @NonNull
  public final MixVideoTrack mTrack;
  public final boolean mIsLeft;
  public final boolean mIsDragging;

  public DragStatus(@NonNull MixVideoTrack track, boolean isLeft, boolean isDragging) {
    mTrack = track;
    mIsLeft = isLeft;
    mIsDragging = isDragging;
  }
}
