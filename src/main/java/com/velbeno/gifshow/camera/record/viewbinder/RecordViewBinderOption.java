package com.velbeno.gifshow.camera.record.viewbinder;

import androidx.annotation.Nullable;

import com.kuaishou.viewbinder.ViewBinderFactoryConfig;

import app.common.intercept.ViewInterceptor;
import app.view.binder.ViewBinderContext;
import app.view.binder.ViewBinderFactory;

/**
 * Picks the record pages' view binders: the factory registered for the page's scenario, else the
 * app's own ("hlg"), else the "Default" one.
 */
public final class RecordViewBinderOption {

  public static final String SCENARIO_APP = "hlg";
  public static final String SCENARIO_DEFAULT = "Default";

  private RecordViewBinderOption() {
  }

  /** Null when no factory is registered for the binder type. */
  @Nullable
  public static <T> T getViewBinder(@Nullable String scenario, Class<T> binderClass,
      @Nullable ViewInterceptor outInterceptor) {
    ViewBinderFactory<?> factory = null;
    if (scenario != null) {
      factory = ViewBinderFactoryConfig.get(binderClass, scenario);
    }
    if (factory == null) {
      factory = ViewBinderFactoryConfig.get(binderClass, SCENARIO_APP);
    }
    if (factory == null) {
      factory = ViewBinderFactoryConfig.get(binderClass, SCENARIO_DEFAULT);
    }
    if (factory == null) {
      return null;
    }
    return binderClass.cast(factory.newInstance(new ViewBinderContext(outInterceptor), 0));
  }
}
