/*
 * Copies the PAGE_LIST page list and the RefreshLayout found by type from a source object into a
 * RefreshPresenter, and clears both on reset. Its name and type sets are created lazily and left
 * empty.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.page.PageList;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class RefreshPresenterInjector
    implements Injector<RefreshPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<String>();
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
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
  public final void inject(RefreshPresenter target, Object source) {
    // Present-but-null values are stored without a check, so RefreshPresenter can receive null and
    // null-checks both fields before use.
    if (InjectHelper.has(source, "PAGE_LIST")) {
      PageList tmp = (PageList) InjectHelper.get(source, "PAGE_LIST");
      target.mPageList = tmp;
    }
    if (InjectHelper.has(source, RefreshLayout.class)) {
      RefreshLayout tmp = InjectHelper.get(source, RefreshLayout.class);
      target.mRefreshLayout = tmp;
    }
  }

  @Override
  public final void reset(RefreshPresenter target) {
    // Nulls both fields; RefreshPresenter's null checks let it bind in this state without the page
    // list or layout.
    target.mPageList = null;
    target.mRefreshLayout = null;
  }
}
