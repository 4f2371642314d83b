package app.view.binder;

import androidx.annotation.Nullable;

import app.common.intercept.ViewInterceptor;

/**
 * What a ViewBinderFactory builds a binder from: the interceptor of the screen that asked for the
 * binder (null when the screen gave none).
 */
public class ViewBinderContext implements ViewInterceptor {

  @Nullable
  public final ViewInterceptor mOutInterceptor;

  public ViewBinderContext(@Nullable ViewInterceptor outInterceptor) {
    mOutInterceptor = outInterceptor;
  }
}
