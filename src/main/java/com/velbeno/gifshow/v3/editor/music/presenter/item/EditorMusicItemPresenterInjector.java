/*
 * Injects dependencies into an EditorMusicItemPresenter's fields from a caller that supplies
 * values under string keys, plus one value keyed by class. allNames and allTypes report the keys
 * this injector reads and build their sets on first call. inject copies each value the caller has
 * into the matching presenter field. reset later clears those fields so the presenter can be bound
 * again.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicItemPresenterInjector implements Injector<EditorMusicItemPresenter> {
  /**
   * Built lazily by namesInit on the first allNames call and reused afterwards; holds the ten
   * string keys that inject looks up.
   */
  public Set<String> mInjectNames;

  /**
   * Built lazily by typesInit; lists the keys looked up by class rather than by name.
   */
  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("ATTEMPT_SELECT_BASE_EDITOR_MUSIC");
    mInjectNames.add("BASE_EDITOR_MUSIC_MANAGER");
    mInjectNames.add("EDITOR_MUSIC_SELECTION_PUBLISHER");
    mInjectNames.add("IS_REQUEST_MUSIC");
    mInjectNames.add("MUSIC_PLAY_TIME_LOG");
    mInjectNames.add("MUSIC_V3_FRAGMENT");
    mInjectNames.add("MUSIC_FRAGMENT_DELEGATE");
    mInjectNames.add("NOW_MUSIC_MANAGER_TYPE");
    mInjectNames.add("NOW_SELECTED_BASE_EDITOR_MUSIC");
    mInjectNames.add("ADAPTER_POSITION");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
    // BaseEditorMusic is the only type key, so inject fetches the current music item by its class
    // instead of a string name.
    mInjectTypes.add(BaseEditorMusicListManager.BaseEditorMusic.class);
  }

  @Override
  public final Set<String> allNames() {
    // The set is filled only while the field is still null, so later calls return the same set
    // instance.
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
  public final void inject(EditorMusicItemPresenter object, Object caller) {
    // Every key is optional: a field is set only when the caller has that key, and any other field
    // keeps its current value.
    if (InjectHelper.has(caller, "ATTEMPT_SELECT_BASE_EDITOR_MUSIC")) {
      // Values fetched as ValueProvider have no null check, so a null provider is stored as is.
      object.mAttemptSelectMusic = InjectHelper.get(caller, "ATTEMPT_SELECT_BASE_EDITOR_MUSIC", ValueProvider.class);
    }
    if (InjectHelper.has(caller, "BASE_EDITOR_MUSIC_MANAGER")) {
      BaseEditorMusicListManager mBaseEditorMusicListManager = InjectHelper.get(caller, "BASE_EDITOR_MUSIC_MANAGER");
      if (mBaseEditorMusicListManager == null) {
        // A key that is present but maps to null fails fast with IllegalArgumentException, so the
        // presenter never holds a null manager.
        throw new IllegalArgumentException("mBaseEditorMusicListManager 不能为空");
      }
      object.mBaseEditorMusicListManager = mBaseEditorMusicListManager;
    }
    // Looked up by class, not by name, and given the same null check as the named keys.
    if (InjectHelper.has(caller, BaseEditorMusicListManager.BaseEditorMusic.class)) {
      BaseEditorMusicListManager.BaseEditorMusic mCurrentBaseEditorMusic = InjectHelper.get(caller, BaseEditorMusicListManager.BaseEditorMusic.class);
      if (mCurrentBaseEditorMusic == null) {
        throw new IllegalArgumentException("mCurrentBaseEditorMusic 不能为空");
      }
      object.mCurrentBaseEditorMusic = mCurrentBaseEditorMusic;
    }
    if (InjectHelper.has(caller, "EDITOR_MUSIC_SELECTION_PUBLISHER")) {
      PublishSubject mEditorMusicSelectionPublisher = InjectHelper.get(caller, "EDITOR_MUSIC_SELECTION_PUBLISHER");
      if (mEditorMusicSelectionPublisher == null) {
        throw new IllegalArgumentException("mEditorMusicSelectionPublisher 不能为空");
      }
      object.mEditorMusicSelectionPublisher = mEditorMusicSelectionPublisher;
    }
    if (InjectHelper.has(caller, "IS_REQUEST_MUSIC")) {
      Boolean mIsRequestMusic = InjectHelper.get(caller, "IS_REQUEST_MUSIC");
      if (mIsRequestMusic == null) {
        throw new IllegalArgumentException("mIsRequestMusic 不能为空");
      }
      // The fetched Boolean is unboxed here; the null check above prevents a NullPointerException
      // during unboxing.
      object.mIsRequestMusic = mIsRequestMusic;
    }
    if (InjectHelper.has(caller, "MUSIC_PLAY_TIME_LOG")) {
      MusicPlayTimeLog mMusicPlayTimeLogHelper = InjectHelper.get(caller, "MUSIC_PLAY_TIME_LOG");
      if (mMusicPlayTimeLogHelper == null) {
        throw new IllegalArgumentException("mMusicPlayTimeLogHelper 不能为空");
      }
      object.mMusicPlayTimeLogHelper = mMusicPlayTimeLogHelper;
    }
    if (InjectHelper.has(caller, "MUSIC_V3_FRAGMENT")) {
      MusicV3Fragment mMusicV3Fragment = InjectHelper.get(caller, "MUSIC_V3_FRAGMENT");
      if (mMusicV3Fragment == null) {
        throw new IllegalArgumentException("mMusicV3Fragment 不能为空");
      }
      object.mMusicV3Fragment = mMusicV3Fragment;
    }
    if (InjectHelper.has(caller, "MUSIC_FRAGMENT_DELEGATE")) {
      object.mMusicV3FragmentDelegate = InjectHelper.get(caller, "MUSIC_FRAGMENT_DELEGATE", ValueProvider.class);
    }
    if (InjectHelper.has(caller, "NOW_MUSIC_MANAGER_TYPE")) {
      Integer mNowMusicManagerType = InjectHelper.get(caller, "NOW_MUSIC_MANAGER_TYPE");
      if (mNowMusicManagerType == null) {
        throw new IllegalArgumentException("mNowMusicManagerType 不能为空");
      }
      // Unboxed into the field the same way; reset sets it back to 0.
      object.mNowMusicManagerType = mNowMusicManagerType;
    }
    if (InjectHelper.has(caller, "NOW_SELECTED_BASE_EDITOR_MUSIC")) {
      object.mNowSelectedMusicRef = InjectHelper.get(caller, "NOW_SELECTED_BASE_EDITOR_MUSIC", ValueProvider.class);
    }
    if (InjectHelper.has(caller, "ADAPTER_POSITION")) {
      object.mViewAdapterPosition = InjectHelper.get(caller, "ADAPTER_POSITION", ValueProvider.class);
    }
  }

  @Override
  public final void reset(EditorMusicItemPresenter object) {
    // Undoes inject. Reference fields go back to null, while mIsRequestMusic and
    // mNowMusicManagerType return to false and 0 because reset assigns primitive defaults to them.
    object.mAttemptSelectMusic = null;
    object.mBaseEditorMusicListManager = null;
    object.mCurrentBaseEditorMusic = null;
    object.mEditorMusicSelectionPublisher = null;
    object.mIsRequestMusic = false;
    object.mMusicPlayTimeLogHelper = null;
    object.mMusicV3Fragment = null;
    object.mMusicV3FragmentDelegate = null;
    object.mNowMusicManagerType = 0;
    object.mNowSelectedMusicRef = null;
    object.mViewAdapterPosition = null;
  }
}
