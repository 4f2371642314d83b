package com.velbeno.gifshow.util;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.List;

/**
 * Keeps a fragment's page presenter: built by the fragment once its view exists, created on that
 * view, and bound again with each new caller context (each new data).
 */
public class FragmentPresenterManager {

  public interface PresenterBuilder {
    PresenterV2 onCreatePresenter();
  }

  private final Fragment mFragment;
  private final PresenterBuilder mBuilder;
  private PresenterV2 mPresenter;

  public FragmentPresenterManager(Fragment fragment, PresenterBuilder builder) {
    mFragment = fragment;
    mBuilder = builder;
  }

  public void onNewData(List<Object> callerContext) {
    if (mFragment.getView() == null) {
      return;
    }
    if (mPresenter == null) {
      mPresenter = mBuilder.onCreatePresenter();
      mPresenter.create(mFragment.getView());
    }
    mPresenter.bind(callerContext.toArray());
  }

  public PresenterV2 getPresenter() {
    return mPresenter;
  }

  public void destroy() {
    if (mPresenter != null) {
      mPresenter.destroy();
      mPresenter = null;
    }
  }
}
