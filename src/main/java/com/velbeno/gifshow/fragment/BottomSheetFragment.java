/*
 * Turns the container dialog into a sheet. After the parent sizes the window, it chooses the
 * window animation and anchors the window at the bottom, or at the right edge in landscape when
 * sliding with orientation is on. Subclasses can turn off or replace the default slide animation
 * through the two hook methods.
 */
package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import app.editor.res.StyleResources;

@Deprecated
public class BottomSheetFragment extends ContainerFragment {

  public int mCustomInOutAnimation;

  public boolean mSlideWithOrientation;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // The dialog is read before the parent runs its setup, and nothing here happens when there is
    // no dialog or window.
    Dialog dialog = getDialog();
    super.onActivityCreated(savedInstanceState);
    Window window = dialog == null ? null : dialog.getWindow();
    if (window != null) {
      // Without an owner activity the orientation is taken as -1, which counts as not landscape.
      int requestedOrientation =
          dialog.getOwnerActivity() == null ? -1 : dialog.getOwnerActivity().getRequestedOrientation();
      boolean isLandscape = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
          || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
      // A non-zero custom animation always wins. Otherwise the slide style is used only when
      // enableSlideWindowAnimations allows it.
      if (mCustomInOutAnimation == 0) {
        if (enableSlideWindowAnimations()) {
          window.setWindowAnimations(getWindowAnimationWithOrientation());
        }
      } else {
        window.setWindowAnimations(mCustomInOutAnimation);
      }

      // In landscape with mSlideWithOrientation the window sits at the right edge,
      // otherwise at the bottom.
      window.setGravity(mSlideWithOrientation && isLandscape
          ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
  }

  public boolean enableSlideWindowAnimations() {
    return true;
  }

  public int getWindowAnimationWithOrientation() {
    return StyleResources.Theme_Slide;
  }

  public BottomSheetFragment setCustomInOutAnimation(int customInOutAnimation) {
    mCustomInOutAnimation = customInOutAnimation;
    return this;
  }

  public BottomSheetFragment setSlideWithOrientation(boolean slideWithOrientation) {
    mSlideWithOrientation = slideWithOrientation;
    return this;
  }

  public void hideFragment() {
  }
}
