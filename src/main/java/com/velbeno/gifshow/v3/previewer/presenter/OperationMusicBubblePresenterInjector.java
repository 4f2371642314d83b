/*
 * Fills an OperationMusicBubblePresenter's fields from an injection source keyed by string names,
 * and clears them on reset. allNames lists the seven keys that inject reads and is built lazily on
 * the first call, while allTypes is an empty set. Each key is applied only if the source contains
 * it, so absent keys leave their fields untouched.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class OperationMusicBubblePresenterInjector implements Injector<OperationMusicBubblePresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * Built on the first allNames call and then reused.
   */
  private void namesInit() {
    mInjectNames = new HashSet();
    mInjectNames.add("EDITOR_ITEM_CLICKED_EVENT");
    mInjectNames.add("EDITOR_ITEM_LISTENERS");
    mInjectNames.add("EDITOR_MANAGER");
    mInjectNames.add("MUSIC");
    mInjectNames.add("TASK_ID");
    mInjectNames.add("THEME");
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
  public final void inject(OperationMusicBubblePresenter target, Object source) {
    if (InjectHelper.contains(source, "EDITOR_ITEM_CLICKED_EVENT")) {
      // The raw Observable is checked for null and then cast, unchecked, to Observable<Object>.
      // Its element type is not verified.
      Observable localVar = (Observable) InjectHelper.fetch(source, "EDITOR_ITEM_CLICKED_EVENT");
      if (localVar == null) {
        throw new IllegalArgumentException("mEditorItemClickedObservable 不能为空");
      }
      target.mEditorItemClickedObservable = (Observable<Object>) localVar;
    }
    if (InjectHelper.contains(source, "EDITOR_ITEM_LISTENERS")) {
      ListenerRegistry localVar = (ListenerRegistry) InjectHelper.fetch(source, "EDITOR_ITEM_LISTENERS");
      if (localVar == null) {
        throw new IllegalArgumentException("mEditorItemListeners 不能为空");
      }
      target.mEditorItemListeners = localVar;
    }
    if (InjectHelper.contains(source, "EDITOR_MANAGER")) {
      // EDITOR_MANAGER and TASK_ID are stored as ValueProvider objects with no null check. The
      // presenter calls get() on them whenever it needs the current value.
      target.mEditorManager = InjectHelper.fetchProvider(source, "EDITOR_MANAGER", ValueProvider.class);
    }
    if (InjectHelper.contains(source, "MUSIC")) {
      // The music draft is read from the key "MUSIC". Like the other drafts, if the key is present
      // with a null value, IllegalArgumentException is thrown.
      MusicDraft localVar = (MusicDraft) InjectHelper.fetch(source, "MUSIC");
      if (localVar == null) {
        throw new IllegalArgumentException("mMusicDraft 不能为空");
      }
      target.mMusicDraft = localVar;
    }
    if (InjectHelper.contains(source, "TASK_ID")) {
      target.mTaskId = InjectHelper.fetchProvider(source, "TASK_ID", ValueProvider.class);
    }
    if (InjectHelper.contains(source, "THEME")) {
      ThemeDraft localVar = (ThemeDraft) InjectHelper.fetch(source, "THEME");
      if (localVar == null) {
        throw new IllegalArgumentException("mThemeDraft 不能为空");
      }
      target.mThemeDraft = localVar;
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
  public final void reset(OperationMusicBubblePresenter target) {
    target.mEditorItemClickedObservable = null;
    target.mEditorItemListeners = null;
    target.mEditorManager = null;
    target.mMusicDraft = null;
    target.mTaskId = null;
    target.mThemeDraft = null;
    target.mWorkspaceDraft = null;
  }
}
