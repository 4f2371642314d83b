/*
 * A KwaiSeekBar with two helpers: one swaps the thumb for a drawable resource and resets the side
 * padding to half its width, and one pads an external marker ImageView so the marker lines up with
 * the thumb's start position.
 */
package com.kwai.library.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LiveSeekBar extends KwaiSeekBar {

    public LiveSeekBar(Context context) {
        super(context);
    }

    public LiveSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets bottom padding to 0 and drops mPaddingLeft from the left side.
     */
    public void setSeekBarThumb(int drawableId) {
        mThumbDrawable =  getResources().getDrawable(drawableId);
        setThumb(mThumbDrawable);
        setPadding(mThumbDrawable.getIntrinsicWidth() / 2, getPaddingTop(),
                mThumbDrawable.getIntrinsicWidth() / 2, 0);
    }

    /**
     * Places the marker's right edge at the thumb centre at the track start and centres it
     * vertically on the thumb.
     */
    public void setStartPointThumbPos (ImageView mStartPointView) {
        mStartPointView.setPadding(mThumbDrawable.getIntrinsicWidth() / 2 - mStartPointView.getDrawable().getIntrinsicWidth(),
                getPaddingTop() + mThumbDrawable.getIntrinsicHeight() / 2 -  mStartPointView.getDrawable().getIntrinsicHeight() / 2 , 0, 0);
    }
}
