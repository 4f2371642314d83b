package lib.smile.mvps.api;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import lib.mvps.core.base.EntryPresenter;

/** An entry presenter that holds child presenters, each bound with it. */
public interface PresenterCollection extends EntryPresenter {

  PresenterV2 add(PresenterV2 presenter);
}
