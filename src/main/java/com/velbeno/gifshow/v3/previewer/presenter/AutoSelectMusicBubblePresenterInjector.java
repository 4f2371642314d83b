/*
 * Wires two named values of the edit page into an AutoSelectMusicBubblePresenter. allNames lists
 * the keys the presenter needs. inject copies each key that the source holds into the matching
 * field and rejects a key that is present but null. reset clears both fields again. No values are
 * injected by type.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.res.util.listener.ListenerRegistry;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

/** Fills the auto-select music bubble's fields from the edit page's named values. */
public final class AutoSelectMusicBubblePresenterInjector
    implements Injector<AutoSelectMusicBubblePresenter> {
  private Set<String> mInjectNames;
  private Set<Class> mInjectTypes;

  @Override
  public Set<String> allNames() {
    // The name set is built on the first call, and the same set is returned on every later call.
    if (mInjectNames == null) {
      mInjectNames = new HashSet<>();
      mInjectNames.add("EDITOR_ITEM_LISTENERS");
      mInjectNames.add("WORKSPACE");
    }
    return mInjectNames;
  }

  @Override
  public Set<Class> allTypes() {
    // Empty, so nothing is looked up by type.
    if (mInjectTypes == null) {
      mInjectTypes = new HashSet<>();
    }
    return mInjectTypes;
  }

  @Override
  public void inject(AutoSelectMusicBubblePresenter target, Object source) {
    // When the key is absent, the field keeps its current value. When the key is present with a
    // null value, an IllegalArgumentException naming the field is thrown.
    if (InjectHelper.contains(source, "EDITOR_ITEM_LISTENERS")) {
      ListenerRegistry listeners = InjectHelper.fetch(source, "EDITOR_ITEM_LISTENERS");
      if (listeners == null) {
        throw new IllegalArgumentException("mEditorItemListeners 不能为空");
      }
      target.mEditorItemListeners = listeners;
    }
    if (InjectHelper.contains(source, "WORKSPACE")) {
      WorkspaceDraft workspace = InjectHelper.fetch(source, "WORKSPACE");
      if (workspace == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      target.mWorkspaceDraft = workspace;
    }
  }

  @Override
  public void reset(AutoSelectMusicBubblePresenter target) {
    // Unbinding clears both references so the presenter holds on to neither the registry nor the
    // draft.
    target.mEditorItemListeners = null;
    target.mWorkspaceDraft = null;
  }
}
