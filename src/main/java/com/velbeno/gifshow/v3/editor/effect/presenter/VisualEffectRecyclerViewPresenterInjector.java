/*
 * Fills VisualEffectRecyclerViewPresenter's six injected fields from a source object by string key
 * through InjectHelper, and reset nulls the same six. allNames lazily builds the six-key set that
 * inject reads, and allTypes lazily builds an empty set, so nothing is looked up by type. Two keys
 * fill fields with different names: FILTER_EDITOR_SHOW_LOGGER fills mEditorShowLogger, and
 * EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER fills mVisualEffectListManager.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class VisualEffectRecyclerViewPresenterInjector implements Injector<VisualEffectRecyclerViewPresenter> {
  @Override
  public final Set<String> allNames() {
    // Created on the first request and reused afterwards.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  public Set<String> mInjectNames;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("FILTER_EDITOR_SHOW_LOGGER");
    mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
    mInjectNames.add("EDITING_EFFECT_TAB_TYPE");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
    mInjectNames.add("EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER");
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
  public final void inject(VisualEffectRecyclerViewPresenter target, Object source) {
    // Each present key must map to a non-null value, or IllegalArgumentException is thrown naming
    // the field; an absent key leaves the field as it was.
    if (InjectHelper.has(source, "FILTER_EDITOR_SHOW_LOGGER")) {
      EditorLogger.EditorShowLogger editorshowlogger = (EditorLogger.EditorShowLogger) InjectHelper.get(source, "FILTER_EDITOR_SHOW_LOGGER");
      if (editorshowlogger == null) {
        throw new IllegalArgumentException("mEditorShowLogger 不能为空");
      }
      target.mEditorShowLogger = editorshowlogger;
    }
    if (InjectHelper.has(source, "EFFECT_EDITOR_PRESENTER_MODEL")) {
      EffectEditorPresenterModel effecteditorpresentermodel = (EffectEditorPresenterModel) InjectHelper.get(source, "EFFECT_EDITOR_PRESENTER_MODEL");
      if (effecteditorpresentermodel == null) {
        throw new IllegalArgumentException("mEffectEditorPresenterModel 不能为空");
      }
      target.mEffectEditorPresenterModel = effecteditorpresentermodel;
    }
    // This key has no null check, so a null value can be stored.
    if (InjectHelper.has(source, "EDITING_EFFECT_TAB_TYPE")) {
      target.mEffectTabType = InjectHelper.getAs(source, "EDITING_EFFECT_TAB_TYPE", ValueProvider.class);
    }
    if (InjectHelper.has(source, "FRAGMENT")) {
      BaseEditorFragment baseeditorfragment = (BaseEditorFragment) InjectHelper.get(source, "FRAGMENT");
      if (baseeditorfragment == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      target.mFragment = baseeditorfragment;
    }
    if (InjectHelper.has(source, "EDITOR_VIEW_LISTENERS")) {
      // The raw Set is assigned without checking its element type; onBind and onUnbind add and
      // remove an EditorViewListener, so the set must accept that type and allow changes.
      Set set = (Set) InjectHelper.get(source, "EDITOR_VIEW_LISTENERS");
      if (set == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      }
      target.mViewListeners = set;
    }
    if (InjectHelper.has(source, "EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER")) {
      EditorEffectListManager editoreffectlistmanager = (EditorEffectListManager) InjectHelper.get(source, "EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER");
      if (editoreffectlistmanager == null) {
        throw new IllegalArgumentException("mVisualEffectListManager 不能为空");
      }
      target.mVisualEffectListManager = editoreffectlistmanager;
    }
  }

  @Override
  public final void reset(VisualEffectRecyclerViewPresenter target) {
    // Clears only the injected fields; the presenter's mVisualEffectRecyclerView and mViewListener
    // are left in place.
    target.mEditorShowLogger = null;
    target.mEffectEditorPresenterModel = null;
    target.mEffectTabType = null;
    target.mFragment = null;
    target.mViewListeners = null;
    target.mVisualEffectListManager = null;
  }
}
