package com.velbeno.gifshow.settings.holder;

import android.view.View;

import lib.mvps.core.base.EntryPresenter;

/**
 * One row of a settings list: its layout, the presenter that fills the layout from the model, and
 * what a click on the row does. A holder that is not available is not shown.
 */
public interface EntryHolder<T extends EntryData> {

  int getLayout();

  EntryPresenter getPresenter();

  boolean isAvailable();

  void onEntryClick(View view);

  T getModel();

  EntryHolderCallerContext getCallerContext();
}
