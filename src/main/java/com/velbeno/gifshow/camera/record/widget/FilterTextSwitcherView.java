package com.velbeno.gifshow.camera.record.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The camera page's filter name (R.id.filter_name_container): the current filter's name and type,
 * and while a filter slide runs, the new filter's name sliding in beside it. The progress of a
 * switch runs from -1 to 1 as the preview's slide does: a positive one brings the new name in from
 * the left, a negative one from the right.
 */
public class FilterTextSwitcherView extends FrameLayout {

    private final TextView mCurTextView;
    private final TextView mNewTextView;
    private String mCurName = "";
    private String mCurType = "";
    private String mNewName = "";
    private String mNewType = "";

    public FilterTextSwitcherView(Context context) {
        this(context, null);
    }

    public FilterTextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurTextView = createTextView(context);
        mNewTextView = createTextView(context);
        mNewTextView.setVisibility(View.INVISIBLE);
        addView(mCurTextView);
        addView(mNewTextView);
    }

    private static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        return textView;
    }

    private static String getText(String name, String type) {
        return TextUtils.isEmpty(type) ? name : name + "\n" + type;
    }

    public String getCurName() {
        return mCurName;
    }

    public void setCurText(String name, String type) {
        mCurName = name == null ? "" : name;
        mCurType = type == null ? "" : type;
        mCurTextView.setText(getText(mCurName, mCurType));
        resetPositions();
    }

    public void setNewText(String name, String type) {
        mNewName = name == null ? "" : name;
        mNewType = type == null ? "" : type;
        mNewTextView.setText(getText(mNewName, mNewType));
    }

    public void startSwitch(float progress) {
        float clamped = Math.max(-1f, Math.min(1f, progress));
        int width = getWidth();
        mNewTextView.setVisibility(View.VISIBLE);
        mCurTextView.setTranslationX(clamped * width);
        mCurTextView.setAlpha(1f - Math.abs(clamped));
        mNewTextView.setTranslationX((clamped - Math.signum(clamped)) * width);
        mNewTextView.setAlpha(Math.abs(clamped));
    }

    /** The new name becomes the current one. */
    public void finishSwitch() {
        setCurText(mNewName, mNewType);
    }

    /** The current name stays. */
    public void cancel() {
        resetPositions();
    }

    private void resetPositions() {
        mCurTextView.setTranslationX(0);
        mCurTextView.setAlpha(1f);
        mNewTextView.setTranslationX(0);
        mNewTextView.setVisibility(View.INVISIBLE);
    }
}
