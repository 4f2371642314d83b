/*
 * Injects the Music entry of a parameter into a MusicTitlePresenter and clears it on reset. No
 * string keys are used, so allNames returns an empty set, and allTypes returns a set holding only
 * Music. Both sets are built on the first call and reused afterwards.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.kuaishou.android.model.music.Music;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MusicTitlePresenterInjector implements Injector<MusicTitlePresenter> {

  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
    mInjectTypes.add(Music.class);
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

  /**
   * A present but null Music throws IllegalArgumentException; an absent one leaves mMusic
   * unchanged.
   */
  @Override
  public final void inject(MusicTitlePresenter obj, Object parameter) {
    if (InjectHelper.contains(parameter, Music.class)) {
      Music sField = InjectHelper.get(parameter, Music.class);
      if (sField == null) {
        throw new IllegalArgumentException("mMusic 不能为空");
      }
      obj.mMusic = sField;
    }
  }

  @Override
  public final void reset(MusicTitlePresenter obj) {
    obj.mMusic = null;
  }
}
