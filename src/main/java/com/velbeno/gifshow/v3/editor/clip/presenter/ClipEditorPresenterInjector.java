/*
 * Copies five named values from a provider into a ClipEditorPresenter and clears them on reset.
 * allNames lists those names, and allTypes returns an empty set. For each name the provider has,
 * inject casts the value and stores it. It throws IllegalArgumentException when that value is
 * null; this includes the controller, which is stored directly rather than through a provider.
 * Missing names leave their field unchanged.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class ClipEditorPresenterInjector
    implements Injector<com.velbeno.gifshow.v3.editor.clip.presenter.ClipEditorPresenter>
{
  /**
   * Created by namesInit on the first allNames call and reused afterwards.
   */
  public Set<String> mInjectNames;

  /**
   * Stays empty, so injection here goes only by name.
   */
  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("CLIP");
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
    mInjectNames.add("CLIP_EDITOR_CONTROLLER");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
  }

  @Override
  public final Set<String> allNames() {
    if (mInjectNames == null) namesInit();
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) typesInit();
    return mInjectTypes;
  }

  @Override
  public final void inject(
      com.velbeno.gifshow.v3.editor.clip.presenter.ClipEditorPresenter obj,
      Object provider)
   {
    if (InjectHelper.hasValue(provider, "CLIP")) {
      com.velbeno.gifshow.edit.draft.model.clip.ClipDraft value = (com.velbeno.gifshow.edit.draft.model.clip.ClipDraft) InjectHelper.getValue(provider, "CLIP");
      if (value == null) {
        throw new IllegalArgumentException("mClipDraft 不能为空");
      }
      obj.mClipDraft = value;
    }
    if (InjectHelper.hasValue(provider, "EDITOR_HELPER_CONTRACT")) {
      com.velbeno.gifshow.v3.editor.EditorHelperContract value = (com.velbeno.gifshow.v3.editor.EditorHelperContract) InjectHelper.getValue(provider, "EDITOR_HELPER_CONTRACT");
      if (value == null) {
        throw new IllegalArgumentException("mContract 不能为空");
      }
      obj.mContract = value;
    }
    if (InjectHelper.hasValue(provider, "CLIP_EDITOR_CONTROLLER")) {
      // This presenter takes the controller as a plain object, not wrapped in a ValueProvider, so
      // it keeps the instance it was given.
      com.velbeno.gifshow.v3.editor.clip.ClipEditorController value = (com.velbeno.gifshow.v3.editor.clip.ClipEditorController) InjectHelper.getValue(provider, "CLIP_EDITOR_CONTROLLER");
      if (value == null) {
        throw new IllegalArgumentException("mController 不能为空");
      }
      obj.mController = value;
    }
    if (InjectHelper.hasValue(provider, "FRAGMENT")) {
      com.velbeno.gifshow.v3.editor.clip.ClipFragment value = (com.velbeno.gifshow.v3.editor.clip.ClipFragment) InjectHelper.getValue(provider, "FRAGMENT");
      if (value == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      obj.mFragment = value;
    }
    if (InjectHelper.hasValue(provider, "EDITOR_VIEW_LISTENERS")) {
      // The set object itself is stored, so the listener that onBind adds goes into the provider's
      // shared set.
      Set<com.velbeno.gifshow.v3.editor.EditorViewListener> value = (Set<com.velbeno.gifshow.v3.editor.EditorViewListener>) InjectHelper.getValue(provider, "EDITOR_VIEW_LISTENERS");
      if (value == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      }
      obj.mViewListeners = value;
    }
  }

  @Override
  public final void reset(
      com.velbeno.gifshow.v3.editor.clip.presenter.ClipEditorPresenter obj)
   {
    
    // All five injected fields return to null. mViewListener is not injected and is left as it is.
    obj.mClipDraft = null;
    
    obj.mContract = null;
    
    obj.mController = null;
    
    obj.mFragment = null;
    
    obj.mViewListeners = null;
  }
}
