/*
 * Copies the adapter named ADAPTER and the RefreshLayout found by type from a source object into a
 * RefreshLayoutViewPresenter, and clears both on reset. allNames and allTypes report those two
 * keys, building each set lazily on first call.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class RefreshLayoutViewPresenterInjector
    implements Injector<RefreshLayoutViewPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("ADAPTER");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
    mInjectTypes.add(RefreshLayout.class);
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
  public final void inject(RefreshLayoutViewPresenter target, Object source) {
    // A key missing from the source leaves the field untouched, but a key that is present with a
    // null value fails fast with IllegalArgumentException, so injection never stores an explicit
    // null.
    if (InjectHelper.has(source, "ADAPTER")) {
      RecyclerAdapter tmp = (RecyclerAdapter) InjectHelper.get(source, "ADAPTER");
      if (tmp == null) {
        throw new IllegalArgumentException("mAdapter 不能为空");
      }
      target.mAdapter = tmp;
    }
    if (InjectHelper.has(source, RefreshLayout.class)) {
      RefreshLayout tmp = InjectHelper.get(source, RefreshLayout.class);
      if (tmp == null) {
        throw new IllegalArgumentException("mRefreshLayout 不能为空");
      }
      target.mRefreshLayout = tmp;
    }
  }

  @Override
  public final void reset(RefreshLayoutViewPresenter target) {
    target.mAdapter = null;
    target.mRefreshLayout = null;
  }
}
