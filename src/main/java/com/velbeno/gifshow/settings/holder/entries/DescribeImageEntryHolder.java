/*
 * Describes a settings row showing a text description and optional images. The Builder stores both
 * in a BaseDescribeData, and the holder hands out a single DescribeModelPresenter as its whole
 * presenter collection. The row is always available, and a click passes the holder and view to
 * EntryHolderBinder.
 */
package com.velbeno.gifshow.settings.holder.entries;

import android.view.View;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.EntryHolderCallerContext;

import com.zensarel.hlg.R;
import lib.smile.mvps.api.PresenterCollection;
import app.settings.holder.EntryHolderBinder;

import java.util.List;

public class DescribeImageEntryHolder implements EntryHolder<BaseDescribeData> {
    public BaseDescribeData mModel;
    public PresenterCollection mPresenter;
    public EntryHolderCallerContext mCallerContext;

    public static class Builder {
        public DescribeImageEntryHolder mDescribeImageEntryHolder = new DescribeImageEntryHolder();

        public DescribeImageEntryHolder build() {
            return this.mDescribeImageEntryHolder;
        }

        /**
         * Only the description and image list are set; title, icon and splitter keep defaults, and
         * the list is stored by reference rather than copied.
         */
        public Builder setModel(String desc, List<CDNUrl> list) {
            this.mDescribeImageEntryHolder.mModel = new BaseDescribeData();
            this.mDescribeImageEntryHolder.mModel.mDesc = desc;
            this.mDescribeImageEntryHolder.mModel.mImageUrls = list;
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
        return R.layout.settings_item_image_desc;
    }

    @Override
    public PresenterCollection getPresenter() {
        // Created on first use and the same instance returned afterwards; the presenter is itself
        // the collection, not an entry added to one.
        if (this.mPresenter == null) {
            this.mPresenter = new DescribeModelPresenter();
        }
        return this.mPresenter;
    }

    @Override
    public boolean isAvailable() {
        // Always available; this row has no flag to hide it.
        return true;
    }

    @Override
    public BaseDescribeData getModel() {
        return this.mModel;
    }

    @Override
    public void onEntryClick(View view) {
        EntryHolderBinder.bind(this, view);
    }
}
