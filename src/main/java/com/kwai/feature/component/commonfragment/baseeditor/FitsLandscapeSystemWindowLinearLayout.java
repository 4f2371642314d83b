/*
 * A LinearLayout that, in landscape, zeroes its local top system-window inset when that inset
 * equals the status bar height; portrait and every other inset pass through unchanged.
 */
package com.kwai.feature.component.commonfragment.baseeditor;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.velbeno.utility.ViewUtil;

public class FitsLandscapeSystemWindowLinearLayout extends LinearLayout {

    public FitsLandscapeSystemWindowLinearLayout(Context context) {
        super(context);
    }

    public FitsLandscapeSystemWindowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // In landscape, drop a top inset that equals the status bar height
    @Override
    public WindowInsets computeSystemWindowInsets(WindowInsets in, Rect outLocalInsets) {
        WindowInsets windowInsets = super.computeSystemWindowInsets(in, outLocalInsets);
        // Only outLocalInsets is edited, and the WindowInsets from super is returned untouched. A
        // top inset of any other size is kept.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && outLocalInsets.top == ViewUtil.getStatusBarHeight(getContext())) {
            outLocalInsets.top = 0;
        }
        return windowInsets;
    }

}
