/*
 * Copies two named values from a resource provider into a BaseEntryModelPresenter: "entry_model"
 * goes into mModel and "show_entry_holder_spliter" goes into mShowSplitter. Each is copied only
 * when the provider contains that name. allNames and allTypes build their sets on the first call,
 * and the type set stays empty; reset returns both fields to null and false.
 */
package com.velbeno.gifshow.settings.presenter;

import com.velbeno.gifshow.settings.holder.entries.BaseEntryData;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class BaseEntryModelPresenterInjector implements Injector<BaseEntryModelPresenter> {
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  private void namesInit() {
    this.mInjectNames = new HashSet<>();
    this.mInjectNames.add("entry_model");
    // The key is matched exactly as spelled, so providers must use this same spelling.
    this.mInjectNames.add("show_entry_holder_spliter");
  }

  private void typesInit() {
    this.mInjectTypes = new HashSet<>();
  }

  @Override
  public final Set<String> allNames() {
    if(this.mInjectNames == null)
      this.namesInit();
    return this.mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    if(this.mInjectTypes == null)
      this.typesInit();
    return this.mInjectTypes;
  }

  @Override
  public final void inject(BaseEntryModelPresenter topInstance,
      Object resourceProvider) {
    // An absent key leaves the field unchanged. A key that is present but holds null is rejected
    // with IllegalArgumentException rather than being applied.
    if(InjectHelper.contains(resourceProvider, "entry_model")) {
      BaseEntryData data = (BaseEntryData)InjectHelper.get(resourceProvider, "entry_model");
      if(data == null) throw new IllegalArgumentException("mModel 不能为空");
      topInstance.mModel = data;
    }

    if(InjectHelper.contains(resourceProvider, "show_entry_holder_spliter")) {
      Boolean data = (Boolean)InjectHelper.get(resourceProvider, "show_entry_holder_spliter");
      if(data == null) throw new IllegalArgumentException("mShowSplitter 不能为空");
      // Unboxed only after the null check, so a null here raises the explicit exception instead of
      // a NullPointerException.
      topInstance.mShowSplitter = data.booleanValue();
    }
  }

  @Override
  public final void reset(BaseEntryModelPresenter topInstance) {
    // Restores the same values an unbound presenter starts with, so no model is carried into a
    // later binding.
    topInstance.mModel = null;
    topInstance.mShowSplitter = false;
  }
}
