/*
 * Text view that shows text normally when it fits and otherwise scrolls it as a hand-drawn looping
 * marquee. setText measures the text, then in a posted callback compares it with the laid-out
 * width; wide text clears the built-in text and starts a ScheduleHandler that advances mScroll
 * every 16 ms. onDraw paints the scrolled copies at the baseline computed in onLayout, and
 * detaching stops the ticker.
 */
package com.velbeno.plugin.tag.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.ScheduleHandler;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;

public class AutoMarqueeTextView extends AppCompatTextView {
    public static final int MARQUEE_DP_PER_SECOND = 30;
    public static final int MARQUEE_INTERVAL = 16;
    public static final int PADDING = CommonUtil.dip2px(20f);

    public int mSuggestWidth = ViewUtil.getScreenWidthPx(GlobalConfig.CONTEXT) - CommonUtil.dip2px(210f);
    public int mSuggestHeight = CommonUtil.dip2px(50f);
    public float mSpeed;
    public float mBaseLine;
    public float mScroll;
    public int mWidth;
    public float mTextWidth;
    public String mText;
    public boolean mEnableMarquee;
    public ScheduleHandler mProgressUpdateHandler;

    public AutoMarqueeTextView(Context context) {
        super(context);
        init(context);
    }

    public AutoMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Pixels advanced per tick: at density 3, 30 * 3 * 16 / 1000 gives 1.44 px every 16 ms,
        // which is 30 dp per second.
        mSpeed = MARQUEE_DP_PER_SECOND * context.getResources().getDisplayMetrics().density
            * MARQUEE_INTERVAL / 1000.0f;
    }

    private void initScheduleHandler() {
        // Stopping the previous handler keeps repeated setText calls from running two tickers at
        // once.
        if (mProgressUpdateHandler != null) {
            mProgressUpdateHandler.stop();
        }
        mProgressUpdateHandler = new ScheduleHandler(Looper.getMainLooper(), MARQUEE_INTERVAL, () -> {
            mScroll += mSpeed;
            // Wrapping by one cycle, text width plus the gap, keeps mScroll inside that cycle so
            // the loop repeats seamlessly.
            if (mScroll > mTextWidth + PADDING) {
                mScroll -= mTextWidth + PADDING;
            }
            invalidate();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mEnableMarquee) {
            canvas.drawText(mText, - mScroll, mBaseLine, getPaint());
            // Once the first copy's end plus the gap falls inside the view, a second copy follows
            // it; with text 400, gap 60, width 300 and scroll 200, 500 > 460, so it starts at x
            // 260.
            if (mScroll + mWidth > mTextWidth + PADDING) {
                canvas.drawText(mText, mTextWidth + PADDING - mScroll, mBaseLine, getPaint());
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Baseline that centers the glyphs vertically: half the view height minus the midpoint of
        // ascent, which is negative, and descent.
        mBaseLine = (int) ((getHeight() / 2) - ((getPaint().descent() + getPaint().ascent()) / 2));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Each AT_MOST dimension takes the suggested size and the other takes its spec size; when
        // neither is AT_MOST, super's measurement stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mSuggestWidth, mSuggestHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mSuggestWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, mSuggestHeight);
        }
    }

    public void setText(String text) {
        // Empty text is ignored, leaving the previous text and marquee state unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mText = text;

        mTextWidth = getPaint().measureText(mText);

        // call post first, make sure we have the correct width of text view
        post(() -> {
            mWidth = getWidth();
            // Text that fits is handed to normal TextView drawing and the marquee flag is cleared.
            if (mTextWidth < mWidth) {
                super.setText(mText);
                mEnableMarquee = false;
            } else {
                // The built-in text is blanked so only the hand-drawn scrolling copies from onDraw
                // appear.
                super.setText("");
                mEnableMarquee = true;
                setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                initScheduleHandler();
                postInvalidate();
                startMarquee();
            }
        });
    }

    public void startMarquee() {
        if (mProgressUpdateHandler != null) {
            mProgressUpdateHandler.start();
        }
    }

    public void stopMarquee() {
        if (mProgressUpdateHandler != null) {
            mProgressUpdateHandler.stop();
        }
        // Resetting the scroll and redrawing puts the text back at its start position.
        if (mScroll != 0) {
            mScroll = 0;
            invalidate();
        }
    }
}
