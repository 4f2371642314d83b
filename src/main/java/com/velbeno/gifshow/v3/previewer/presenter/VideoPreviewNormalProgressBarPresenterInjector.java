/*
 * Both of its name and type sets are built lazily on the first request and then reused. inject
 * copies only the keys the source holds: an absent key leaves the presenter's field unchanged, and
 * a present null throws. The checks run listeners first, then WORKSPACE, so a null listener
 * registry throws before the draft is looked at.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

/**
 * Gives VideoPreviewNormalProgressBarPresenter the preview's view adjust listeners
 * (EDITOR_VIEW_ADJUST_LISTENERS) and draft (WORKSPACE); reset clears them.
 */
public final class VideoPreviewNormalProgressBarPresenterInjector implements Injector<VideoPreviewNormalProgressBarPresenter> {
  /**
   * Created by allNames on its first call, with exactly the two keys. It is public, so whatever a
   * caller stores here is returned as it is.
   */
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  @Override
  public final Set<String> allNames() {
    if (mInjectNames == null) {
      mInjectNames = new HashSet<>();
      mInjectNames.add("EDITOR_VIEW_ADJUST_LISTENERS");
      mInjectNames.add("WORKSPACE");
    }
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    // Stays empty: this presenter is injected only by name.
    if (mInjectTypes == null) {
      mInjectTypes = new HashSet<>();
    }
    return mInjectTypes;
  }

  @Override
  public final void inject(VideoPreviewNormalProgressBarPresenter target, Object source) {
    // Skipped entirely when the source has no value under this key.
    if (InjectHelper.contains(source, "EDITOR_VIEW_ADJUST_LISTENERS")) {
      ListenerRegistry listeners = InjectHelper.fetch(source, "EDITOR_VIEW_ADJUST_LISTENERS");
      if (listeners == null) {
        // A key that is present but holds null is refused with an IllegalArgumentException that
        // names the field.
        throw new IllegalArgumentException("mEditorViewAdjustListeners 不能为空");
      }
      target.mEditorViewAdjustListeners = listeners;
    }
    if (InjectHelper.contains(source, "WORKSPACE")) {
      WorkspaceDraft draft = InjectHelper.fetch(source, "WORKSPACE");
      if (draft == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      target.mWorkspaceDraft = draft;
    }
  }

  @Override
  public final void reset(VideoPreviewNormalProgressBarPresenter target) {
    // Sets both fields back to null, undoing inject.
    target.mEditorViewAdjustListeners = null;
    target.mWorkspaceDraft = null;
  }
}
