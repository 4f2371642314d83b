/*
 * Fills an image-and-description row from a BaseDescribeData. doBindView looks up the image and
 * text views, the injector sets mModel from the name entry_model, and onBind writes the text and
 * loads the images. The image stays visible only while there are URLs and its load has not failed;
 * once the final image arrives, the view's aspect ratio is set from the image's own size.
 */
package com.velbeno.gifshow.settings.holder.entries;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.widget.SmartScaleTypeImageView;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.drawable.ViewIds;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DescribeModelPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public BaseDescribeData mModel;
    public TextView mEntryDescText;
    public SmartScaleTypeImageView mSmartImageView;

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        // onBind checks both fields for null before touching either view.
        this.mSmartImageView = (SmartScaleTypeImageView) ViewBindUtils.bindWidget(view, ViewIds.entry_image);
        this.mEntryDescText = (TextView) ViewBindUtils.bindWidget(view, ViewIds.entry_desc);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new DescribeModelPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always holds one entry keyed by this class: a new injector for the tag injector,
        // otherwise null.
        HashMap hashMap = new HashMap();
        if (tag.equals("injector")) {
            hashMap.put(DescribeModelPresenter.class, new DescribeModelPresenterInjector());
        } else {
            hashMap.put(DescribeModelPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void onBind() {
        TextView desc = this.mEntryDescText;
        if (desc != null) {
            // mModel is read without a check, so the injector must have set it before onBind; 0
            // below is View.VISIBLE.
            desc.setText(this.mModel.mDesc);
            this.mEntryDescText.setVisibility(0);
        }
        if (this.mSmartImageView != null) {
            // With no URLs, loading is skipped and the image view is hidden.
            if (!CollectionUtils.isEmpty(this.mModel.mImageUrls)) {
                this.mSmartImageView.setVisibility(0);
                KwaiBindableImageView kwaiBindableImageView = this.mSmartImageView;
                List<CDNUrl> list = this.mModel.mImageUrls;
                // The list is passed as an array of the same size, e.g. three URLs become a
                // CDNUrl[3]; the listener reacts to the load result.
                kwaiBindableImageView.bindUrls(list.toArray(new CDNUrl[list.size()]), new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        // 8 is View.GONE, so a failed load removes the image from the layout.
                        DescribeModelPresenter.this.mSmartImageView.setVisibility(8);
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // Float division keeps the fraction, e.g. 1080 by 720 gives 1.5 where
                        // integer division would give 1.
                        DescribeModelPresenter.this.mSmartImageView.setAspectRatio(((float) imageInfo.getWidth()) / ((float) imageInfo.getHeight()));
                    }
                });
                // Tags the view with the first URL string; the list is non-empty on this path, so
                // get(0) is in range.
                this.mSmartImageView.setTag(this.mModel.mImageUrls.get(0).getUrl());
                return;
            }
            // Hides the image view when there is nothing to load.
            this.mSmartImageView.setVisibility(8);
            this.mSmartImageView.setVisibility(8);
        }
    }
}
