/*
 * Copies values from an injection source into an EditorRecyclerViewPresenter's fields, keyed by
 * string names, and clears them again on reset. allNames and allTypes build their sets lazily on
 * the first call. inject checks each key separately, so a key missing from the source leaves the
 * matching field as it was.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class EditorRecyclerViewPresenterInjector implements Injector<EditorRecyclerViewPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * Built on the first allNames call and reused after that. No types are registered, so allTypes
   * returns an empty set.
   */
  private void namesInit() {
    mInjectNames = new HashSet();
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("EDITOR_ITEM_LISTENERS");
    mInjectNames.add("EDITOR_VIEW_ADJUST_LISTENERS");
    mInjectNames.add("PLAYER_VIEW_ORIGIN_HEIGHT");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
    mInjectTypes = new HashSet();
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

  @Override
  public final void inject(EditorRecyclerViewPresenter target, Object source) {
    // Plain object values are cast to the field's type. If the source holds the key but its value
    // is null, IllegalArgumentException is thrown. A value of the wrong type fails the cast with
    // ClassCastException instead.
    if (InjectHelper.contains(source, "FRAGMENT")) {
      Fragment localVar = (Fragment) InjectHelper.fetch(source, "FRAGMENT");
      if (localVar == null) {
        throw new IllegalArgumentException("mCurrentFragment 不能为空");
      }
      target.mCurrentFragment = localVar;
    }
    if (InjectHelper.contains(source, "EDITOR_ITEM_LISTENERS")) {
      ListenerRegistry localVar = (ListenerRegistry) InjectHelper.fetch(source, "EDITOR_ITEM_LISTENERS");
      if (localVar == null) {
        throw new IllegalArgumentException("mEditorItemListeners 不能为空");
      }
      target.mEditorItemListeners = localVar;
    }
    if (InjectHelper.contains(source, "EDITOR_MANAGER")) {
      // Provider fields are fetched as a ValueProvider with no null check, so the presenter reads
      // the current value through get() each time.
      target.mEditorManager = InjectHelper.fetchProvider(source, "EDITOR_MANAGER", ValueProvider.class);
    }
    if (InjectHelper.contains(source, "EDITOR_VIEW_ADJUST_LISTENERS")) {
      ListenerRegistry localVar = (ListenerRegistry) InjectHelper.fetch(source, "EDITOR_VIEW_ADJUST_LISTENERS");
      if (localVar == null) {
        throw new IllegalArgumentException("mEditorViewAdjustListeners 不能为空");
      }
      target.mEditorViewAdjustListeners = localVar;
    }
    if (InjectHelper.contains(source, "PLAYER_VIEW_ORIGIN_HEIGHT")) {
      target.mPlayerViewOriginHeight = InjectHelper.fetchProvider(source, "PLAYER_VIEW_ORIGIN_HEIGHT", ValueProvider.class);
    }
    if (InjectHelper.contains(source, "WORKSPACE")) {
      WorkspaceDraft localVar = (WorkspaceDraft) InjectHelper.fetch(source, "WORKSPACE");
      if (localVar == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      target.mWorkspaceDraft = localVar;
    }
  }

  @Override
  public final void reset(EditorRecyclerViewPresenter target) {
    target.mCurrentFragment = null;
    target.mEditorItemListeners = null;
    target.mEditorManager = null;
    target.mEditorViewAdjustListeners = null;
    target.mPlayerViewOriginHeight = null;
    target.mWorkspaceDraft = null;
  }
}
