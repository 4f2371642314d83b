/*
 * Fills a BaseSwitchEntryPresenter from a resource provider, using the same two names as the plain
 * entry injector. "entry_model" sets mModel and "show_entry_holder_spliter" sets mShowSplitter,
 * each only when the provider contains that name. The name and type sets are built on the first
 * allNames or allTypes call, and the type set stays empty. reset restores null and false.
 */
package com.velbeno.gifshow.settings.presenter;

import com.velbeno.gifshow.settings.holder.entries.BaseEntryData;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class BaseSwitchEntryPresenterInjector
    implements Injector<BaseSwitchEntryPresenter> {
  /**
   * Null until allNames is first called, which then fills it through namesInit.
   */
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("entry_model");
    mInjectNames.add("show_entry_holder_spliter");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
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
  public final void inject(BaseSwitchEntryPresenter topInstance, Object resourceProvider) {
    if (InjectHelper.contains(resourceProvider, "entry_model")) {
      BaseEntryData data = (BaseEntryData) InjectHelper.get(resourceProvider, "entry_model");
      // A key that is present but holds null fails at once; an absent key leaves mModel as it was.
      if (data == null) throw new IllegalArgumentException("mModel 不能为空");
      topInstance.mModel = data;
    }
    if (InjectHelper.contains(resourceProvider, "show_entry_holder_spliter")) {
      Boolean data =
          (Boolean) InjectHelper.get(resourceProvider, "show_entry_holder_spliter");
      if (data == null) throw new IllegalArgumentException("mShowSplitter 不能为空");
      // Auto-unboxed into the primitive field; the null check above means this line cannot throw a
      // NullPointerException.
      topInstance.mShowSplitter = data;
    }
  }

  @Override
  public final void reset(BaseSwitchEntryPresenter topInstance) {
    // Undoes injection, so a reused presenter keeps no model or splitter flag from its previous
    // binding.
    topInstance.mModel = null;
    topInstance.mShowSplitter = false;
  }
}
