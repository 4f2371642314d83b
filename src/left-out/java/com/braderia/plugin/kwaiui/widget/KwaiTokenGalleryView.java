/*
 * Shows one to six images. It inflates one of six layouts, chosen by the number of URLs, into
 * itself. It then collects every KwaiImageView in the inflated tree in depth-first child order and
 * gives each one a placeholder. Images that have a URL also get the URL bound and a click listener
 * carrying their position. The gallery click listener is stored here, and other classes can read
 * it through the static getClickListener accessor.
 */
package com.braderia.plugin.kwaiui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.utility.ViewUtils;

import app.res.drawable.kwaiui.gallery.GalleryClickListener;
import app.res.drawable.kwaiui.gallery.ImageClickListener;
import com.zensarel.hlg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KwaiTokenGalleryView extends LinearLayout {

    /**
     * Index n holds the layout for n + 1 images.
     */
    public static final int[] layoutIds = {
            R.layout.kwai_multi_pics_layout_1,
            R.layout.kwai_multi_pics_layout_2,
            R.layout.kwai_multi_pics_layout_3,
            R.layout.kwai_multi_pics_layout_4,
            R.layout.kwai_multi_pics_layout_5,
            R.layout.kwai_multi_pics_layout_6
    };
    public List<KwaiImageView> imageViews;
    public GalleryClickListener clickListener;

    public KwaiTokenGalleryView(Context context) {
        super(context);
    }

    public static GalleryClickListener getClickListener(KwaiTokenGalleryView view) {
        return view.clickListener;
    }

    public void setGalleryImageClickListener(GalleryClickListener listener) {
        this.clickListener = listener;
    }

    public KwaiTokenGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiTokenGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null list is treated as empty.
     */
    public void bindImages(List<String> urls, int placeHolderResId) {
        if (urls == null) {
            urls = Collections.emptyList();
        }
        // Clamps the count to 1..6: zero URLs picks layout 1, three URLs pick layout 3, and nine
        // URLs pick layout 6, which leaves URLs past the sixth unused.
        int count = Math.min(6, Math.max(1, urls.size()));
        int layoutResId = layoutIds[count - 1];
        ViewUtils.inflate(this, layoutResId, true /* attach to root */);
        // A new list is made on every call, and collectImageViews appends to it in tree order, so
        // list index i matches URL index i.
        imageViews = new ArrayList<>();
        collectImageViews(this);
        if (count < imageViews.size()) {
            return;
        }
        for (int i = 0; i < imageViews.size(); i++) {
            KwaiImageView imageView = imageViews.get(i);
            imageView.setPlaceHolderImage(placeHolderResId);
            // Image views beyond the number of URLs keep only the placeholder and get no click
            // listener.
            if (i < urls.size()) {
                imageView.bindUrl(urls.get(i));
                // The listener receives the image's position i, so a click can be tied to its URL.
                imageView.setOnClickListener(new ImageClickListener(this, i));
            }
        }
    }

    /**
     * A child that is a KwaiImageView is collected without searching inside it; any other
     * ViewGroup child is searched recursively.
     */
    public final void collectImageViews(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup v = (ViewGroup) view;
            int count = v.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = v.getChildAt(i);
                if (child instanceof KwaiImageView) {
                    imageViews.add((KwaiImageView) child);
                } else if (child instanceof ViewGroup) {
                    collectImageViews(child);
                }
            }
        } else if (view instanceof KwaiImageView) {
            imageViews.add((KwaiImageView) view);
        }
    }
}
