/*
 * Copies two named values from the caller into EditBeautyVideoProjectPresenter's publisher and
 * editor contract fields, and reset sets both to null. A name the caller lacks leaves the field
 * unchanged, while a name present with a null value throws IllegalArgumentException. allNames
 * lists the two names, and allTypes returns an empty set; each set is created on first request.
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditBeautyVideoProjectPresenterInjector implements Injector<EditBeautyVideoProjectPresenter> {

  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  @Override
  public final void inject(EditBeautyVideoProjectPresenter target, Object caller) {
    PublishSubject _mBeautyUpdatePublisher;
    // Injection is optional per name; only a present but null value is rejected.
    if (InjectHelper.hasValue(caller, "BEAUTY_UPDATE_PUBLISHER")) {
      _mBeautyUpdatePublisher = (PublishSubject) InjectHelper.getValue(caller, "BEAUTY_UPDATE_PUBLISHER");
      if(_mBeautyUpdatePublisher == null) {
        throw new IllegalArgumentException("mBeautyUpdatePublisher 不能为空");
      }
      target.mBeautyUpdatePublisher = _mBeautyUpdatePublisher;
    }
    EditorHelperContract _mEditorHelperContract;
    if (InjectHelper.hasValue(caller, "EDITOR_HELPER_CONTRACT")) {
      _mEditorHelperContract = (EditorHelperContract) InjectHelper.getValue(caller, "EDITOR_HELPER_CONTRACT");
      if(_mEditorHelperContract == null) {
        throw new IllegalArgumentException("mEditorHelperContract 不能为空");
      }
      target.mEditorHelperContract = _mEditorHelperContract;
    }
  }

  @Override
  public final void reset(EditBeautyVideoProjectPresenter target) {
    target.mBeautyUpdatePublisher = null;
    target.mEditorHelperContract = null;
  }

  @Override
  public final Set<Class> allTypes() {
    // Created lazily and returned empty, since no injection is done by type.
    if(mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
  }

  @Override
  public final Set<String> allNames() {
    // Created lazily and cached for this injector instance.
    if(mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("BEAUTY_UPDATE_PUBLISHER");
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
  }
}
