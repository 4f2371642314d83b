package com.velbeno.gifshow.widget.trimvideo;

import com.velbeno.gifshow.util.CommonUtil;

/**
 * The editor's row of timeline thumbnails. Holds the corner radius of the row's rounded ends,
 * which the colour bands drawn over it (MultiPartColorView) clip to.
 */
public class LinearBitmapContainer {
  /** Corner radius of the timeline's ends, in px: the app's default corner radius, 4dp. */
  public static final int RADIUS = CommonUtil.dip2px(4);

  /** Told once the row has drawn its first thumbnails. */
  public interface FirstDrawListener {
    void onFirstDraw();
  }
}
