/*
 * Connects a ViewPager to PagerIndicator: setViewPager stores the pager and gives setPager a
 * PagerWrapper built around this indicator. The pager and a map from
 * PagerIndicator.PageChangeListener to ViewPager.OnPageChangeListener are public fields with
 * static getters, so other classes, such as the wrapper, can read them.
 */
package com.kwai.library.widget.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.kwai.library.widget.pageindicator.PagerIndicator;

import lib.core.widget.pager.view.adapter.PagerWrapper;

import java.util.HashMap;
import java.util.Map;

public class CircleIndicator extends PagerIndicator {

    public ViewPager mViewPager;
    public Map<PagerIndicator.PageChangeListener, ViewPager.OnPageChangeListener> mListenerMap = new HashMap<>();

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static ViewPager getViewPager(CircleIndicator indicator) {
        return indicator.mViewPager;
    }

    public static Map getListenerMap(CircleIndicator indicator) {
        return indicator.mListenerMap;
    }

    public void setViewPager(ViewPager pager) {
        // The pager is stored before the wrapper is built, so a getViewPager call made while
        // setPager runs finds it.
        mViewPager = pager;
        super.setPager(new PagerWrapper(this));
    }
}
