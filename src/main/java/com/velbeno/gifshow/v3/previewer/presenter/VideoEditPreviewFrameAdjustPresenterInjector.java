/*
 * Copies dependencies from a source object into a VideoEditPreviewFrameAdjustPresenter by string
 * key, and clears them again in reset. inject checks each key with InjectHelper.has before reading
 * it, so a key the source lacks leaves the matching field as it was. The editor context,
 * view-adjust listener registry and fragment must be non-null when present. The editor manager,
 * origin height and origin width are read through getTyped as ValueProvider, and the workspace
 * draft is stored without a null check.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class VideoEditPreviewFrameAdjustPresenterInjector implements Injector<VideoEditPreviewFrameAdjustPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * Builds the key set on first use. allNames calls it only while mInjectNames is null, so later
   * calls return the same set instance.
   */
  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("EDITOR_CONTEXT");
    mInjectNames.add("EDITOR_MANAGER");
    mInjectNames.add("EDITOR_VIEW_ADJUST_LISTENERS");
    mInjectNames.add("PLAYER_VIEW_ORIGIN_HEIGHT");
    mInjectNames.add("PLAYER_VIEW_ORIGIN_WIDTH");
    mInjectNames.add("FRAGMENT");
  }

  /**
   * No type-based injection is declared, so allTypes yields an empty set.
   */
  private void typesInit() {
    mInjectTypes = new HashSet<>();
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
  public final void inject(VideoEditPreviewFrameAdjustPresenter obj, Object src) {
    if (InjectHelper.has(src, "EDITOR_CONTEXT")) {
      EditorContext mEditorContext = (EditorContext)InjectHelper.get(src, "EDITOR_CONTEXT");
      // A key that is present but maps to null fails fast with IllegalArgumentException instead of
      // binding a null context. The listener registry and the fragment below follow the same rule.
      if (mEditorContext == null) {
        throw new IllegalArgumentException("mEditorContext 不能为空");
      }
      obj.mEditorContext = mEditorContext;
    }
    if (InjectHelper.has(src, "EDITOR_MANAGER")) {
      // Fetched as a ValueProvider through getTyped, with no null check, unlike the required keys
      // above.
      obj.mEditorManager = InjectHelper.getTyped(src, "EDITOR_MANAGER", ValueProvider.class);
    }
    if (InjectHelper.has(src, "EDITOR_VIEW_ADJUST_LISTENERS")) {
      ListenerRegistry mEditorViewAdjustListeners = (ListenerRegistry)InjectHelper.get(src, "EDITOR_VIEW_ADJUST_LISTENERS");
      if (mEditorViewAdjustListeners == null) {
        throw new IllegalArgumentException("mEditorViewAdjustListeners 不能为空");
      }
      obj.mEditorViewAdjustListeners = mEditorViewAdjustListeners;
    }
    if (InjectHelper.has(src, "PLAYER_VIEW_ORIGIN_HEIGHT")) {
      obj.mPlayerViewOriginHeight = InjectHelper.getTyped(src, "PLAYER_VIEW_ORIGIN_HEIGHT", ValueProvider.class);
    }
    if (InjectHelper.has(src, "PLAYER_VIEW_ORIGIN_WIDTH")) {
      obj.mPlayerViewOriginWidth = InjectHelper.getTyped(src, "PLAYER_VIEW_ORIGIN_WIDTH", ValueProvider.class);
    }
    if (InjectHelper.has(src, "FRAGMENT")) {
      BaseFragment mVideoEditPreviewV3Fragment = (BaseFragment)InjectHelper.get(src, "FRAGMENT");
      if (mVideoEditPreviewV3Fragment == null) {
        throw new IllegalArgumentException("mVideoEditPreviewV3Fragment 不能为空");
      }
      obj.mVideoEditPreviewV3Fragment = mVideoEditPreviewV3Fragment;
    }
    if (InjectHelper.has(src, "WORKSPACE")) {
      obj.mWorkspaceDraft = (WorkspaceDraft)InjectHelper.get(src, "WORKSPACE");
    }
  }

  /**
   * Nulls every field inject can set, including the workspace draft, so a reused presenter holds
   * no references from its previous source.
   */
  @Override
  public final void reset(VideoEditPreviewFrameAdjustPresenter obj) {
    obj.mEditorContext = null;
    obj.mEditorManager = null;
    obj.mEditorViewAdjustListeners = null;
    obj.mPlayerViewOriginHeight = null;
    obj.mPlayerViewOriginWidth = null;
    obj.mVideoEditPreviewV3Fragment = null;
    obj.mWorkspaceDraft = null;
  }
}
