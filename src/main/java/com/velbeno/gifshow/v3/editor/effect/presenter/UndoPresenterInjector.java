/*
 * Copies UndoPresenter's dependencies out of a source object by string key, using InjectHelper to
 * test for and fetch each one, and clears them again in reset. allNames lazily builds the set of
 * four keys that inject reads, while allTypes lazily builds an empty set, so no lookup is made by
 * type. inject, reset and namesInit cover the same four fields, so a key added to one must be
 * added to the others.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class UndoPresenterInjector implements Injector<UndoPresenter> {
  @Override
  public final Set<String> allNames() {
    // Built on the first call and then reused, so every later call returns the same set instance.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  public Set<String> mInjectNames;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
    mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
    mInjectNames.add("EDITING_EFFECT_TAB_TYPE");
    mInjectNames.add("EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER");
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  public Set<Class> mInjectTypes;

  private void typesInit() {
    mInjectTypes = new HashSet<>();
  }

  @Override
  public final void inject(UndoPresenter target, Object source) {
    // An absent key leaves the target field as it was; a present key that maps to null throws
    // IllegalArgumentException naming the field.
    if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
      EditorHelperContract editorhelpercontract = (EditorHelperContract) InjectHelper.get(source, "EDITOR_HELPER_CONTRACT");
      if (editorhelpercontract == null) {
        throw new IllegalArgumentException("mEditorHelperContract 不能为空");
      }
      target.mEditorHelperContract = editorhelpercontract;
    }
    if (InjectHelper.has(source, "EFFECT_EDITOR_PRESENTER_MODEL")) {
      EffectEditorPresenterModel effecteditorpresentermodel = (EffectEditorPresenterModel) InjectHelper.get(source, "EFFECT_EDITOR_PRESENTER_MODEL");
      if (effecteditorpresentermodel == null) {
        throw new IllegalArgumentException("mEffectEditorPresenterModel 不能为空");
      }
      target.mEffectEditorPresenterModel = effecteditorpresentermodel;
    }
    // Unlike the other keys, this one has no null check, so a null value is stored as is.
    if (InjectHelper.has(source, "EDITING_EFFECT_TAB_TYPE")) {
      target.mEffectTabType = InjectHelper.getAs(source, "EDITING_EFFECT_TAB_TYPE", ValueProvider.class);
    }
    if (InjectHelper.has(source, "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER")) {
      EditorEffectListManager editoreffectlistmanager = (EditorEffectListManager) InjectHelper.get(source, "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER");
      if (editoreffectlistmanager == null) {
        throw new IllegalArgumentException("mFaceMagicEffectListManager 不能为空");
      }
      target.mFaceMagicEffectListManager = editoreffectlistmanager;
    }
  }

  @Override
  public final void reset(UndoPresenter target) {
    // Nulls every field inject can set, whether or not the last inject call actually set it.
    target.mEditorHelperContract = null;
    target.mEffectEditorPresenterModel = null;
    target.mEffectTabType = null;
    target.mFaceMagicEffectListManager = null;
  }
}
