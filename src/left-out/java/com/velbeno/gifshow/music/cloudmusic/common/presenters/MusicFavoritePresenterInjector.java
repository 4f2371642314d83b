/*
 * Copies values from an injection parameter into the fields of a MusicFavoritePresenter, and
 * clears them again. Callers learn which string keys and which types it consumes through allNames
 * and allTypes. Both sets are built on the first call and then returned as the same instance each
 * time. inject looks up each key or type in the parameter through InjectHelper and touches a field
 * only when that entry is present, so an absent entry leaves the field as it was. reset restores
 * every injected field to its default.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MusicFavoritePresenterInjector implements Injector<MusicFavoritePresenter> {

  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("CATEGORY_ID");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("CLOUD_MUSIC_INTENT_FETCHER");
    mInjectNames.add("DETAIL_PAGE_LIST");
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
   * A present entry whose value is null throws IllegalArgumentException naming the target field.
   * Entries are handled in order, so fields assigned earlier in the same call stay set when a
   * later entry fails; for example, a null FRAGMENT value aborts after mCategoryId has already
   * been copied.
   */
  @Override
  public final void inject(MusicFavoritePresenter obj, Object parameter) {
    if (InjectHelper.contains(parameter, "CATEGORY_ID")) {
      Long sField = (Long) InjectHelper.get(parameter, "CATEGORY_ID");
      if (sField == null) {
        throw new IllegalArgumentException("mCategoryId 不能为空");
      }
      obj.mCategoryId = sField;
    }

    if (InjectHelper.contains(parameter, "FRAGMENT")) {
      BaseFragment sField = (BaseFragment) InjectHelper.get(parameter, "FRAGMENT");
      if (sField == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      obj.mFragment = sField;
    }

    // HistoryMusic is the one entry copied without a null check, so a present but null value
    // simply clears mHistoryMusic.
    if (InjectHelper.contains(parameter, HistoryMusic.class)) {
      obj.mHistoryMusic = InjectHelper.get(parameter, HistoryMusic.class);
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

    if (InjectHelper.contains(parameter, "DETAIL_PAGE_LIST")) {
      PageList sField = (PageList) InjectHelper.get(parameter, "DETAIL_PAGE_LIST");
      if (sField == null) {
        throw new IllegalArgumentException("mPageList 不能为空");
      }
      obj.mPageList = sField;
    }
  }

  /**
   * mCategoryId goes back to 0 rather than null, while every reference field becomes null.
   */
  @Override
  public final void reset(MusicFavoritePresenter obj) {
    obj.mCategoryId = 0L;
    obj.mFragment = null;
    obj.mHistoryMusic = null;
    obj.mIntentFetcher = null;
    obj.mMusic = null;
    obj.mPageList = null;
  }
}
