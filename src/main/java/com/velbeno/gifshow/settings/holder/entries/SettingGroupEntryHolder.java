/*
 * Supplies a group header row for the settings list. The holder stores a title in its
 * BaseEntryData model, names the group layout and reports itself available in every case. It
 * creates its caller context and presenter on first request and returns the same instances after
 * that. The inner presenter finds the title view in doBindView and copies its own model's title
 * onto it in onBind, so view binding and model assignment must both happen before onBind.
 */
package com.velbeno.gifshow.settings.holder.entries;

import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.EntryHolderCallerContext;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import lib.mvps.core.base.EntryPresenter;
import app.resources.strings.inject.core.BindingCallback;
import lib.resources.settings.module.ui.BreatheItem;
import app.resources.drawable.ViewIds;
import app.settings.holder.EntryHolderBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置页分组
 */
public class SettingGroupEntryHolder implements EntryHolder<BaseEntryData> {
  /**
   * Created eagerly so the constructor can store the title in it; getModel returns this same
   * instance.
   */
  public BaseEntryData mModel = new BaseEntryData();
  public EntryHolderCallerContext mCallerContext;
  public EntryPresenter mPresenter;

  public SettingGroupEntryHolder(String title) {
    mModel.mTitle = title;
  }

  @Override
  public void onEntryClick(View view) {
    // Passes this holder and the clicked view on to EntryHolderBinder.bind.
    EntryHolderBinder.bind(this, view);
  }

  @Override
  public EntryHolderCallerContext getCallerContext() {
    // Created on the first call and cached, so every caller gets the same context object.
    if (mCallerContext == null) {
      mCallerContext = new EntryHolderCallerContext();
    }
    return mCallerContext;
  }

  @Override
  public int getLayout() {
    return BreatheItem.settings_module_group;
  }

  @Override
  public EntryPresenter getPresenter() {
    if (mPresenter == null) {
      // GroupTitlePresenter is an inner class, so each instance keeps a reference to this holder.
      mPresenter = new GroupTitlePresenter();
    }
    return mPresenter;
  }

  @Override
  public BaseEntryData getModel() {
    return mModel;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  public class GroupTitlePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public TextView mGroupText;
    /**
     * Shadows the holder's mModel, and onBind reads this field rather than the outer one. It must
     * be assigned, for example through the injector, before onBind runs, or mModel.mTitle throws a
     * NullPointerException.
     */
    public BaseEntryData mModel;

    @Override
    public void doBindView(View rootView) {
      super.doBindView(rootView);
      mGroupText = ViewBindUtils.bindWidget(rootView,
          ViewIds.setting_group_title);
    }

    @Override
    public Object getObjectByTag(String tag) {
      // A null tag throws here; any tag other than "injector" yields null.
      if (tag.equals("injector"))
        return new GroupTitlePresenterInjector();
      return null;
    }

    @Override
    public Map<Class,Object> getObjectsByTag(String tag) {
      HashMap<Class,Object> objects = new HashMap<>();
      // Both branches put a key for this class, so the map always holds exactly one entry, and its
      // value is null for unknown tags.
      if (tag.equals("injector"))
        objects.put(GroupTitlePresenter.class,new GroupTitlePresenterInjector());
      else
        objects.put(GroupTitlePresenter.class,null);

      return objects;
    }

    @Override
    public void onBind() {
      mGroupText.setText(mModel.mTitle);
    }
  }
}
