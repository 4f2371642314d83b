/*
 * Fills the three inputs of an EditorMusicButtonItemPresenter from a source object. The button
 * info is found by its class, and the fragment delegate and selected-music providers are found by
 * name. reset nulls all three fields.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.EditorMusicButtonInfo;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicButtonItemPresenterInjector implements Injector<EditorMusicButtonItemPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * The names here match the two name lookups in inject. typesInit separately declares the single
   * class lookup.
   */
  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("MUSIC_FRAGMENT_DELEGATE");
    mInjectNames.add("NOW_SELECTED_BASE_EDITOR_MUSIC");
  }

  private void typesInit() {
    // EditorMusicButtonInfo is listed because inject fetches it by type, not by name.
    mInjectTypes = new HashSet<>();
    mInjectTypes.add(EditorMusicButtonInfo.class);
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
  final public void inject(EditorMusicButtonItemPresenter target, Object source) {
    // This is the only value matched by class. If it is present but null, an
    // IllegalArgumentException is thrown.
    if (InjectHelper.hasType(source, EditorMusicButtonInfo.class)) {
      EditorMusicButtonInfo mEditorMusicButtonInfoLocal = InjectHelper.fetchByType(source, EditorMusicButtonInfo.class);
      if (mEditorMusicButtonInfoLocal == null) throw new IllegalArgumentException("mEditorMusicButtonInfo 不能为空");
      target.mEditorMusicButtonInfo = mEditorMusicButtonInfoLocal;
    }

    if (InjectHelper.hasName(source, "MUSIC_FRAGMENT_DELEGATE")) {
      // Both provider fields are stored without a null check, unlike the button info. The provider
      // is fetched as a raw ValueProvider and assigned to the generic field.
      ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegateLocal = InjectHelper.fetchByNameAs(source, "MUSIC_FRAGMENT_DELEGATE", ValueProvider.class);
      target.mMusicV3FragmentDelegate = mMusicV3FragmentDelegateLocal;
    }

    if (InjectHelper.hasName(source, "NOW_SELECTED_BASE_EDITOR_MUSIC")) {
      ValueProvider<BaseEditorMusicListManager.BaseEditorMusic> mNowSelectedMusicRefLocal = InjectHelper.fetchByNameAs(source, "NOW_SELECTED_BASE_EDITOR_MUSIC", ValueProvider.class);
      target.mNowSelectedMusicRef = mNowSelectedMusicRefLocal;
    }

  }

  @Override
  final public void reset(EditorMusicButtonItemPresenter target) {
    // Clears all three injected fields so the presenter drops its references.
    target.mEditorMusicButtonInfo = null;
    target.mMusicV3FragmentDelegate = null;
    target.mNowSelectedMusicRef = null;
  }
}
