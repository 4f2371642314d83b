/*
 * Represents a divider row in the settings list. It supplies only the splitter layout and an
 * availability flag fixed at construction, and it has no caller context, presenter or model.
 */
package com.velbeno.gifshow.settings.holder.entries;

import android.view.View;

import com.velbeno.gifshow.settings.holder.EntryData;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.EntryHolderCallerContext;

import lib.mvps.core.base.EntryPresenter;
import lib.resources.settings.module.ui.BreatheItem;
import app.settings.holder.EntryHolderBinder;

/**
 * 设置页中的分割线EntryHolder
 */
public class SplitterEntryHolder implements EntryHolder<EntryData> {

  /**
   * The no-argument constructor passes true, so a divider is shown unless it was built with false.
   */
  public final boolean mIsAvailable;

  public SplitterEntryHolder() {
    this(true);
  }
  public SplitterEntryHolder(boolean isAvailable) {
    mIsAvailable = isAvailable;
  }

  @Override
  public void onEntryClick(View view) {
    EntryHolderBinder.bind(this, view);
  }

  @Override
  public EntryHolderCallerContext getCallerContext() {
    // Callers must accept null here, and also from getPresenter and getModel.
    return null;
  }

  @Override
  public EntryPresenter getPresenter() {
    return null;
  }

  @Override
  public int getLayout() {
    return BreatheItem.settings_module_splitter;
  }

  @Override
  public boolean isAvailable() {
    return mIsAvailable;
  }

  @Override
  public EntryData getModel() {
    return null;
  }
}
