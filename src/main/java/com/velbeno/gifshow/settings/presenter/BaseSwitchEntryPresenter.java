/*
 * Binds a settings row that has a slide switch. doBindView looks up the icon, name, description,
 * splitter and switch views. onBind fills them from the injected model and splitter flag, then
 * applies the switch state, enabled flag and listeners given to the constructor. The "injector"
 * tag yields a BaseSwitchEntryPresenterInjector, which sets mModel and mShowSplitter. The initial
 * state is used up on the first bind, while the enabled flag and listeners are applied again on
 * every bind.
 */
package com.velbeno.gifshow.settings.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.settings.holder.entries.BaseEntryData;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.drawable.ViewIds;

import java.util.HashMap;
import java.util.Map;

public class BaseSwitchEntryPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
  public ImageView mEntryIcon;
  public TextView mEntryNameText;
  public TextView mDescText;
  public View mDescContainer;
  public View mEntrySplitter;
  public SlipSwitchButton mSwitchButton;
  public BaseEntryData mModel;
  public boolean mShowSplitter;


  /**
   * Boxed so that null means "leave the button as it is"; onBind clears mSwitchState after using
   * it once.
   */
  public Boolean mSwitchState;
  public Boolean mSwitchEnable;
  public SlipSwitchButton.OnSwitchChangeListener mListener;
  public SlipSwitchButton.OnSwitchSlipFinishListener mSlipFinishListener;

  /**
   * With this constructor the state, enabled flag and listeners all stay null, so onBind never
   * touches the switch itself and only fills the text, icon and splitter.
   */
  public BaseSwitchEntryPresenter() {
  }

  public BaseSwitchEntryPresenter(SlipSwitchButton.OnSwitchChangeListener listener, Boolean switchState,
      Boolean switchEnable) {
    mListener = listener;
    mSwitchState = switchState;
    mSwitchEnable = switchEnable;
  }

  public BaseSwitchEntryPresenter(SlipSwitchButton.OnSwitchChangeListener listener,
      SlipSwitchButton.OnSwitchSlipFinishListener finishListener, Boolean switchState,
      Boolean switchEnable) {
    mListener = listener;
    mSlipFinishListener = finishListener;
    mSwitchState = switchState;
    mSwitchEnable = switchEnable;
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mDescText = ViewBindUtils.bindWidget(rootView,
        ViewIds.switch_expain_tv);
    mEntrySplitter = ViewBindUtils.bindWidget(rootView,
        ViewIds.entry_splitter);
    mSwitchButton = ViewBindUtils.bindWidget(rootView, ViewIds.switch_btn);
    mDescContainer = ViewBindUtils.bindWidget(rootView,
        ViewIds.entry_desc_wrapper);
    mEntryIcon = ViewBindUtils.bindWidget(rootView,
        ViewIds.switch_icon);
    mEntryNameText = ViewBindUtils.bindWidget(rootView,
        ViewIds.switch_name_tv);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) return new BaseSwitchEntryPresenterInjector();
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Always a single entry keyed by this class, with the injector as its value only for the
    // "injector" tag.
    HashMap<Class, Object> objects = new HashMap<>();
    if (tag.equals("injector"))
      objects.put(BaseSwitchEntryPresenter.class, new BaseSwitchEntryPresenterInjector());
    else objects.put(BaseSwitchEntryPresenter.class, null);

    return objects;
  }

  @Override
  public void onBind() {
    // Only the icon and name views are null-checked; the description, splitter and switch views
    // are used directly and must exist in the layout.
    if (null != mEntryIcon) {
      int entryIconId = mModel.getIcon();
      if (entryIconId != 0) {
        mEntryIcon.setImageResource(entryIconId);
      } else {
        mEntryIcon.setVisibility(View.GONE);
      }
    }

    if (null != mEntryNameText) {
      mEntryNameText.setText(mModel.getTitle());
    }

    if (TextUtils.isEmpty(mModel.mDesc)) {
      mDescContainer.setVisibility(View.GONE);
    } else {
      mDescContainer.setVisibility(View.VISIBLE);
      mDescText.setText(mModel.mDesc);
    }

    // 初始开关状态只应用一次
    if (null != mSwitchState) {
      mSwitchButton.setSwitch(mSwitchState);
      // Clearing it keeps a later rebind from resetting the button. For example, constructed with
      // true, the first bind switches it on; if the user then turns it off, the next bind leaves
      // it off.
      mSwitchState = null;
    }

    if (null != mSwitchEnable) {
      // Not cleared, so the enabled flag is applied again on every bind.
      mSwitchButton.setEnabled(mSwitchEnable);
    }

    int splitterId = mModel.mSplitter;
    // Same rule as the plain entry row: the splitter needs both a non-zero drawable id and the
    // injected flag set to true.
    if (splitterId != 0 && mShowSplitter) {
      mEntrySplitter.setBackgroundResource(splitterId);
      mEntrySplitter.setVisibility(View.VISIBLE);
    } else {
      mEntrySplitter.setVisibility(View.GONE);
    }

    if (null != mListener) {
      // Attached only after the initial state is applied above. When mListener is null this block
      // is skipped, and whatever listener the button already has stays in place.
      mSwitchButton.setOnSwitchChangeListener(null);
      mSwitchButton.setOnSwitchChangeListener(mListener);
    }

    if (null != mSlipFinishListener) {
      mSwitchButton.setOnSwitchSlipFinishListener(mSlipFinishListener);
    }
  }
}
