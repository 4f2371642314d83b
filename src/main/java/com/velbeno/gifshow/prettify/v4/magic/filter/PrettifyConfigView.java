package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The list panel of a prettify tab (filters, makeup, beauty) with its seek bar. sSeekbarHeight is
 * the height of the seek bar shown last, 0 while none is shown; the panel's height adds it.
 */
public class PrettifyConfigView extends FrameLayout {
    public static int sSeekbarHeight;

    public PrettifyConfigView(Context context) {
        super(context);
    }

    public PrettifyConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettifyConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
