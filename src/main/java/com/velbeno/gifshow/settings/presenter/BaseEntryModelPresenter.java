/*
 * Binds a standard settings entry row. doBindView looks up the icon, title, subtitle, description,
 * description wrapper and splitter views. onBind then fills them from mModel and mShowSplitter,
 * which BaseEntryModelPresenterInjector sets from the "entry_model" and
 * "show_entry_holder_spliter" values and clears again on reset. Each optional part is hidden when
 * its data is missing, so doBindView and injection must both come before onBind.
 */
package com.velbeno.gifshow.settings.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.settings.holder.entries.BaseEntryData;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.drawable.ViewIds;

import java.util.HashMap;
import java.util.Map;

public class BaseEntryModelPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
  public TextView mEntryText;
  public TextView mEntrySubText;
  public ImageView mEntryIcon;
  public TextView mEntryDescText;
  public View mEntryDescContainer;
  public View mEntrySplitter;
  public BaseEntryData mModel;
  public boolean mShowSplitter;

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mEntryText = ViewBindUtils.bindWidget(rootView, ViewIds.entry_text);
    mEntrySubText = ViewBindUtils.bindWidget(rootView, ViewIds.entry_sub_text);
    mEntryIcon = ViewBindUtils.bindWidget(rootView, ViewIds.entry_icon);
    mEntryDescText = ViewBindUtils.bindWidget(rootView, ViewIds.entry_desc);
    mEntrySplitter = ViewBindUtils.bindWidget(rootView, ViewIds.entry_splitter);
    mEntryDescContainer = ViewBindUtils.bindWidget(rootView, ViewIds.entry_desc_wrapper);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector"))
      return new BaseEntryModelPresenterInjector();
    return null;
  }

  /**
   * Either branch leaves exactly one entry keyed by this class, with a null value for any tag
   * other than "injector".
   */
  @Override
  public Map<Class,Object> getObjectsByTag(String tag) {
    HashMap<Class,Object> objects = new HashMap<>();
    if (tag.equals("injector"))
      objects.put(BaseEntryModelPresenter.class,new BaseEntryModelPresenterInjector());
    else
      objects.put(BaseEntryModelPresenter.class,null);

    return objects;
  }

  @Override
  public void onBind() {
    // An icon id of 0 means there is no icon, so the view is hidden. A non-empty mIconUrl below
    // overrides this when the view is a KwaiImageView: with id 0 and a URL, the icon ends up
    // VISIBLE with the URL bound.
    int entryIconId = mModel.getIcon();
    if (entryIconId != 0) {
      mEntryIcon.setImageResource(entryIconId);
    } else {
      mEntryIcon.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(mModel.mIconUrl) && (mEntryIcon instanceof KwaiImageView)) {
      mEntryIcon.setVisibility(View.VISIBLE);
      ((KwaiImageView) mEntryIcon).bindUrl(mModel.mIconUrl);
    }

    mEntryText.setText(mModel.getTitle());
    String subTitle = mModel.getSubTitle();
    // A null or empty subtitle hides the line instead of showing blank text.
    if (TextUtils.isEmpty(subTitle)) {
      mEntrySubText.setVisibility(View.GONE);
    } else {
      mEntrySubText.setVisibility(View.VISIBLE);
      mEntrySubText.setText(subTitle);
    }

    // The whole description wrapper is hidden, not just the text, so no empty space is left
    // behind.
    if (TextUtils.isEmpty(mModel.mDesc)) {
      mEntryDescContainer.setVisibility(View.GONE);
    } else {
      mEntryDescContainer.setVisibility(View.VISIBLE);
      mEntryDescText.setText(mModel.mDesc);
    }

    int splitterId = mModel.mSplitter;
    // The splitter shows only when the model gives a non-zero drawable and the injected flag is
    // true. mShowSplitter defaults to false, so without the flag the splitter stays hidden even
    // with, say, a non-zero mSplitter.
    if (splitterId != 0 && mShowSplitter) {
      mEntrySplitter.setBackgroundResource(splitterId);
      mEntrySplitter.setVisibility(View.VISIBLE);
    } else {
      mEntrySplitter.setVisibility(View.GONE);
    }
  }
}
