/*
 * Copies two named values, a music list manager and the editor state, from a source object into an
 * EditMusicLoadingPresenter, and reset clears them again. allNames and allTypes build the key sets
 * on first use and return the same sets after that. inject looks up each name through InjectHelper
 * and assigns a field only when the source holds that key.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EditMusicLoadingPresenterInjector implements Injector<EditMusicLoadingPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * Holds the two name keys that inject checks. typesInit declares no type keys, so its set stays
   * empty.
   */
  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("BASE_EDITOR_MUSIC_MANAGER");
    mInjectNames.add("MUSIC_EDITOR_STATE");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
  }

  @Override
  final public Set<String> allNames() {
    // Built on the first call and reused on later calls.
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
  final public void inject(EditMusicLoadingPresenter target, Object source) {
    // A missing key leaves the field unchanged. A key that is present but maps to null throws
    // IllegalArgumentException instead of storing null.
    if (InjectHelper.hasName(source, "BASE_EDITOR_MUSIC_MANAGER")) {
      BaseEditorMusicListManager mBaseEditorMusicListManagerLocal = (BaseEditorMusicListManager) InjectHelper.fetchByName(source, "BASE_EDITOR_MUSIC_MANAGER");
      if (mBaseEditorMusicListManagerLocal == null) throw new IllegalArgumentException("mBaseEditorMusicListManager 不能为空");
      target.mBaseEditorMusicListManager = mBaseEditorMusicListManagerLocal;
    }

    if (InjectHelper.hasName(source, "MUSIC_EDITOR_STATE")) {
      MusicEditorState mMusicEditorStateLocal = (MusicEditorState) InjectHelper.fetchByName(source, "MUSIC_EDITOR_STATE");
      if (mMusicEditorStateLocal == null) throw new IllegalArgumentException("mMusicEditorState 不能为空");
      target.mMusicEditorState = mMusicEditorStateLocal;
    }

  }

  @Override
  final public void reset(EditMusicLoadingPresenter target) {
    // Reverses inject so the presenter no longer holds either reference.
    target.mBaseEditorMusicListManager = null;
    target.mMusicEditorState = null;
  }
}
