package com.kwai.yoda.view;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import g.k.d.g.b;

/**
 * Wrapper of {@link SimpleDraweeView} which binds an image through ImageRequest url.
 * */
public class URLImageView extends SimpleDraweeView
{
    /**
     * constructor
     * */
    public URLImageView(Context context){super(context);}

    /**
     * Builds the request and controller for ImageRequest uri.<br>
     * No controller builder is available here, so this always ends in ImageRequest NullPointerException.
     */
    public ImageRequest bindUri(Uri uri, int width, int height, ControllerListener listener) {

        buildControllerBuilderByRequest(listener, bindUriRequest(uri, width, height)).build_2();
        throw null;
    }

    /**
     * Builds the image request for ImageRequest uri, resized when both sizes are positive.
     */
    public ImageRequest bindUriRequest(Uri uri, int width, int height) {
        b builder = b.b(uri);

        // Resizing is requested only when both sizes are positive, so 0 or negative values load
        // the image at its own size.
        if (width > 0 && height > 0) {
            builder.a(new ResizeOptions(width, height));
        }

        ImageRequest request = builder.a();
        return request;
    }

    /**
     * Binds ImageRequest url, or clears the controller when the url is null.
     */
    public void bindUrl(String url) {
        // A null url detaches any current controller instead of parsing.
        if (url == null) {
            setController(null);
        } else {
            Uri uri = Uri.parse(url);
            // Passing 0 for both sizes means no resize is requested.
            bindUri(uri, 0, 0, null);
        }
    }

    /**
     * Returns the given listener unchanged.
     */
    public ControllerListener<Object> obtainListener(ControllerListener<Object> baseListener) {
        return baseListener;
    }

    public g.k.c.b.a.b buildControllerBuilderByRequest(ControllerListener<Object> listener, ImageRequest request) {
        g.k.c.b.a.a.a();
        throw null;
    }


}
