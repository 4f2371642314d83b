/*
 * A ProgressBar that holds an animation resource id. The id comes from the animationId styled
 * attribute, or is LoadingRes.loading_more when no attribute is given, and setCurrentJsonId
 * replaces it. The class is marked deprecated.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.resources.strings4.LoadingRes;
import com.zensarel.hlg.R;

@Deprecated
public class LottieLoadingView extends ProgressBar {

  public static final int DEFAULT_ANIMATION = LoadingRes.loading_more;
  public int mCurrentJsonId = DEFAULT_ANIMATION;

  public LottieLoadingView(Context context) {
    super(context);
    initView(context, null);
  }

  public LottieLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public LottieLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    // Views built in code pass null attrs and keep the default id. The TypedArray is recycled
    // after its single read.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieLoadingView);
      mCurrentJsonId = a.getResourceId(R.styleable.LottieLoadingView_animationId, DEFAULT_ANIMATION);
      a.recycle();
    }
  }

  public void setCurrentJsonId(int jsonId) {
    if (jsonId != mCurrentJsonId) {
      mCurrentJsonId = jsonId;
    }
  }
}
