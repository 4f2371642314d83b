/*
 * Fills and clears the fields of a MusicOfflinePresenter from an injection parameter. allNames and
 * allTypes build on first use, then reuse, sets holding the string key FRAGMENT and the type
 * Music. inject copies only the entries present in the parameter, and reset sets all three fields
 * to null.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MusicOfflinePresenterInjector implements Injector<MusicOfflinePresenter> {

  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("FRAGMENT");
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
   * A present FRAGMENT or Music entry with a null value throws IllegalArgumentException. A present
   * HistoryMusic entry may be null and just clears mHistoryMusic.
   */
  @Override
  public final void inject(MusicOfflinePresenter obj, Object parameter) {
    if (InjectHelper.contains(parameter, "FRAGMENT")) {
      BaseFragment sField = (BaseFragment) InjectHelper.get(parameter, "FRAGMENT");
      if (sField == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      obj.mFragment = sField;
    }

    if (InjectHelper.contains(parameter, HistoryMusic.class)) {
      obj.mHistoryMusic = InjectHelper.get(parameter, HistoryMusic.class);
    }

    if (InjectHelper.contains(parameter, Music.class)) {
      Music sField = InjectHelper.get(parameter, Music.class);
      if (sField == null) {
        throw new IllegalArgumentException("mMusic 不能为空");
      }
      obj.mMusic = sField;
    }
  }

  @Override
  public final void reset(MusicOfflinePresenter obj) {
    obj.mFragment = null;
    obj.mHistoryMusic = null;
    obj.mMusic = null;
  }
}
