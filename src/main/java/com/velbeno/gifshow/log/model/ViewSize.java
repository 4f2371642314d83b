/*
 * Serializable view rectangle in screen coordinates, each divided by the width or height reduction
 * multiple from ScreenshotHelper. All four fields start at -1, which isEffective rejects, until
 * refresh measures a view.
 */
package com.velbeno.gifshow.log.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.log.utils.ScreenshotHelper;

public class ViewSize {

  @SerializedName("x")
  public int mViewX = -1;

  @SerializedName("y")
  public int mViewY = -1;

  @SerializedName("width")
  public int mViewWidth = -1;

  @SerializedName("height")
  public int mViewHeight = -1;

  public static final transient ViewSize DEFAULT = new ViewSize();

  public boolean isEffective() {
    // The origin may be 0, but width and height must be positive, so a zero-sized view also counts
    // as not effective.
    return mViewX >= 0 && mViewY >= 0 && mViewWidth > 0 && mViewHeight > 0;
  }

  public ViewSize() {}

  public ViewSize(@NonNull View view) {
    refresh(view);
  }

  public void refresh(@NonNull View view) {
    //计算真实宽高
    float reducedWidthMultiple = ScreenshotHelper.get().getWidthReducedMultiple();
    float reducedHeightMultiple = ScreenshotHelper.get().getHeightReducedMultiple();
    int[] viewLocation = new int[2];
    view.getLocationOnScreen(viewLocation);
    // For example, a view at x 540 with a width multiple of 2.0 is stored as 270; the int cast
    // truncates any fraction.
    mViewX = (int) ((viewLocation[0] / reducedWidthMultiple));
    mViewY = (int) ((viewLocation[1] / reducedHeightMultiple));
    mViewWidth = (int) (view.getWidth() / reducedWidthMultiple);
    mViewHeight = (int) (view.getHeight() / reducedHeightMultiple);
  }
}
