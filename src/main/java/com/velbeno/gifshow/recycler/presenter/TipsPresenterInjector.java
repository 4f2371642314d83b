/*
 * Fills a TipsPresenter's page list, found by the name PAGE_LIST, and its TipsHelper, found by
 * type, from a source object, and clears them on reset. allNames and allTypes report those keys,
 * creating each set on first call and returning the same set afterwards.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.TipsHelper;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class TipsPresenterInjector
    implements Injector<TipsPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("PAGE_LIST");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
    mInjectTypes.add(TipsHelper.class);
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
  public final void inject(TipsPresenter target, Object source) {
    // A missing key leaves the field as it was; a key present with a null value throws
    // IllegalArgumentException naming the field.
    if (InjectHelper.has(source, "PAGE_LIST")) {
      PageList tmp = (PageList) InjectHelper.get(source, "PAGE_LIST");
      if (tmp == null) {
        throw new IllegalArgumentException("mPageList 不能为空");
      }
      target.mPageList = tmp;
    }
    if (InjectHelper.has(source, TipsHelper.class)) {
      TipsHelper tmp = InjectHelper.get(source, TipsHelper.class);
      if (tmp == null) {
        throw new IllegalArgumentException("mTipsHelper 不能为空");
      }
      target.mTipsHelper = tmp;
    }
  }

  @Override
  public final void reset(TipsPresenter target) {
    target.mPageList = null;
    target.mTipsHelper = null;
  }
}
