/*
 * Link span that sends click and long click to optional listeners instead of opening its URL. It
 * draws its text without underline in a chosen color, which can change while the span is pressed.
 * The chaining setters return the span itself. The pressed flag stored by either setPressed method
 * is read in updateDrawState.
 */
package com.velbeno.gifshow.label.tag.span;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.velbeno.gifshow.melrivan.util.PressedSpan;
import com.velbeno.gifshow.util.linkcolor.LinkColorUtils;
import com.velbeno.gifshow.widget.textview.LongClickableSpan;

import androidx.annotation.NonNull;

import common.utility.app.context.AppContextHolder;

public class ColorClickableSpan extends URLSpan implements PressedSpan, LongClickableSpan {
    /**
     * Computed once, when the class initializes, from the application context. It is used whenever
     * mColor is 0.
     */
    public static int DEFAULT_LINK_COLOR = LinkColorUtils.getDefaultLinkColorWithDayNight(AppContextHolder.get().getAppContext());

    public final String mSource;
    public View.OnClickListener mOnClickListener;
    public View.OnLongClickListener mOnLongClickListener;
    public int mColor;
    public int mPressedColor;
    public boolean mIsPressed;

    public ColorClickableSpan(String url, String source) {
        super(url);
        mSource = source;
    }

    public int getColor() {
        return mColor;
    }

    public int getPressedColor() {
        return mPressedColor;
    }

    public String getSource() {
        return mSource;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The URLSpan behaviour of opening the URL is never invoked, so with no listener a click
        // does nothing.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(widget);
        }
    }

    @Override
    public boolean onLongClick(View widget) {
        if (mOnLongClickListener != null) {
            return mOnLongClickListener.onLongClick(widget);
        }
        // With no listener, false reports the long click as not consumed.
        return false;
    }

    public ColorClickableSpan setColor(int color) {
        mColor = color;
        return this;
    }

    public ColorClickableSpan setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public ColorClickableSpan setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
        return this;
    }

    public void setPressed(boolean isPressed) {
        mIsPressed = isPressed;
    }

    public ColorClickableSpan setPressedColor(int color) {
        mPressedColor = color;
        return this;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass applies the link color and underline, and both are overridden below.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // A color of 0 means unset. The default link color is then drawn, and the pressed color is
        // ignored. For example, mColor red with mPressedColor 0 still draws red while pressed.
        if (mColor == 0) {
            ds.setColor(DEFAULT_LINK_COLOR);
        } else {
            if (!mIsPressed || mPressedColor == 0) {
                ds.setColor(mColor);
            } else {
                ds.setColor(mPressedColor);
            }
        }
    }

    @Override
    public void setPressed(View view, boolean isPressed) {
        // Unlike setPressed(boolean), this invalidates the view, so the new color is drawn at
        // once.
        mIsPressed = isPressed;
        view.invalidate();
    }
}
