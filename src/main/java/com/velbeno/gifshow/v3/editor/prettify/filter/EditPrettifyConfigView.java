/*
 * Prettify config view for the editor that swaps in its own layout and pads its content container.
 */
package com.velbeno.gifshow.v3.editor.prettify.filter;

import android.content.Context;
import android.util.AttributeSet;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.prettify.v4.magic.filter.PrettifyConfigView;
import com.velbeno.gifshow.util.CommonUtil;

public class EditPrettifyConfigView extends PrettifyConfigView {
    public EditPrettifyConfigView(Context context) {
        super(context);
    }

    public EditPrettifyConfigView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EditPrettifyConfigView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

    @Override
    public int getConfigViewLayoutId() {
        return R.layout.edit_config_view_layout;
    }

    @Override
    public void setPadding() {
        // Only the top gets padding: 52 dp turned into pixels by dip2px, so the pixel amount
        // scales with screen density. The other three sides are 0.
        this.mContentContainer.setPadding(0, CommonUtil.dip2px(52.0f), 0, 0);
    }
}
