package com.velbeno.utility;

import android.graphics.Rect;
import android.view.View;

/**
 * A width and height in pixels, with the fitting rules the image and video code shares: keeping a
 * ratio inside a box, cropping to a box's ratio, and measuring a view that prefers a size.
 */
public class Dimension {
  public int width;
  public int height;

  public Dimension(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * The largest rect of the source's ratio that fits in the target box, centred in it. A 400x200
   * source in a 400x400 box gives (0, 100, 400, 300).
   */
  public static Rect getRectWithRatioKept(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
    int width = dstWidth;
    int height = dstHeight;
    if ((long) srcWidth * dstHeight > (long) dstWidth * srcHeight) {
      height = Math.round((float) dstWidth * srcHeight / srcWidth);
    } else {
      width = Math.round((float) dstHeight * srcWidth / srcHeight);
    }
    int left = (dstWidth - width) / 2;
    int top = (dstHeight - height) / 2;
    return new Rect(left, top, left + width, top + height);
  }

  /**
   * The centred part of the source that has the target box's ratio, as a centre crop takes it. A
   * 400x400 source cropped for 200x400 gives (100, 0, 300, 400).
   */
  public static Rect getCropRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
    int width = srcWidth;
    int height = srcHeight;
    if ((long) srcWidth * dstHeight > (long) dstWidth * srcHeight) {
      width = Math.round((float) srcHeight * dstWidth / dstHeight);
    } else {
      height = Math.round((float) srcWidth * dstHeight / dstWidth);
    }
    int left = (srcWidth - width) / 2;
    int top = (srcHeight - height) / 2;
    return new Rect(left, top, left + width, top + height);
  }

  /**
   * The size a view that prefers preferWidth x preferHeight takes under the measure specs: the
   * preferred ratio is kept, scaled down to fit the specs' limits (an exact spec fixes that side).
   */
  public static Dimension getMeasuredDimension(int preferWidth, int preferHeight, int widthMeasureSpec,
      int heightMeasureSpec) {
    int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    int maxWidth = widthMode == View.MeasureSpec.UNSPECIFIED ? preferWidth : View.MeasureSpec.getSize(widthMeasureSpec);
    int maxHeight = heightMode == View.MeasureSpec.UNSPECIFIED ? preferHeight : View.MeasureSpec.getSize(heightMeasureSpec);
    if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
      return new Dimension(maxWidth, maxHeight);
    }
    if (widthMode == View.MeasureSpec.EXACTLY) {
      return new Dimension(maxWidth, Math.min(maxHeight, Math.round((float) maxWidth * preferHeight / preferWidth)));
    }
    if (heightMode == View.MeasureSpec.EXACTLY) {
      return new Dimension(Math.min(maxWidth, Math.round((float) maxHeight * preferWidth / preferHeight)), maxHeight);
    }
    Rect fitted = getRectWithRatioKept(preferWidth, preferHeight, Math.min(maxWidth, preferWidth),
        Math.min(maxHeight, preferHeight));
    return new Dimension(fitted.width(), fitted.height());
  }
}
