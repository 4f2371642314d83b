/*
 * Copies the presenter's helper contract, editor model and three effect list managers from a
 * source object by string key, and clears them again on reset. The name set is built lazily on
 * first request, while the type set stays empty. inject writes a field only when the source holds
 * its key, and throws when a present key maps to null.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class EffectDataLoadPresenterInjector
    implements Injector<EffectDataLoadPresenter> {
  /**
   * Built on the first call to allNames and reused afterwards.
   */
  public Set<String> mInjectNames = null;

  /**
   * Empty once built, so no injection by type is declared.
   */
  public Set<Class> mInjectTypes = null;

  private void namesInit() {
    mInjectNames = new HashSet();
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
    mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
    mInjectNames.add("EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER");
    mInjectNames.add("EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER");
    mInjectNames.add("EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER");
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

  /**
   * Keys absent from the source leave the field as it was, so the presenter's default visual and
   * time managers survive when the source omits them.
   */
  @Override
  public final void inject(EffectDataLoadPresenter target, Object source) {
    if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
      EditorHelperContract mEditorHelperContractInject = ((EditorHelperContract) (InjectHelper.get(source, "EDITOR_HELPER_CONTRACT")));
      if (mEditorHelperContractInject == null) {
        throw new IllegalArgumentException("mEditorHelperContract 不能为空");
      }
      target.mEditorHelperContract = mEditorHelperContractInject;
    }
    if (InjectHelper.has(source, "EFFECT_EDITOR_PRESENTER_MODEL")) {
      EffectEditorPresenterModel mEffectEditorPresenterModelInject = ((EffectEditorPresenterModel) InjectHelper.get(source, "EFFECT_EDITOR_PRESENTER_MODEL"));
      if (mEffectEditorPresenterModelInject == null) {
        throw new IllegalArgumentException("mEffectEditorPresenterModel 不能为空");
      }
      target.mEffectEditorPresenterModel = mEffectEditorPresenterModelInject;
    }
    if (InjectHelper.has(source, "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER")) {
      EditorEffectListManager mFaceMagicEffectListManagerInject = ((EditorEffectListManager) InjectHelper.get(source, "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER"));
      if (mFaceMagicEffectListManagerInject == null) {
        throw new IllegalArgumentException("mFaceMagicEffectListManager 不能为空");
      }
      target.mFaceMagicEffectListManager = mFaceMagicEffectListManagerInject;
    }
    if (InjectHelper.has(source, "EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER")) {
      EditorEffectListManager mTimeEffectListManagerInject = ((EditorEffectListManager) InjectHelper.get(source, "EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER"));
      if (mTimeEffectListManagerInject == null) {
        throw new IllegalArgumentException("mTimeEffectListManager 不能为空");
      }
      target.mTimeEffectListManager = mTimeEffectListManagerInject;
    }
    // The filter key feeds the visual effect manager field.
    if (InjectHelper.has(source, "EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER")) {
      EditorEffectListManager mVisualEffectListManagerInject = ((EditorEffectListManager) (InjectHelper.get(source, "EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER")));
      if (mVisualEffectListManagerInject == null) {
        throw new IllegalArgumentException("mVisualEffectListManager 不能为空");
      }
      target.mVisualEffectListManager = mVisualEffectListManagerInject;
    }
  }

  /**
   * Clears all five fields, including the visual and time managers that had default instances, so
   * a later bind needs inject to supply them again.
   */
  @Override
  public final void reset(EffectDataLoadPresenter target) {
    target.mEditorHelperContract = null;
    target.mEffectEditorPresenterModel = null;
    target.mFaceMagicEffectListManager = null;
    target.mTimeEffectListManager = null;
    target.mVisualEffectListManager = null;
  }
}
