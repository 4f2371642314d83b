// Stands in for the image library's image view (not served).
package com.velbeno.gifshow.image;

import android.content.Context;
import android.util.AttributeSet;

public class KwaiImageView extends KwaiBindableImageView {
    public KwaiImageView(Context context) {
        super(context);
    }

    public KwaiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Drawn over the image (null for none). */
    public void setForegroundDrawable(android.graphics.drawable.Drawable drawable) {
        setOverlayImage(drawable);
    }
}
