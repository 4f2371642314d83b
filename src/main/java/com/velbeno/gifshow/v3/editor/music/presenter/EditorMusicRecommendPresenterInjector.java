/*
 * Copies the presenter's dependencies from a declared object by string key, and can clear them
 * again. inject checks each of seven keys with InjectHelper.has, and a key that is absent leaves
 * its field untouched. For five of the keys, a present but null value throws
 * IllegalArgumentException; EXTERNAL_SELECTED_MUSIC and MUSIC_FRAGMENT_DELEGATE may be null.
 * allNames lists the same seven keys, allTypes is empty, and reset sets all seven fields back to
 * null.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicRecommendPresenterInjector implements Injector<EditorMusicRecommendPresenter> {
  /**
   * Built on the first allNames call; holds the seven keys that inject reads.
   */
  public Set<String> mInjectNames;

  /**
   * Built on the first allTypes call and left empty, since inject reads its values only by name.
   */
  public Set<Class> mInjectTypes;

  @Override
  public final Set<String> allNames() {
    // Built on the first call; later calls return the same set.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("EDITOR_DELEGATE");
    mInjectNames.add("EXTERNAL_SELECTED_MUSIC");
    mInjectNames.add("MUSIC_V3_FRAGMENT");
    mInjectNames.add("MUSIC_EDITOR_STATE");
    mInjectNames.add("MUSIC_FRAGMENT_DELEGATE");
    mInjectNames.add("RECOMMEND_EDITOR_MUSIC_MANAGER");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
  }

  @Override
  public final void inject(EditorMusicRecommendPresenter target, Object declaredObject) {
    // Each required key follows the same pattern: it is read only when present, null is rejected,
    // and then the value is assigned.
    if (InjectHelper.has(declaredObject, "EDITOR_DELEGATE")) {
      EditorDelegate mEditorDelegate = (EditorDelegate) InjectHelper.fetch(declaredObject, "EDITOR_DELEGATE");
      if (mEditorDelegate == null) {
        throw new IllegalArgumentException("mEditorDelegate 不能为空");
      }
      target.mEditorDelegate = mEditorDelegate;
    }
    // Optional: a null value is stored as is, and the presenter checks it for null before use.
    if (InjectHelper.has(declaredObject, "EXTERNAL_SELECTED_MUSIC")) {
      target.mExternalSelectedMusic = (Music) InjectHelper.fetch(declaredObject, "EXTERNAL_SELECTED_MUSIC");
    }
    if (InjectHelper.has(declaredObject, "MUSIC_V3_FRAGMENT")) {
      MusicV3Fragment mFragment = (MusicV3Fragment) InjectHelper.fetch(declaredObject, "MUSIC_V3_FRAGMENT");
      if (mFragment == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      target.mFragment = mFragment;
    }
    if (InjectHelper.has(declaredObject, "MUSIC_EDITOR_STATE")) {
      MusicEditorState mMusicEditorState = (MusicEditorState) InjectHelper.fetch(declaredObject, "MUSIC_EDITOR_STATE");
      if (mMusicEditorState == null) {
        throw new IllegalArgumentException("mMusicEditorState 不能为空");
      }
      target.mMusicEditorState = mMusicEditorState;
    }
    if (InjectHelper.has(declaredObject, "MUSIC_FRAGMENT_DELEGATE")) {
      // Fetched as a raw ValueProvider, so the element type is not checked here, and a null
      // provider is accepted.
      ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate = InjectHelper.fetchAs(declaredObject, "MUSIC_FRAGMENT_DELEGATE", ValueProvider.class);
      target.mMusicV3FragmentDelegate = mMusicV3FragmentDelegate;
    }
    if (InjectHelper.has(declaredObject, "RECOMMEND_EDITOR_MUSIC_MANAGER")) {
      RecommendEditorMusicListManager mRecommendEditorMusicManager = (RecommendEditorMusicListManager) InjectHelper.fetch(declaredObject, "RECOMMEND_EDITOR_MUSIC_MANAGER");
      if (mRecommendEditorMusicManager == null) {
        throw new IllegalArgumentException("mRecommendEditorMusicManager 不能为空");
      }
      target.mRecommendEditorMusicManager = mRecommendEditorMusicManager;
    }
    if (InjectHelper.has(declaredObject, "EDITOR_VIEW_LISTENERS")) {
      // Unchecked cast of the listener set. The presenter stores this same reference and adds to
      // and removes from it.
      Set<EditorViewListener> mViewListeners = (Set<EditorViewListener>) InjectHelper.fetch(declaredObject, "EDITOR_VIEW_LISTENERS");
      if (mViewListeners == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      }
      target.mViewListeners = mViewListeners;
    }
  }

  @Override
  public final void reset(EditorMusicRecommendPresenter target) {
    // Clears every injected field, including the optional ones, so the presenter keeps no
    // reference fetched by an earlier inject.
    target.mEditorDelegate = null;
    target.mExternalSelectedMusic = null;
    target.mFragment = null;
    target.mMusicEditorState = null;
    target.mMusicV3FragmentDelegate = null;
    target.mRecommendEditorMusicManager = null;
    target.mViewListeners = null;
  }
}
