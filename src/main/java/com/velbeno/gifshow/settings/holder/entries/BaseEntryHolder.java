/*
 * Builds and serves a plain settings row. The nested Builder fills one holder's model,
 * availability, click listener and extra presenters, and build returns that same instance. On the
 * first getPresenter call a BaseEntryModelPresenter is appended once, so presenters added through
 * the Builder before then come ahead of it. Clicks are forwarded to the listener when one was set.
 */
package com.velbeno.gifshow.settings.holder.entries;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.EntryHolderCallerContext;
import com.velbeno.gifshow.settings.presenter.BaseEntryModelPresenter;

import com.zensarel.hlg.R;
import lib.smile.mvps.api.PresenterCollection;

public class BaseEntryHolder implements EntryHolder<BaseEntryData> {
    /**
     * Guards getPresenter so the model presenter is appended at most once per holder.
     */
    public boolean mHasInitPresenter;
    public boolean mIsAvailable = true;
    public View.OnClickListener mListener;
    public BaseEntryData mModel;
    /**
     * Created with the holder; presenters added before the first getPresenter call come before the
     * lazily appended model presenter.
     */
    public PresenterCollection mPresenter = new PresenterV2();
    public EntryHolderCallerContext mCallerContext;

    public static class Builder {
        /**
         * Each Builder wraps one holder created up front, so calling build twice returns the same
         * object and later setter calls still change an already built holder.
         */
        public BaseEntryHolder mBaseEntryHolder = new BaseEntryHolder();

        public BaseEntryHolder build() {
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

        public Builder setAvailable(boolean available) {
            this.mBaseEntryHolder.mIsAvailable = available;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.mBaseEntryHolder.mListener = listener;
            return this;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.settings_entry_holder_v2;
    }

    @Override
    public PresenterCollection getPresenter() {
        // First call only: set the flag before adding so repeated calls return the collection
        // without another model presenter.
        if (!this.mHasInitPresenter) {
            this.mHasInitPresenter = true;
            this.mPresenter.add(new BaseEntryModelPresenter());
        }
        return this.mPresenter;
    }

    @Override
    public boolean isAvailable() {
        return this.mIsAvailable;
    }

    @Override
    public void onEntryClick(View view) {
        // Copies the listener into a local before the null check; with no listener set, a click
        // does nothing.
        View.OnClickListener onClickListener = this.mListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public BaseEntryData getModel() {
        return this.mModel;
    }

    @Override
    public EntryHolderCallerContext getCallerContext() {
        // Created lazily on first request and then reused for the holder's lifetime.
        if (this.mCallerContext == null) {
            this.mCallerContext = new EntryHolderCallerContext();
        }
        return this.mCallerContext;
    }
}
