package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The editor preview's frame that holds the pictures being edited (the pictures pager). */
public class PicturesContainer extends FrameLayout {
    public PicturesContainer(Context context) {
        super(context);
    }

    public PicturesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
