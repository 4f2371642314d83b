/*
 * Fills a MusicPickerItemPresenter's two fields from an injection parameter. allTypes names the
 * types it wants, inject copies each one that is present after a null check, and reset clears both
 * fields so the presenter holds nothing afterwards.
 */
package com.velbeno.gifshow.music.localmusic;

import com.kuaishou.android.model.music.Music;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

/** Injects the row's Music and the adapter's play controller, both by type; neither may be null. */
public final class MusicPickerItemPresenterInjector implements Injector<MusicPickerItemPresenter> {

  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  /**
   * No fields are injected by name, so this set stays empty; it is built lazily on the first call
   * and then reused.
   */
  @Override
  public final Set<String> allNames() {
    if (mInjectNames == null) {
      mInjectNames = new HashSet<>();
    }
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      mInjectTypes = new HashSet<>();
      mInjectTypes.add(Music.class);
      mInjectTypes.add(MusicPickerController.class);
    }
    return mInjectTypes;
  }

  @Override
  public final void inject(MusicPickerItemPresenter obj, Object parameter) {
    // A type missing from the parameter is skipped and leaves its field unchanged, while a type
    // that is present with a null value throws IllegalArgumentException.
    if (InjectHelper.contains(parameter, Music.class)) {
      Music music = InjectHelper.get(parameter, Music.class);
      if (music == null) {
        throw new IllegalArgumentException("mMusic 不能为空");
      }
      obj.mMusic = music;
    }
    if (InjectHelper.contains(parameter, MusicPickerController.class)) {
      MusicPickerController controller = InjectHelper.get(parameter, MusicPickerController.class);
      if (controller == null) {
        throw new IllegalArgumentException("musicPickerController 不能为空");
      }
      obj.musicPickerController = controller;
    }
  }

  @Override
  public final void reset(MusicPickerItemPresenter obj) {
    obj.mMusic = null;
    obj.musicPickerController = null;
  }
}
