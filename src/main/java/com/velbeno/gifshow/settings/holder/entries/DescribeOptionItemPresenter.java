/*
 * Draws one option row from a BaseOptionData. doBindView looks up the text, check, splitter and
 * icon views, its injector supplies the model and a show-splitter flag, and onBind applies them.
 * The check view's selected state mirrors the model's mSelected flag.
 */
package com.velbeno.gifshow.settings.holder.entries;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.utility.ViewBindUtils;

import app.resources.drawable.ViewIds;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;

import java.util.HashMap;
import java.util.Map;

public class DescribeOptionItemPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public BaseOptionData mModel;
    public View mEntryCheckView;
    public ImageView mEntryIcon;
    public View mEntrySplitter;
    public TextView mEntryText;
    /**
     * Injected from show_entry_holder_spliter; reset sets it back to false, which hides the
     * splitter.
     */
    public boolean mShowSplitter;

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        this.mEntryText = (TextView) ViewBindUtils.bindWidget(view, ViewIds.entry_text);
        // The view whose selected state marks the chosen option.
        this.mEntryCheckView = ViewBindUtils.bindWidget(view, ViewIds.entry_checkout);
        this.mEntrySplitter = ViewBindUtils.bindWidget(view, ViewIds.entry_splitter);
        this.mEntryIcon = (ImageView) ViewBindUtils.bindWidget(view, ViewIds.entry_icon);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Returns a new injector only for the tag injector; any other tag yields null.
        return tag.equals("injector") ? new DescribeOptionItemPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always holds one entry keyed by this class: a new injector for the tag injector,
        // otherwise null.
        HashMap hashMap = new HashMap();
        if (tag.equals("injector")) {
            hashMap.put(DescribeOptionItemPresenter.class, new DescribeOptionItemPresenterInjector());
        } else {
            hashMap.put(DescribeOptionItemPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void onBind() {
        // mModel must be injected first; an icon id of 0 hides the icon view, 8 being View.GONE.
        int icon = this.mModel.getIcon();
        if (icon != 0) {
            this.mEntryIcon.setImageResource(icon);
        } else {
            this.mEntryIcon.setVisibility(8);
        }
        this.mEntryText.setText(this.mModel.getTitle());
        int splitter = this.mModel.mSplitter;
        // Shown only when a resource is set and the injected flag is true, e.g. a resource with
        // the flag false still hides the splitter.
        if (splitter == 0 || !this.mShowSplitter) {
            this.mEntrySplitter.setVisibility(8);
        } else {
            this.mEntrySplitter.setBackgroundResource(splitter);
            this.mEntrySplitter.setVisibility(0);
        }
        // Selected state drives how the check view draws the chosen option.
        this.mEntryCheckView.setSelected(this.mModel.mSelected);
    }
}
