/*
 * Fills and clears the fields of a MusicScissorPresenter from an injection parameter. allNames and
 * allTypes build their sets on the first call and return the same instances afterwards; together
 * they hold three string keys plus the type Music. inject reads each entry through InjectHelper
 * and copies it only when it is present. reset puts the fields back to their defaults.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MusicScissorPresenterInjector implements Injector<MusicScissorPresenter> {

  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("CATEGORY_ID");
    mInjectNames.add("CLOUD_MUSIC_HELPER");
    mInjectNames.add("CLOUD_MUSIC_INTENT_FETCHER");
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
   * Every present entry must be non-null, or IllegalArgumentException is thrown. Entries are
   * handled in the order CATEGORY_ID, CLOUD_MUSIC_HELPER, CLOUD_MUSIC_INTENT_FETCHER, Music, so a
   * null helper fails after the category id is already set.
   */
  @Override
  public final void inject(MusicScissorPresenter obj, Object parameter) {
    if (InjectHelper.contains(parameter, "CATEGORY_ID")) {
      Long sField = (Long) InjectHelper.get(parameter, "CATEGORY_ID");
      if (sField == null) {
        throw new IllegalArgumentException("mCategoryId 不能为空");
      }
      obj.mCategoryId = sField;
    }

    if (InjectHelper.contains(parameter, "CLOUD_MUSIC_HELPER")) {
      CloudMusicHelper sField = (CloudMusicHelper) InjectHelper.get(parameter, "CLOUD_MUSIC_HELPER");
      if (sField == null) {
        throw new IllegalArgumentException("mCloudMusicHelper 不能为空");
      }
      obj.mCloudMusicHelper = sField;
    }

    if (InjectHelper.contains(parameter, "CLOUD_MUSIC_INTENT_FETCHER")) {
      MusicActivityArgsIntentFetcher sField = (MusicActivityArgsIntentFetcher) InjectHelper.get(parameter, "CLOUD_MUSIC_INTENT_FETCHER");
      if (sField == null) {
        throw new IllegalArgumentException("mIntentFetcher 不能为空");
      }
      obj.mIntentFetcher = sField;
    }

    if (InjectHelper.contains(parameter, Music.class)) {
      Music sField = InjectHelper.get(parameter, Music.class);
      if (sField == null) {
        throw new IllegalArgumentException("mMusic 不能为空");
      }
      obj.mMusic = sField;
    }
  }

  /**
   * mCategoryId is a boxed Long here but is reset to 0 instead of null; the other three fields
   * become null.
   */
  @Override
  public final void reset(MusicScissorPresenter obj) {
    obj.mCategoryId = 0L;
    obj.mCloudMusicHelper = null;
    obj.mIntentFetcher = null;
    obj.mMusic = null;
  }
}
