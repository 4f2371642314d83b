/*
 * A title bar for the web view page, laid out as a RelativeLayout with up to four button slots,
 * two anchored left and two anchored right, plus a centered title. addTitleButton gives each
 * button the shared size and top margin from titleBarLayoutParams. It then hands the button to one
 * slot helper, which swaps out any view already holding that slot's id and gives the new button
 * that id. The second slot on each side is positioned relative to the first slot's id, so a blank
 * spacer is inserted when the first slot is empty. The nested Builder creates the image and text
 * views that go into these slots.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.kwai.yoda.R;
import com.kwai.yoda.model.ButtonParams;

/**
 * YODA WebView 自定义页面标题栏
 */
public class YodaWebTitleBar extends YodaTitleBar {

    /**
     * Pixel sizes read once from dimension resources in init; titleBarLayoutParams, the spacers
     * and removeTitleButton use them for every button.
     */
    public int mTitleBarHeight;
    public int mIconMinWidth;

    public int mImageBtnWidth;
    public int mImageBtnHeight;

    public Context mContext;

    public YodaWebTitleBar(Context context) {
        this(context, null, 0);
    }

    public YodaWebTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YodaWebTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        mTitleBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.titleBarHeight);
        mIconMinWidth = context.getResources().getDimensionPixelOffset(R.dimen.titleIconMinWidth);
        mImageBtnWidth = context.getResources().getDimensionPixelOffset(R.dimen.imageViewWidth);
        mImageBtnHeight = context.getResources().getDimensionPixelOffset(R.dimen.imageViewHeight);
    }

    /**
     * Puts the button in the LEFT1 slot against the parent's left edge. Any view already carrying
     * the LEFT1 id, including a spacer inserted by leftSecondView, is removed first, so only one
     * view holds that id.
     */
    private void leftFirstView(LayoutParams layoutParams, View button) {
        layoutParams.addRule(ALIGN_PARENT_LEFT);
        View origin = findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
        //initial value
        if (origin == null) {
            addView(button, layoutParams);
        } else {
            removeView(origin);
            addView(button, layoutParams);
        }
        // The id is set after addView and is what later findViewById lookups and the RIGHT_OF rule
        // of LEFT2 use to find this slot.
        button.setId(ButtonParams.PositionId.LEFT1.mPositionId);
    }

    private void leftSecondView(LayoutParams layoutParams, View button) {
        View origin = findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
        // With LEFT1 empty, a blank spacer of the minimum icon width takes its id, so the RIGHT_OF
        // rule below has an anchor and LEFT2 keeps its place.
        if (origin == null) {
            View space = new View(mContext);
            android.widget.RelativeLayout.LayoutParams spaceLayoutParams = titleBarLayoutParams(space);
            space.setId(ButtonParams.PositionId.LEFT1.mPositionId);
            space.setMinimumWidth(mIconMinWidth);
            spaceLayoutParams.addRule(ALIGN_PARENT_LEFT);
            addView(space, spaceLayoutParams);
        }

        layoutParams.addRule(RIGHT_OF, ButtonParams.PositionId.LEFT1.mPositionId);

        origin = findViewById(ButtonParams.PositionId.LEFT2.mPositionId);
        //initial value
        if (origin == null) {
            addView(button, layoutParams);
        } else {
            removeView(origin);
            addView(button, layoutParams);
        }
        button.setId(ButtonParams.PositionId.LEFT2.mPositionId);
    }

    /**
     * Mirror of leftFirstView for the right edge, replacing whatever holds the RIGHT1 id.
     */
    private void rightFirstButton(LayoutParams layoutParams, View button) {
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        View origin = findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
        //initial value
        if (origin == null) {
            addView(button, layoutParams);
        } else {
            removeView(origin);
            addView(button, layoutParams);
        }
        button.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
    }

    private void rightSecondButton(LayoutParams layoutParams, View button) {
        View origin = findViewById(ButtonParams.PositionId.RIGHT2.mPositionId);
        View space = findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);

        // A RIGHT1 spacer is added when that slot is missing, so the LEFT_OF rule below anchors to
        // it and RIGHT2 sits left of it.
        if (space == null) {
            space = new View(mContext);
            android.widget.RelativeLayout.LayoutParams spaceLayoutParams = titleBarLayoutParams(space);
            space.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
            space.setMinimumWidth(mIconMinWidth);
            spaceLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            addView(space, spaceLayoutParams);
        }

        layoutParams.addRule(LEFT_OF, ButtonParams.PositionId.RIGHT1.mPositionId);

        //initial value
        if (origin == null) {
            addView(button, layoutParams);
        } else {
            removeView(origin);
            addView(button, layoutParams);
        }
        button.setId(ButtonParams.PositionId.RIGHT2.mPositionId);

    }

    /**
     * Text buttons keep their natural width, while other views get the fixed image button width;
     * both use the image button height. The top margin centers the view vertically: with a 48 px
     * bar and a 32 px button it is 8 px, and a button taller than the bar is clamped to 0.
     */
    private LayoutParams titleBarLayoutParams(View button) {
        LayoutParams layoutParams;
        if (button instanceof TextView) {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mImageBtnHeight);
        } else {
            layoutParams = new LayoutParams(mImageBtnWidth, mImageBtnHeight);
        }
        layoutParams.topMargin = Math.max(0, (mTitleBarHeight - mImageBtnHeight) / 2);
        return layoutParams;
    }

    @Override
    public void addTitleButton(ButtonParams.PositionId positionId, View button) {
        // Resets the visibility, focus and width that removeTitleButton changes, so a removed
        // button can be added again.
        button.setFocusable(true);
        button.setVisibility(VISIBLE);
        button.setMinimumWidth(mIconMinWidth);
        LayoutParams layoutParams = titleBarLayoutParams(button);
        // In a RelativeLayout, this makes a RIGHT_OF or LEFT_OF rule fall back to the parent edge
        // when the anchor view is gone.
        layoutParams.alignWithParent = true;
        // Positions other than these four leave the button unattached.
        switch (positionId) {
            case LEFT1:
                leftFirstView(layoutParams, button);
                break;
            case LEFT2:
                leftSecondView(layoutParams, button);
                break;
            case RIGHT1:
                rightFirstButton(layoutParams, button);
                break;
            case RIGHT2:
                rightSecondButton(layoutParams, button);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ViewParent parent = getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    @Override
    public void removeTitleButton(View button) {
        // The button is hidden with INVISIBLE rather than removed, so it keeps its slot id and
        // still takes layout space. Its width shrinks to the minimum icon width, so neighbours
        // anchored to it stay in place. The cast expects the button to have been laid out by this
        // RelativeLayout.
        if (button != null) {
            button.setVisibility(View.INVISIBLE);
            button.setFocusable(false);
            LayoutParams params = (LayoutParams) button.getLayoutParams();
            params.width = mIconMinWidth;
            button.setLayoutParams(params);
        }
    }


    @Override
    public void setPageTitle(View title) {
        // Each call adds another centered view; earlier titles are not removed.
        LayoutParams layoutParams = titleBarLayoutParams(title);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(title, layoutParams);
    }

    /**
     * Builds the views placed in the title bar.
     */
    public static class Builder {

        /**
         * Values applied to the built views; the constructor fills sizes and colors from
         * resources, and the setters override them.
         */
        public String mImageNormalUrl;
        public String mImageSelectedUrl;
        public String mText;
        public int mTitleTextSize;
        public int mTextPaddingLeftRight;
        public int mTitleTextColor;

        public int mTopBarTextBtnTextColor;
        public int mTopBarTextBtnTextSize;
        public Context mContext;
        public int mImageResourceId;

        public Builder(Context context) {
            mContext = context;
            mTitleTextSize = context.getResources().getDimensionPixelSize(R.dimen.titleTextSize);
            mTextPaddingLeftRight = context.getResources().getDimensionPixelOffset(R.dimen.textPadLeftRight);
            mTitleTextColor = context.getResources().getColor(R.color.titleTextColor);

            mTopBarTextBtnTextColor = context.getResources().getColor(R.color.title_text_color);
            mTopBarTextBtnTextSize = context.getResources().getDimensionPixelSize(R.dimen.buttonTextSize);

            // Image buttons show the back icon unless setImageResourceId changes it.
            mImageResourceId = ButtonParams.Icon.BACK.mIconId;
        }

        public Builder setTitleTextColor(int color) {
            mTitleTextColor = color;
            return this;
        }

        public Builder setText(String content) {
            mText = content;
            return this;
        }

        public Builder setImageNormalUrl(String url) {
            mImageNormalUrl = url;
            return this;
        }

        public Builder setImageSelectedUrl(String url) {
            mImageSelectedUrl = url;
            return this;
        }

        public Builder setImageResourceId(int resourceId) {
            mImageResourceId = resourceId;
            return this;
        }

        public YodaImageView buildImageView() {
            YodaImageView imageView = new YodaImageView(mContext);
            imageView.setBackgroundColor(Color.TRANSPARENT);

            imageView.setImageResource(mImageResourceId);
            return imageView;
        }

        /**
         * The normal url is bound right away, and both urls are stored so that a later setSelected
         * call switches between them.
         */
        public YodaURLImageView buildCustomImageView() {
            YodaURLImageView imageView = new YodaURLImageView(mContext);
            imageView.bindUrl(mImageNormalUrl);
            imageView.setNormalUrl(mImageNormalUrl);
            imageView.setSelectedUrl(mImageSelectedUrl);
            imageView.setBackgroundColor(Color.TRANSPARENT);

            return imageView;
        }

        /**
         * Starts from the text button style, then overrides size and color; together with single
         * line, END ellipsizing cuts a long title off with an ellipsis.
         */
        public TextView buildTitleTextView() {
            TextView textView = buildTextView();
            // The size comes from getDimensionPixelSize and is already in pixels, so
            // COMPLEX_UNIT_PX avoids scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
            textView.setTextColor(mTitleTextColor);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            return textView;
        }

        /**
         * Shared base for text buttons and the title: single line and centered, with the builder's
         * horizontal padding, color, size and text.
         */
        public TextView buildTextView() {
            TextView textView = new TextView(mContext);
            textView.setTextColor(mTopBarTextBtnTextColor);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTopBarTextBtnTextSize);
            textView.setPadding(mTextPaddingLeftRight, 0, mTextPaddingLeftRight, 0);
            textView.setText(mText);

            return textView;
        }
    }
}
