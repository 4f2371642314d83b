package com.velbeno.gifshow.camera.record.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.common.intercept.ViewInterceptor;

/**
 * The view binder of the camera activity: it makes the activity's root view. A product customises
 * the camera page by registering its own binder (ViewBinderFactoryConfig) for this type.
 */
public abstract class AbsCameraActivityViewBinder {

  @Nullable
  public final ViewInterceptor mOutInterceptor;

  public AbsCameraActivityViewBinder(@Nullable ViewInterceptor outInterceptor) {
    mOutInterceptor = outInterceptor;
  }

  /** The activity's root view; intent holds the activity's extras. */
  public abstract View getBindView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle intent);

  /** The layout of the root view, inflated ahead when the camera intent is built. */
  @LayoutRes
  public abstract int preInflateLayoutId();
}
