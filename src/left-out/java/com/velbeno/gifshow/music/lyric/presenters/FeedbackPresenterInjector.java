/*
 * Supplies FeedbackPresenter with its required caller context, which is looked up under the name
 * "MUSIC_CLIP_CALLER_CONTEXT". The name and type sets are built lazily on first request. The type
 * set stays empty, since injection is by name only.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;

import java.util.HashSet;
import java.util.Set;

public final class FeedbackPresenterInjector implements Injector<FeedbackPresenter> {
  public Set<String> mInjectNames;
  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
  }

  public Set<Class> mInjectTypes;
  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
  }

  @Override
  public final Set<String> allNames() {
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  @Override
  public final void inject(FeedbackPresenter t, Object o) {
    if (InjectHelper.hasValue(o, "MUSIC_CLIP_CALLER_CONTEXT")) {
      MusicClipCallerContext dt = (MusicClipCallerContext) InjectHelper.getValue(o, "MUSIC_CLIP_CALLER_CONTEXT");
      if (dt != null) {
        t.mCallerContext = dt;
      }else {
        throw new IllegalArgumentException("mCallerContext 不能为空");
      }
    }
  }

  @Override
  public final void reset(FeedbackPresenter t) {
    t.mCallerContext = null;
  }
}
