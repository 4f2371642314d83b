/*
 * Describes a settings row with a slip switch. The Builder sets the model, switch listeners,
 * initial state, enabled flag, layout and availability on one holder instance. The first
 * getPresenter call appends a BaseSwitchEntryPresenter built from the listeners, state and enabled
 * flag as they are at that moment, so those setters must run before it; later field changes are
 * not passed on. The layout defaults to the slip switch layout unless setLayoutResource overrides
 * it, and clicks hand the holder and view to EntryHolderBinder.
 */
package com.velbeno.gifshow.settings.holder.entries;

import android.view.View;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.EntryHolderCallerContext;
import com.velbeno.gifshow.settings.presenter.BaseSwitchEntryPresenter;

import com.zensarel.hlg.R;
import lib.smile.mvps.api.PresenterCollection;
import app.settings.holder.EntryHolderBinder;

public class BaseSwitchEntryHolder implements EntryHolder<BaseEntryData> {
    public SlipSwitchButton.OnSwitchChangeListener mListener;
    public BaseEntryData mModel;
    public SlipSwitchButton.OnSwitchSlipFinishListener mSlipFinishListener;
    /**
     * Boxed so they stay null when the Builder never sets them; nulls are passed as-is into the
     * switch presenter.
     */
    public Boolean mSwitchEnable;
    public Boolean mSwitchState;
    public boolean mHasInitPresenter;
    /**
     * Defaults to the slip switch layout in the constructor; a Builder value replaces it.
     */
    public int mLayoutResourceId;
    public boolean mIsAvailable;
    public PresenterCollection mPresenter;

    public static class Builder {
        /**
         * One holder per Builder, created up front; every build call returns it.
         */
        public BaseSwitchEntryHolder mBaseEntryHolder = new BaseSwitchEntryHolder();

        public BaseSwitchEntryHolder build() {
            return this.mBaseEntryHolder;
        }

        public Builder addPresenter(PresenterV2 presenter) {
            this.mBaseEntryHolder.mPresenter.add(presenter);
            return this;
        }

        /**
         * Replaces any earlier model with a fresh BaseEntryData; the icon URL and scheme URL stay
         * null.
         */
        public Builder setModel(int icon, String title, String subTitle, String desc, int spliter) {
            this.mBaseEntryHolder.mModel = new BaseEntryData();
            this.mBaseEntryHolder.mModel.mIcon = icon;
            this.mBaseEntryHolder.mModel.mTitle = title;
            this.mBaseEntryHolder.mModel.mSubTitle = subTitle;
            this.mBaseEntryHolder.mModel.mDesc = desc;
            this.mBaseEntryHolder.mModel.mSplitter = spliter;
            return this;
        }

        public Builder setOnSwitchChangeListener(SlipSwitchButton.OnSwitchChangeListener listener) {
            this.mBaseEntryHolder.mListener = listener;
            return this;
        }

        public Builder setOnSwitchSlipFinishListener(SlipSwitchButton.OnSwitchSlipFinishListener listener) {
            this.mBaseEntryHolder.mSlipFinishListener = listener;
            return this;
        }

        /**
         * Autoboxes into mSwitchState, so once this is called the state is no longer null.
         */
        public Builder setState(boolean state) {
            this.mBaseEntryHolder.mSwitchState = state;
            return this;
        }

        public Builder setSwitchEnable(boolean enable) {
            this.mBaseEntryHolder.mSwitchEnable = enable;
            return this;
        }

        public Builder setLayoutResource(int layoutResourceId) {
            this.mBaseEntryHolder.mLayoutResourceId = layoutResourceId;
            return this;
        }

        public Builder setAvailable(boolean available) {
            this.mBaseEntryHolder.mIsAvailable = available;
            return this;
        }
    }

    /**
     * Sets the defaults: slip switch layout, available, and an empty PresenterV2 that
     * Builder.addPresenter appends to.
     */
    public BaseSwitchEntryHolder() {
        this.mLayoutResourceId = R.layout.setting_slip_switch_layout;
        this.mIsAvailable = true;
        this.mPresenter = new PresenterV2();
    }

    @Override
    public EntryHolderCallerContext getCallerContext() {
        if (this.mCallerContext == null) {
            this.mCallerContext = new EntryHolderCallerContext();
        }
        return this.mCallerContext;
    }

    @Override
    public int getLayout() {
        return this.mLayoutResourceId;
    }

    @Override
    public PresenterCollection getPresenter() {
        // First call only: the switch presenter captures the current listeners, state and enabled
        // flag.
        if (!this.mHasInitPresenter) {
            this.mHasInitPresenter = true;
            this.mPresenter.add(new BaseSwitchEntryPresenter(this.mListener, this.mSlipFinishListener, this.mSwitchState, this.mSwitchEnable));
        }
        return this.mPresenter;
    }

    @Override
    public boolean isAvailable() {
        return this.mIsAvailable;
    }

    @Override
    public BaseEntryData getModel() {
        return this.mModel;
    }

    @Override
    public void onEntryClick(View view) {
        // No click listener is called here; the switch listeners reach the row only through the
        // presenter built in getPresenter.
        EntryHolderBinder.bind(this, view);
    }

    /**
     * Lazily created by getCallerContext and reused afterwards.
     */
    public EntryHolderCallerContext mCallerContext;
}
