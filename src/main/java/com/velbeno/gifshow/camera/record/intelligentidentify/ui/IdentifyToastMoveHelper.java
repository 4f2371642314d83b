package com.velbeno.gifshow.camera.record.intelligentidentify.ui;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Places a toast or panel of the intelligent identify just above the highest of the given anchors
 * that are shown (each keeping its margin), then tells the listener. A view not laid out yet is
 * placed after its layout.
 */
public final class IdentifyToastMoveHelper {

  public interface IdentifyToastMovedListener {
    void onToastMoved();
  }

  public static class AnchorData {
    public final View mAnchor;
    public final int mMargin;

    public AnchorData(@Nullable View anchor, int margin) {
      mAnchor = anchor;
      mMargin = margin;
    }
  }

  private IdentifyToastMoveHelper() {
  }

  public static void moveToast(View toast, View root, @Nullable IdentifyToastMovedListener listener,
      AnchorData... anchors) {
    if (toast == null || root == null) {
      return;
    }
    if (toast.getHeight() == 0 || root.getHeight() == 0) {
      toast.post(() -> place(toast, root, listener, anchors));
    } else {
      place(toast, root, listener, anchors);
    }
  }

  private static void place(View toast, View root, @Nullable IdentifyToastMovedListener listener,
      AnchorData... anchors) {
    int[] rootLocation = new int[2];
    root.getLocationInWindow(rootLocation);
    int targetBottom = Integer.MAX_VALUE;
    for (AnchorData data : anchors) {
      if (data == null || data.mAnchor == null || data.mAnchor.getVisibility() != View.VISIBLE) {
        continue;
      }
      int[] location = new int[2];
      data.mAnchor.getLocationInWindow(location);
      targetBottom = Math.min(targetBottom, location[1] - rootLocation[1] - data.mMargin);
    }
    if (targetBottom != Integer.MAX_VALUE) {
      int[] toastLocation = new int[2];
      toast.getLocationInWindow(toastLocation);
      int toastBottom = toastLocation[1] - rootLocation[1] + toast.getHeight();
      toast.setTranslationY(toast.getTranslationY() + targetBottom - toastBottom);
    }
    if (listener != null) {
      listener.onToastMoved();
    }
  }
}
