/*
 * Copies the caller context and the two PublishSubjects into MusicClipSeekBarPresenter by string
 * key, and sets all three back to null on reset.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.lyric.MusicSeekParameter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class MusicClipSeekBarPresenterInjector implements Injector<MusicClipSeekBarPresenter> {
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  @Override
  public final Set<String> allNames() {
    // Built lazily on first call and cached; it lists the three keys that inject reads.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
    mInjectNames.add("MUSIC_CLIP_LRC_PUBLISHER");
    mInjectNames.add("MUSIC_CLIP_PROGRESSBAR_PUBLISHER");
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
  public final void inject(MusicClipSeekBarPresenter target, Object source) {
    // Each key is optional: an absent key leaves the field unchanged, while a key present with a
    // null value throws IllegalArgumentException.
    if (InjectHelper.has(source, "MUSIC_CLIP_CALLER_CONTEXT")) {
      MusicClipCallerContext mCallerContext = InjectHelper.get(source, "MUSIC_CLIP_CALLER_CONTEXT");
      if (mCallerContext == null) {
        throw new IllegalArgumentException("mCallerContext 不能为空");
      }
      target.mCallerContext = mCallerContext;
    }

    // The lyric publisher receives new clip starts when the user releases the seek bar.
    if (InjectHelper.has(source, "MUSIC_CLIP_LRC_PUBLISHER")) {
      PublishSubject<MusicSeekParameter> mLrcPublisher = InjectHelper.get(source, "MUSIC_CLIP_LRC_PUBLISHER");
      if (mLrcPublisher == null) {
        throw new IllegalArgumentException("mLrcPublisher 不能为空");
      }
      target.mLrcPublisher = mLrcPublisher;
    }

    // The progress publisher drives all three bars once the presenter subscribes in onBind.
    if (InjectHelper.has(source, "MUSIC_CLIP_PROGRESSBAR_PUBLISHER")) {
      PublishSubject<Long> mProgressbarPublisher = InjectHelper.get(source, "MUSIC_CLIP_PROGRESSBAR_PUBLISHER");
      if (mProgressbarPublisher == null) {
        throw new IllegalArgumentException("mProgressbarPublisher 不能为空");
      }
      target.mProgressbarPublisher = mProgressbarPublisher;
    }

  }

  @Override
  public final void reset(MusicClipSeekBarPresenter target) {
    // Reset only nulls the three fields; it does not touch the objects they pointed to.
    target.mCallerContext = null;
    target.mLrcPublisher = null;
    target.mProgressbarPublisher = null;
  }
}
