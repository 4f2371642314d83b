/*
 * Builds what a RecyclerFragmentInterface needs to bind its presenters: the caller context, and
 * the default presenter group used when the fragment has no refresh controller.
 */
package com.velbeno.gifshow.recycler.fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.presenter.AutoSyncUsingFragmentPresenter;
import com.velbeno.gifshow.recycler.presenter.CenterLoadingPresenter;
import com.velbeno.gifshow.recycler.presenter.LoadMorePresenter;
import com.velbeno.gifshow.recycler.presenter.RefreshPresenter;
import com.velbeno.gifshow.recycler.presenter.TipsPresenter;

import app.resources.strings.annotation.inject.BindArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecyclerFragmentPresenterHelper {

  public static List<Object> createCallerContext(RecyclerFragmentInterface fragment) {
    // The fragment appears twice, as itself and wrapped in BindArgs under the key "FRAGMENT"; the
    // list is an ArrayList, so callers can append entries.
    return new ArrayList<>(Arrays.asList(fragment, new BindArgs("FRAGMENT", fragment)));
  }

  public static <T extends RecyclerFragmentInterface & Refreshable> PresenterV2 createDefaultPresenter(T recyclerFragment, boolean spinnerLoading) {
    PresenterV2 presenter = new PresenterV2();
    presenter.add(new TipsPresenter());
    presenter.add(new LoadMorePresenter(recyclerFragment));
    presenter.add(new RefreshPresenter(recyclerFragment));
    // The center spinner presenter is added only on request and reads the page list when
    // constructed, so the list must already be set.
    if (spinnerLoading) {
      presenter.add(new CenterLoadingPresenter(recyclerFragment.getPageList()));
    }
    presenter.add(new AutoSyncUsingFragmentPresenter());
    return presenter;
  }
}
