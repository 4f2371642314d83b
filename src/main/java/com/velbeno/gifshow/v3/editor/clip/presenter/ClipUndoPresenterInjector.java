/*
 * Copies five named bindings into ClipUndoPresenter's fields: the draft, the editor contract, the
 * controller provider, the subtype string and the undo-enable observable. reset nulls them again.
 * The name set is built lazily and the type set stays empty. inject only sets fields whose keys
 * are present, and it rejects a null value for every key except the controller with
 * IllegalArgumentException.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.velbeno.gifshow.edit.draft.model.clip.ClipDraft;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class ClipUndoPresenterInjector implements Injector<ClipUndoPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    // Each key must match the binding registration exactly; a mismatch leaves the matching field
    // untouched, not failed.
    mInjectNames.add("CLIP");
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
    mInjectNames.add("CLIP_EDITOR_CONTROLLER");
    mInjectNames.add("SUB_TYPE");
    mInjectNames.add("CLIP_UNDO_ENABLE_EVENT");
  }

  private void typesInit() {
    // Empty, so no binding is resolved by type.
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
  public final void inject(final ClipUndoPresenter t,
      final Object bindings) {
    // Missing keys are skipped silently, so an earlier value for that field stays in place.
    if (InjectHelper.contains(bindings,"CLIP")) {
      ClipDraft mClipDraft = (ClipDraft) InjectHelper.get(bindings,"CLIP");
      if (mClipDraft == null) {
        throw new IllegalArgumentException("mClipDraft 不能为空");
      }
      t.mClipDraft = mClipDraft;
    }
    if (InjectHelper.contains(bindings,"EDITOR_HELPER_CONTRACT")) {
      EditorHelperContract mContract = (EditorHelperContract) InjectHelper.get(bindings,"EDITOR_HELPER_CONTRACT");
      if (mContract == null) {
        throw new IllegalArgumentException("mContract 不能为空");
      }
      t.mContract = mContract;
    }
    if (InjectHelper.contains(bindings,"CLIP_EDITOR_CONTROLLER")) {
      // Stored without a null check, so a null provider only fails later, when onBind calls get on
      // it.
      ValueProvider<ClipEditorController> mController = InjectHelper.get(bindings,"CLIP_EDITOR_CONTROLLER", ValueProvider.class);
      t.mController = mController;
    }
    if (InjectHelper.contains(bindings,"SUB_TYPE")) {
      String mSubType = (String) InjectHelper.get(bindings,"SUB_TYPE");
      if (mSubType == null) {
        throw new IllegalArgumentException("mSubType 不能为空");
      }
      t.mSubType = mSubType;
    }
    if (InjectHelper.contains(bindings,"CLIP_UNDO_ENABLE_EVENT")) {
      Observable<Boolean> mUndoEnableObservable = (Observable<Boolean>) InjectHelper.get(bindings,"CLIP_UNDO_ENABLE_EVENT");
      if (mUndoEnableObservable == null) {
        throw new IllegalArgumentException("mUndoEnableObservable 不能为空");
      }
      t.mUndoEnableObservable = mUndoEnableObservable;
    }
  }

  @Override
  public final void reset(final ClipUndoPresenter t) {
    // Nulls all five injected fields; the bound views are not touched.
    t.mClipDraft = null;
    t.mContract = null;
    t.mController = null;
    t.mSubType = null;
    t.mUndoEnableObservable = null;
  }
}
