/*
 * Fills six fields of an EditorMusicItemClipPresenter from a source, each looked up by name. These
 * are the local duration, the editor state, the fragment, the delegate and selected-music
 * providers, and the subject whose events start clipping. inject sets only the keys the source
 * holds, and reset clears all six fields.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicItemClipPresenterInjector implements Injector<EditorMusicItemClipPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * Lists the six names that inject checks. No value is matched by type, so typesInit leaves its
   * set empty.
   */
  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("MUSIC_LOCAL_DURATION");
    mInjectNames.add("MUSIC_EDITOR_STATE");
    mInjectNames.add("MUSIC_V3_FRAGMENT");
    mInjectNames.add("MUSIC_FRAGMENT_DELEGATE");
    mInjectNames.add("NOW_SELECTED_BASE_EDITOR_MUSIC");
    mInjectNames.add("START_CLIP_MUSIC_EVENT");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
  }

  @Override
  final public Set<String> allNames() {
    if (mInjectNames == null) namesInit();
    return mInjectNames;
  }

  @Override
  final public Set<Class> allTypes() {
    if (mInjectTypes == null) typesInit();
    return mInjectTypes;
  }

  @Override
  @SuppressWarnings("all")
  final public void inject(EditorMusicItemClipPresenter target, Object source) {
    if (InjectHelper.hasName(source, "MUSIC_LOCAL_DURATION")) {
      // The value is read as a boxed Integer. The null check must come before the assignment,
      // because unboxing null into the int field would throw NullPointerException.
      Integer mLocalDurationLocal = (Integer) InjectHelper.fetchByName(source, "MUSIC_LOCAL_DURATION");
      if (mLocalDurationLocal == null) throw new IllegalArgumentException("mLocalDuration 不能为空");
      target.mLocalDuration = mLocalDurationLocal;
    }

    if (InjectHelper.hasName(source, "MUSIC_EDITOR_STATE")) {
      MusicEditorState mMusicEditorStateLocal = (MusicEditorState) InjectHelper.fetchByName(source, "MUSIC_EDITOR_STATE");
      if (mMusicEditorStateLocal == null) throw new IllegalArgumentException("mMusicEditorState 不能为空");
      target.mMusicEditorState = mMusicEditorStateLocal;
    }

    // clipMusic uses the fragment both to prepare the video project and to set the wait-for-result
    // flag.
    if (InjectHelper.hasName(source, "MUSIC_V3_FRAGMENT")) {
      MusicV3Fragment mMusicV3FragmentLocal = (MusicV3Fragment) InjectHelper.fetchByName(source, "MUSIC_V3_FRAGMENT");
      if (mMusicV3FragmentLocal == null) throw new IllegalArgumentException("mMusicV3Fragment 不能为空");
      target.mMusicV3Fragment = mMusicV3FragmentLocal;
    }

    if (InjectHelper.hasName(source, "MUSIC_FRAGMENT_DELEGATE")) {
      // The two providers are stored without a null check, unlike the other four fields.
      ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegateLocal = InjectHelper.fetchByNameAs(source, "MUSIC_FRAGMENT_DELEGATE", ValueProvider.class);
      target.mMusicV3FragmentDelegate = mMusicV3FragmentDelegateLocal;
    }

    if (InjectHelper.hasName(source, "NOW_SELECTED_BASE_EDITOR_MUSIC")) {
      ValueProvider<BaseEditorMusicListManager.BaseEditorMusic> mNowSelectedMusicRefLocal = InjectHelper.fetchByNameAs(source, "NOW_SELECTED_BASE_EDITOR_MUSIC", ValueProvider.class);
      target.mNowSelectedMusicRef = mNowSelectedMusicRefLocal;
    }

    if (InjectHelper.hasName(source, "START_CLIP_MUSIC_EVENT")) {
      // The cast to PublishSubject<Object> is not checked at runtime. Only a null value is
      // rejected.
      PublishSubject<Object> mStartClipMusicObservableLocal = (PublishSubject<Object>) InjectHelper.fetchByName(source, "START_CLIP_MUSIC_EVENT");
      if (mStartClipMusicObservableLocal == null) throw new IllegalArgumentException("mStartClipMusicObservable 不能为空");
      target.mStartClipMusicObservable = mStartClipMusicObservableLocal;
    }

  }

  @Override
  final public void reset(EditorMusicItemClipPresenter target) {
    // The duration is an int, so reset sets it to 0 rather than null. A later clip run without
    // re-injection would pass 0 to getRequestDuration.
    target.mLocalDuration = 0;
    target.mMusicEditorState = null;
    target.mMusicV3Fragment = null;
    target.mMusicV3FragmentDelegate = null;
    target.mNowSelectedMusicRef = null;
    target.mStartClipMusicObservable = null;
  }
}
