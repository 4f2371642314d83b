/*
 * Describes one selectable option row. The Builder fills a BaseOptionData from a SelectOption, a
 * selected flag and a splitter resource. The presenter collection is a single lazily created
 * DescribeOptionItemPresenter, and a click reports the model, its option and the view to the
 * selection listener. The row is always available.
 */
package com.velbeno.gifshow.settings.holder.entries;

import android.view.View;

import com.velbeno.gifshow.model.SelectOption;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.EntryHolderCallerContext;
import com.velbeno.gifshow.settings.holder.OnOptionItemSelectedListener;

import com.zensarel.hlg.R;
import lib.smile.mvps.api.PresenterCollection;

public class DescribeOptionEntryHolder implements EntryHolder<BaseOptionData> {
    public OnOptionItemSelectedListener mListener;
    public BaseOptionData mModel;
    public PresenterCollection mPresenter;
    public EntryHolderCallerContext mCallerContext;

    public static class Builder {
        /**
         * One holder per Builder, returned by every build call.
         */
        public DescribeOptionEntryHolder mDescribeTextEntryHolder = new DescribeOptionEntryHolder();

        public DescribeOptionEntryHolder build() {
            return this.mDescribeTextEntryHolder;
        }

        public Builder setOnSelectedListener(OnOptionItemSelectedListener listener) {
            this.mDescribeTextEntryHolder.mListener = listener;
            return this;
        }

        /**
         * option must be non-null because its name is read at once; mId and mIcon are not set, so
         * both stay 0 and the presenter hides the icon.
         */
        public Builder setModel(SelectOption option, boolean selected, int splitRes) {
            this.mDescribeTextEntryHolder.mModel = new BaseOptionData();
            this.mDescribeTextEntryHolder.mModel.mTitle = option.mName;
            this.mDescribeTextEntryHolder.mModel.mOption = option;
            this.mDescribeTextEntryHolder.mModel.mSelected = selected;
            this.mDescribeTextEntryHolder.mModel.mSplitter = splitRes;
            return this;
        }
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
        return R.layout.settings_module_option_desc;
    }

    @Override
    public PresenterCollection getPresenter() {
        // Created on first use and reused; the presenter is itself the collection.
        if (this.mPresenter == null) {
            this.mPresenter = new DescribeOptionItemPresenter();
        }
        return this.mPresenter;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public BaseOptionData getModel() {
        return this.mModel;
    }

    @Override
    public void onEntryClick(View view) {
        // With no listener a click does nothing; with one, mModel must be set because its option
        // is read for the callback.
        if (this.mListener != null) {
            this.mListener.onSelected(this.mModel, this.mModel.mOption, view);
        }
    }
}
