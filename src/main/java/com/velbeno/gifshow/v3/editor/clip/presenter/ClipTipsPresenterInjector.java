/*
 * Copies named bindings into the four public fields of ClipTipsPresenter, and reset clears them
 * again. The set of names is built lazily on the first allNames call. The set of types stays
 * empty, so nothing is injected by type. inject only touches keys that are present in bindings.
 * The three observables must be non-null when present, or IllegalArgumentException is thrown. The
 * controller provider is stored as given.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class ClipTipsPresenterInjector implements Injector<ClipTipsPresenter> {
  /**
   * The binding keys this injector reads; filled on first use by allNames.
   */
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    // These strings must match the keys under which the bindings were registered, or contains
    // returns false and the field stays unset.
    mInjectNames.add("CLIP_DELETE_BUTTON_CLICKED_EVENT");
    mInjectNames.add("CLIP_EDITOR_CONTROLLER");
    mInjectNames.add("CLIP_EDITING_ACTION_CHANGE_EVENT");
    mInjectNames.add("CLIP_SELECT_STATUS_CHANGE_EVENT");
  }

  private void typesInit() {
    // Left empty: this presenter takes no bindings by type.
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
  public final void inject(final ClipTipsPresenter t,
      final Object bindings) {
    // When a key is absent, the field keeps whatever value it already had.
    if (InjectHelper.contains(bindings,"CLIP_DELETE_BUTTON_CLICKED_EVENT")) {
      Observable<Boolean> mClipDeleteButtonClickedObservable = (Observable<Boolean>) InjectHelper.get(bindings,"CLIP_DELETE_BUTTON_CLICKED_EVENT");
      if (mClipDeleteButtonClickedObservable == null) {
        throw new IllegalArgumentException("mClipDeleteButtonClickedObservable 不能为空");
      }
      t.mClipDeleteButtonClickedObservable = mClipDeleteButtonClickedObservable;
    }
    if (InjectHelper.contains(bindings,"CLIP_EDITOR_CONTROLLER")) {
      // Fetched through the typed get with ValueProvider.class and stored without a null check,
      // unlike the observables.
      ValueProvider<ClipEditorController> mController = InjectHelper.get(bindings,"CLIP_EDITOR_CONTROLLER", ValueProvider.class);
      t.mController = mController;
    }
    if (InjectHelper.contains(bindings,"CLIP_EDITING_ACTION_CHANGE_EVENT")) {
      Observable<Boolean> mEditingActionChangeObservable = (Observable<Boolean>) InjectHelper.get(bindings,"CLIP_EDITING_ACTION_CHANGE_EVENT");
      if (mEditingActionChangeObservable == null) {
        throw new IllegalArgumentException("mEditingActionChangeObservable 不能为空");
      }
      t.mEditingActionChangeObservable = mEditingActionChangeObservable;
    }
    if (InjectHelper.contains(bindings,"CLIP_SELECT_STATUS_CHANGE_EVENT")) {
      Observable<Boolean> mSelectStatusChangeObservable = (Observable<Boolean>) InjectHelper.get(bindings,"CLIP_SELECT_STATUS_CHANGE_EVENT");
      if (mSelectStatusChangeObservable == null) {
        throw new IllegalArgumentException("mSelectStatusChangeObservable 不能为空");
      }
      t.mSelectStatusChangeObservable = mSelectStatusChangeObservable;
    }
  }

  @Override
  public final void reset(final ClipTipsPresenter t) {
    // Clears every field that inject can set, so the presenter holds none of the bindings
    // afterwards.
    t.mClipDeleteButtonClickedObservable = null;
    t.mController = null;
    t.mEditingActionChangeObservable = null;
    t.mSelectStatusChangeObservable = null;
  }
}
