/*
 * Keeps the video size, the sample aspect ratio and the view size, and turns them into a Matrix
 * for drawing video into the view.
 */
package com.velbeno.plugin.tag.music.v2.player;

import android.graphics.Matrix;
import android.view.View;

import java.lang.ref.WeakReference;

public final class MeasureHelper {
  /**
   * The view is held weakly, so getView returns null once it has been collected.
   */
  public WeakReference<View> mWeakView;
  public int mVideoWidth;
  public int mVideoHeight;
  public int mVideoSarNum;
  public int mVideoSarDen;
  public int mVideoRotationDegree;
  public int mViewWidth;
  public int mViewHeight;
  /**
   * Only 0 adds the aspect-fit scaling in getMatrix; any other value keeps the video-sized,
   * centred mapping.
   */
  public int mCurrentAspectRatio = 0;

  public MeasureHelper(View view) {
    mWeakView = new WeakReference<>(view);
  }

  public View getView() {
    if (mWeakView == null) {
      return null;
    }
    return mWeakView.get();
  }

  public void setVideoSize(int width, int height) {
    mVideoWidth = width;
    mVideoHeight = height;
  }

  public void setAspectRatio(int aspectRatio) {
    mCurrentAspectRatio = aspectRatio;
  }

  public void setVideoRotation(int degree) {
  }

  public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
    mVideoSarNum = videoSarNum;
    mVideoSarDen= videoSarDen;
  }
  /**
   * The size is taken from the bounds on every call; the changed flag is not read.
   */
  public void onLayout(boolean changed, int actualLeft, int actualTop, int actualRight, int actualBottom) {
    int viewHeight = actualBottom - actualTop;
    int viewWidth = actualRight - actualLeft;
    if (mViewWidth != viewWidth || mViewHeight != viewHeight) {
      mViewHeight = viewHeight;
      mViewWidth = viewWidth;
    }
  }

  public Matrix getMatrix() {
    Matrix matrix = new Matrix();
    // If any size is still zero, the identity matrix is returned.
    if (mViewWidth == 0 || mViewHeight == 0 || mVideoWidth == 0 || mVideoHeight == 0) {
      return matrix;
    }
    // The sample aspect ratio changes only this ratio, which picks the scaling branch below;
    // scaleX and scaleY use the raw video size.
    float degree = (float) mVideoWidth / (float) mVideoHeight;
    if (mVideoSarNum > 0 && mVideoSarDen > 0) {
      degree = degree*mVideoSarNum/mVideoSarDen;
    }
    float videoWidth = mVideoWidth;
    float videoHeight = mVideoHeight;
    float viewWidth = mViewWidth;
    float viewHeight = mViewHeight;
    float scaleX = videoWidth / viewWidth;
    float scaleY = videoHeight / viewHeight;
    float dx = (viewWidth - videoWidth) / 2;
    float dy = (viewHeight - videoHeight) / 2;
    // Together with preScale, this maps the view's area to a video-sized rectangle centred in the
    // view.
    matrix.preTranslate(dx, dy);
    matrix.preScale(scaleX, scaleY);
    // Example: view 1080x1920 with video 1920x1080 gives a ratio of about 1.78, so scale =
    // 1/0.5625 ≈ 1.78. The result is about 3413x1920, filling the height while the width runs past
    // the view. A 720x1280 video instead takes scale = 1/0.667 = 1.5 and fills exactly.
    if (mCurrentAspectRatio == 0) {
      float scale = 1.0f;
      if (degree > 1.f) {
        scale =  1.0f/scaleY;
      } else {
        scale =  1.0f/scaleX;
      }
      matrix.postScale(scale, scale, viewWidth/2, viewHeight/2);
    }
    return matrix;
  }
}
