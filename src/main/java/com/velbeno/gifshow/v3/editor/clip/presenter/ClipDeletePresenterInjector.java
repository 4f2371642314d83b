/*
 * Copies named values from a provider into a ClipDeletePresenter and clears them again. allNames
 * reports the six names it reads, and allTypes reports an empty set. For each name the provider
 * has, inject casts the value and assigns it to a field. A null value throws
 * IllegalArgumentException for every name except the controller, which is stored without that
 * check. Names the provider lacks leave their field as it was. reset sets the six injected fields
 * back to null but leaves the two view fields alone.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class ClipDeletePresenterInjector
    implements Injector<com.velbeno.gifshow.v3.editor.clip.presenter.ClipDeletePresenter>
{
  /**
   * Filled by namesInit the first time allNames is called, then returned as the same set on later
   * calls.
   */
  public Set<String> mInjectNames;

  /**
   * Created empty by typesInit, so no field is matched by type.
   */
  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("CLIP");
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
    mInjectNames.add("CLIP_EDITOR_CONTROLLER");
    mInjectNames.add("CLIP_EDITING_ACTION_CHANGE_EVENT");
    mInjectNames.add("CLIP_SELECT_STATUS_CHANGE_EVENT");
    mInjectNames.add("SUB_TYPE");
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
      com.velbeno.gifshow.v3.editor.clip.presenter.ClipDeletePresenter obj,
      Object provider)
   {
    if (InjectHelper.hasValue(provider, "CLIP")) {
      com.velbeno.gifshow.edit.draft.model.clip.ClipDraft value = (com.velbeno.gifshow.edit.draft.model.clip.ClipDraft) InjectHelper.getValue(provider, "CLIP");
      // A present but null value is rejected here rather than stored, so the presenter never
      // receives a null draft from this path.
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
      // The controller is fetched as a ValueProvider, not cast from a plain value. Unlike the
      // other names it has no null check, so a null is stored as is.
      ValueProvider<com.velbeno.gifshow.v3.editor.clip.ClipEditorController> value = InjectHelper.getValue(provider, "CLIP_EDITOR_CONTROLLER", ValueProvider.class);
      
      obj.mController = value;
    }
    if (InjectHelper.hasValue(provider, "CLIP_EDITING_ACTION_CHANGE_EVENT")) {
      io.reactivex.Observable<Boolean> value = (io.reactivex.Observable<Boolean>) InjectHelper.getValue(provider, "CLIP_EDITING_ACTION_CHANGE_EVENT");
      if (value == null) {
        throw new IllegalArgumentException("mEditingActionChangeObservable 不能为空");
      }
      obj.mEditingActionChangeObservable = value;
    }
    if (InjectHelper.hasValue(provider, "CLIP_SELECT_STATUS_CHANGE_EVENT")) {
      io.reactivex.Observable<Boolean> value = (io.reactivex.Observable<Boolean>) InjectHelper.getValue(provider, "CLIP_SELECT_STATUS_CHANGE_EVENT");
      if (value == null) {
        throw new IllegalArgumentException("mSelectStatusChangeObservable 不能为空");
      }
      obj.mSelectStatusChangeObservable = value;
    }
    // The sub type string later labels the operate log written on each delete.
    if (InjectHelper.hasValue(provider, "SUB_TYPE")) {
      String value = (String) InjectHelper.getValue(provider, "SUB_TYPE");
      if (value == null) {
        throw new IllegalArgumentException("mSubType 不能为空");
      }
      obj.mSubType = value;
    }
  }

  @Override
  public final void reset(
      com.velbeno.gifshow.v3.editor.clip.presenter.ClipDeletePresenter obj)
   {
    
    // Only fields that inject can set are cleared here; mDeleteTextview and mDeleteButton keep
    // their views.
    obj.mClipDraft = null;
    
    obj.mContract = null;
    
    obj.mController = null;
    
    obj.mEditingActionChangeObservable = null;
    
    obj.mSelectStatusChangeObservable = null;
    
    obj.mSubType = null;
  }
}
