/*
 * A frame layout that clips its children to a horizontally centered band spanning the full height.
 * The band's width is the fraction passed to setClip, and it is recomputed only when setClip runs.
 */
package com.kwai.library.widget.specific.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.ViewUtils;

public class ClipWidthView
        extends FrameLayout {

    /**
     * A new Rect is empty, so children draw nothing until setClip has been called.
     */
    public Rect clipRect;

    public ClipWidthView(Context context) {
        super(context);
        initView();
    }

    public ClipWidthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClipWidthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        clipRect = new Rect();
        if (SystemUtil.aboveApiLevel(Build.VERSION_CODES.JELLY_BEAN_MR2)) {
            ViewUtils.setLayerType(this, View.LAYER_TYPE_HARDWARE);
        } else {
            ViewUtils.setLayerType(this, View.LAYER_TYPE_SOFTWARE);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // save and restore confine the clip to the children's drawing.
        canvas.save();

        canvas.clipRect(clipRect);
        super.dispatchDraw(canvas);

        canvas.restore();
    }

    public void setClip(float f) {  //f: 0~1
        // Example: width 200 and f 0.75 give 50, so the band runs from 25 to 175. The band uses
        // the current size, so a later resize keeps the old band.
        int width = (int) (getWidth() * (1 - f));
        clipRect.set(width / 2, 0, getWidth() - width / 2, getHeight());
        invalidate();
    }
}
