/*
 * Implements a title bar with an optional left button, right button and title, found by id inside
 * the bar once inflation finishes on the main thread. Theme attributes read on every constructor
 * path decide whether tapping the title area scrolls the activity to the top and whether the left
 * button does back navigation. onFinishInflate binds the views, installs click handlers that route
 * to the stored listeners, and asks for a one-time layout pass that shifts the title's margins to
 * keep it centred between the buttons. Chainable setters change icons, texts, title and
 * visibility; before binding they return without effect.
 */
package com.velbeno.gifshow.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.res.strings5.R;

public class KwaiActionBar extends RelativeLayout implements CaptureListener {
    public static final int INVALID_RES_ID = -1;
    public View mLeftButton;
    public OnClickListener mLeftButtonClickListener;
    public TextView mTitleTextView;
    /**
     * Read inside the layout callback, so turning it off before the first layout pass stops the
     * margin adjustment.
     */
    public boolean mEnableDynamicAdjustTitleSize = true;
    public View mTitleRoot;
    public OnClickListener mRightButtonClickListener;
    public View mRightButton;
    /**
     * Theme default true; gates both scroll-to-top and the post-click listener.
     */
    public boolean mActionBarDoScrollTop;
    /**
     * When true, the left button does back navigation and its click listener is skipped.
     */
    public boolean mLeftButtonDoBackPressed;
    /**
     * Called only after a title-area tap has scrolled to the top, never on its own.
     */
    public OnClickListener mActionBarPostClickListener;

    /**
     * Without an attribute set, the flags come from the theme or from the defaults given in
     * initTheme.
     */
    public KwaiActionBar(Context context) {
        this(context, null, 0);
    }

    public KwaiActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initTheme(context, attrs);
    }

    /**
     * The four-argument RelativeLayout constructor exists from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KwaiActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTheme(context, attrs);
    }

    public KwaiActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTheme(context, attrs);
    }

    /**
     * Needs both the scroll flag and a reachable Activity; otherwise the tap does nothing.
     */
    private void onActionBarClick(View v) {
        if (mActionBarDoScrollTop) {
            Activity activity = getActivity();
            if (activity != null) {
                ScrollToTopUtility.scrollToTop(activity);
                if (mActionBarPostClickListener != null) {
                    mActionBarPostClickListener.onClick(v);
                }
            }
        }
    }

    /**
     * Looks the views up inside the given view; the rest of the class null-checks the left, right
     * and title views but not the title root.
     */
    public void doBindView(View view) {
        mTitleTextView = (TextView) ViewBindUtils.bindWidget(view, R.id.title_tv);
        mTitleRoot = ViewBindUtils.bindWidget(view, R.id.title_root);
        mRightButton = ViewBindUtils.bindWidget(view, R.id.right_btn);
        mLeftButton = ViewBindUtils.bindWidget(view, R.id.left_btn);
    }

    /**
     * Margins are set so the title's free space matches on both sides. Example: a 360 px bar whose
     * right button starts at 300 reserves 60 on the right; a left button ending at 48 reserves 48,
     * so leftMargin becomes 12 and rightMargin 0.
     */
    public void dynamicAdjustTitleSize() {
        // Once laid out, balance the title's left and right margins so it stays
        // centered between the left and right buttons.
        mTitleTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once, so each call adjusts at most once, even when the flag
                        // is off.
                        mTitleTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        if (!mEnableDynamicAdjustTitleSize) {
                            return;
                        }

                        int rightButtonMarginRight = 0;
                        if (mRightButton != null) {
                            // Space taken on the right, measured from the bar's width back to the
                            // button's left edge.
                            rightButtonMarginRight = getMeasuredWidth() - mRightButton.getLeft();
                        }

                        int leftButtonMarginLeft = 0;
                        if (mLeftButton != null) {
                            leftButtonMarginLeft = mLeftButton.getRight();
                        }

                        // Only for a direct child, because the layout params are cast to
                        // RelativeLayout.LayoutParams.
                        if (mTitleTextView.getParent() == KwaiActionBar.this) {
                            ((RelativeLayout.LayoutParams) mTitleTextView.getLayoutParams()).rightMargin = rightButtonMarginRight >= leftButtonMarginLeft ? 0 : leftButtonMarginLeft - rightButtonMarginRight;
                            ((RelativeLayout.LayoutParams) mTitleTextView.getLayoutParams()).leftMargin = leftButtonMarginLeft >= rightButtonMarginRight ? 0 : rightButtonMarginRight - leftButtonMarginLeft;
                            mTitleTextView.requestLayout();
                        }
                    }
                });
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; returns null if the chain ends
     * without one.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public View getLeftButton() {
        return mLeftButton;
    }

    public View getRightButton() {
        return mRightButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void initTheme(Context context, AttributeSet attrs) {
        // The TypedArray is recycled once both flags are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KwaiTheme);
        setActionBarDoScrollTop(typedArray.getBoolean(R.styleable.KwaiTheme_actionbarDoScrollToTop, true));
        setLeftButtonDoBackPressed(typedArray.getBoolean(R.styleable.KwaiTheme_actionbarLeftButtonDoBackPressed, false));
        typedArray.recycle();
    }


    /**
     * Entry point after async inflation; onFinishInflate still does nothing unless this runs on
     * the main thread.
     */
    public void onAsyncInflagteFinish() {
        onFinishInflate();
    }


    @Override
    public void onFinishInflate() {
        // Off the main thread, even super.onFinishInflate and view binding are skipped.
        if (SystemUtil.isOnMainThread()) {
            super.onFinishInflate();
            doBindView(this);
            mTitleRoot.setOnClickListener(v -> onActionBarClick(v));
            if (mLeftButton != null) {
                mLeftButton.setVisibility(VISIBLE);
                // Fallback accessibility label when the layout gives none.
                if (TextUtils.isEmpty(mLeftButton.getContentDescription())) {
                    mLeftButton.setContentDescription(getContext().getString(R.string.go_back));
                }
                this.mLeftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KwaiActionBar.this.onLeftButtonClick(view);
                    }
                });
            }

            if (this.mRightButton != null) {
                this.mRightButton.setVisibility(VISIBLE);
                this.mRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KwaiActionBar.this.onRightButtonClick(view);
                    }
                });
            }

            if (this.mTitleTextView != null) {
                this.mTitleTextView.setVisibility(VISIBLE);
                this.dynamicAdjustTitleSize();
            }
        }
    }

    /**
     * If no Activity is found, the null dereference is caught and printed instead of crashing.
     */
    public void onLeftButtonClick(View view) {
        if (mLeftButtonDoBackPressed) {
            try {
                getActivity().onBackPressed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (this.mLeftButtonClickListener != null) {
            this.mLeftButtonClickListener.onClick(view);
        }
    }

    public void onRightButtonClick(View view) {
        if (this.mRightButtonClickListener != null) {
            this.mRightButtonClickListener.onClick(view);
        }
    }

    /**
     * Applies left, then right, then title; an id of 0 or less hides that part.
     */
    public KwaiActionBar set(int paramInt1, int paramInt2, int paramInt3) {
        return setLeftResource(paramInt1).setRightResource(paramInt2).setTitle(paramInt3);
    }

    public KwaiActionBar set(int paramInt1, int paramInt2, CharSequence paramCharSequence) {
        return setLeftResource(paramInt1).setRightResource(paramInt2).setTitle(paramCharSequence);
    }

    public KwaiActionBar setActionBarDoScrollTop(boolean actionBarDoScrollTop) {
        mActionBarDoScrollTop = actionBarDoScrollTop;
        return this;
    }

    public KwaiActionBar setActionBarPostOnClickListener(OnClickListener actionBarPostOnClickListener) {
        mActionBarPostClickListener = actionBarPostOnClickListener;
        return this;
    }


    public void setEnableDynamicAdjustTitleSize(boolean enable) {
        mEnableDynamicAdjustTitleSize = enable;
    }

    public KwaiActionBar setLeftButtonDoBackPressed(boolean leftButtonDoBackPressed) {
        mLeftButtonDoBackPressed = leftButtonDoBackPressed;
        return this;
    }

    /**
     * Setting a listener turns off back-press mode, so this listener is what the left button runs.
     */
    public KwaiActionBar setLeftClick(OnClickListener mLeftButtonClickListener) {
        this.mLeftButtonDoBackPressed = false;
        this.mLeftButtonClickListener = mLeftButtonClickListener;
        return this;
    }

    /**
     * Text or image is chosen by view type; other types only change visibility. Ids of 0 or less
     * hide the button with INVISIBLE, keeping its space, and drop its click listener.
     */
    public KwaiActionBar setLeftResource(int paramInt) {
        if (mLeftButton == null) {
            return this;
        }
        if (paramInt > 0) {
            if (mLeftButton instanceof TextView) {
                ((TextView) mLeftButton).setText(paramInt);
            } else if (mLeftButton instanceof ImageView) {
                ((ImageView) mLeftButton).setImageResource(paramInt);
            }
            mLeftButton.setVisibility(VISIBLE);
        } else {
            mLeftButton.setVisibility(View.INVISIBLE);
            this.mLeftButtonClickListener = null;
        }
        return this;
    }

    public KwaiActionBar setRightClick(OnClickListener mRightButtonClickListener) {
        this.mRightButtonClickListener = mRightButtonClickListener;
        return this;
    }

    public KwaiActionBar setRightResource(int paramInt) {
        return setRightResource(paramInt, true);
    }

    /**
     * paramBoolean decides whether a valid id also forces the button visible; false keeps its
     * current visibility.
     */
    public KwaiActionBar setRightResource(int paramInt, boolean paramBoolean) {
        if (mRightButton == null) {
            return this;
        }
        if (paramInt > 0) {
            if (mRightButton instanceof TextView) {
                ((TextView) mRightButton).setText(paramInt);
            } else if (mRightButton instanceof ImageView) {
                ((ImageView) mRightButton).setImageResource(paramInt);
            }
            if (paramBoolean) {
                mRightButton.setVisibility(VISIBLE);
            }
        } else {
            mRightButton.setVisibility(INVISIBLE);
            // A hidden right button also loses its listener, so setRightClick must be called again
            // after showing it.
            this.mRightButtonClickListener = null;
        }
        return this;
    }

    public KwaiActionBar setTitle(int paramInt) {
        if (mTitleTextView == null) {
            return this;
        }
        if (paramInt > 0) {
            mTitleTextView.setText(paramInt);
            mTitleTextView.setVisibility(VISIBLE);
        } else {
            mTitleTextView.setVisibility(INVISIBLE);
        }
        return this;
    }

    /**
     * Null or empty text hides the title but keeps its space.
     */
    public KwaiActionBar setTitle(CharSequence paramCharSequence) {
        if (mTitleTextView == null) {
            return this;
        }
        if (!TextUtils.isEmpty(paramCharSequence)) {
            mTitleTextView.setText(paramCharSequence);
            mTitleTextView.setVisibility(VISIBLE);
        } else {
            mTitleTextView.setVisibility(INVISIBLE);
        }
        return this;
    }

    /**
     * Takes a colour resource id and resolves it, unlike setTitleTextColor, which takes a colour
     * value.
     */
    public KwaiActionBar setTitleColor(int colorId) {
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(getResources().getColor(colorId));
        }
        return this;
    }

    public KwaiActionBar setTitleTextColor(int colorId) {
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(colorId);
        }
        return this;
    }

    public KwaiActionBar setLeftResource(Drawable paramDrawable) {
        return setLeftResource(paramDrawable, true);
    }

    /**
     * Only acts when the left button is an ImageView; for other types even a null drawable changes
     * nothing. A null drawable hides the button and drops its listener.
     */
    public KwaiActionBar setLeftResource(Drawable paramDrawable, boolean paramBoolean) {
        if (mLeftButton == null) {
            return this;
        }

        if (mLeftButton instanceof ImageView) {
            if (paramDrawable != null) {
                ((ImageView) mLeftButton).setImageDrawable(paramDrawable);
                if (paramBoolean) {
                    mLeftButton.setVisibility(VISIBLE);
                }
            } else {
                mLeftButton.setVisibility(INVISIBLE);
                this.mLeftButtonClickListener = null;
            }
        }
        return this;
    }

    public KwaiActionBar setRightResource(Drawable paramDrawable) {
        return setRightResource(paramDrawable, true);
    }

    /**
     * Same rules as the drawable variant for the left button, applied to the right button.
     */
    public KwaiActionBar setRightResource(Drawable paramDrawable, boolean paramBoolean) {
        if (mRightButton == null) {
            return this;
        }
        if (mRightButton instanceof ImageView) {
            if (paramDrawable != null) {
                ((ImageView) mRightButton).setImageDrawable(paramDrawable);
                if (paramBoolean) {
                    mRightButton.setVisibility(VISIBLE);
                }
            } else {
                mRightButton.setVisibility(INVISIBLE);
                this.mRightButtonClickListener = null;
            }
        }
        return this;
    }


    public interface DarkModeResConfigID {
        int icon_back = 0;
        int txt_center = 1;
        int icon_right_forward = 2;
    }
}
