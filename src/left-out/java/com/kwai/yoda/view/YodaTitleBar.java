package com.kwai.yoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.yoda.model.ButtonParams;

/**
 * Used for decorating title bar.
 * Define some basic functions.
 */
public abstract class YodaTitleBar extends RelativeLayout {

    /**
     * The three constructors only forward to RelativeLayout. The AttributeSet forms are the ones
     * used when inflating from XML.
     */
    public YodaTitleBar(Context context) {
        super(context);
    }

    public YodaTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YodaTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * add title button.
     */
    public abstract void addTitleButton(ButtonParams.PositionId positionId, View button);

    /**
     * remove title button.
     */
    public abstract void removeTitleButton(View button);

    /**
     * set page title.
     */
    public abstract void setPageTitle(View title);
}
