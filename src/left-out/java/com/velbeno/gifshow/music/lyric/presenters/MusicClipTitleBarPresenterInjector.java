/*
 * Copies the caller context and intent fetcher from an injection source into
 * MusicClipTitleBarPresenter by string key, and sets both back to null on reset.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MusicClipTitleBarPresenterInjector implements Injector<MusicClipTitleBarPresenter> {
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  @Override
  public final Set<String> allNames() {
    // Built lazily on first call and cached; it holds the two keys that inject reads.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
    mInjectNames.add("MUSIC_CLIP_INTENT_FETCHER");
  }

  @Override
  public final Set<Class> allTypes() {
    // This injector uses no type-based keys, so the returned set is empty.
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();

  }

  @Override
  public final void inject(MusicClipTitleBarPresenter target, Object source) {
    // Each key is optional: an absent key leaves the field unchanged, but a key present with a
    // null value throws IllegalArgumentException.
    if (InjectHelper.has(source, "MUSIC_CLIP_CALLER_CONTEXT")) {
      MusicClipCallerContext mCallerContext = InjectHelper.get(source, "MUSIC_CLIP_CALLER_CONTEXT");
      if (mCallerContext == null) {
        throw new IllegalArgumentException("mCallerContext 不能为空");
      }
      target.mCallerContext = mCallerContext;
    }

    if (InjectHelper.has(source, "MUSIC_CLIP_INTENT_FETCHER")) {
      MusicClipActivityArgsIntentFetcher mIntentFetcher = InjectHelper.get(source, "MUSIC_CLIP_INTENT_FETCHER");
      if (mIntentFetcher == null) {
        throw new IllegalArgumentException("mIntentFetcher 不能为空");
      }
      target.mIntentFetcher = mIntentFetcher;
    }

  }

  @Override
  public final void reset(MusicClipTitleBarPresenter target) {
    // Reset only nulls the fields; it does not touch the objects they pointed to.
    target.mCallerContext = null;
    target.mIntentFetcher = null;
  }
}
