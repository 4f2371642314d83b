/*
 * Shows a progress dialog that runs in one of two modes: an indeterminate path-loading animation,
 * or a sector view with a percentage label. It can also show a title, a description, an action
 * button and a close image. Setters store their values in fields and also push them to views that
 * already exist. initViews replays the stored fields once when the layout is inflated, and picks
 * the mode from mMax at that moment. A timer armed in onResume from mTimeOutMS calls
 * TimeoutListener on the main thread. cancelTimeoutListener, dismiss and onDestroy dispose that
 * timer.
 */
package com.velbeno.gifshow.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.KwaiDialogFragment;

import com.kwai.library.widget.refresh.path.LoadingStyle;
import com.kwai.library.widget.refresh.path.PathLoadingView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.ToastTopFragmentExcludedList;
import com.velbeno.gifshow.widget.SectorProgressView;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import app.resources.strings4.DimenResources;
import app.resources.strings4.IdRes;
import com.zensarel.hlg.R;
import app.resources.strings4.StyleRes;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class ProgressFragment extends KwaiDialogFragment implements View.OnClickListener {
    public static final int COMMON_MAX_PROGRESS = 100;
    public static final float FLOAT = 1.0f;
    public static final float SECTOR_PERCENT_SCALE = 100.0f;
    /**
     * Pixel sizes are converted through CommonUtil.dip2px once, when the class is initialised.
     * Both expansion constants are 8dp, so the close button's touch area grows by 8dp on every
     * side.
     */
    public static final int CLOSE_IMG_EXPAND_LEFT_BOTTOM = CommonUtil.dip2px(8.0f);
    public static final int CLOSE_IMG_EXPAND_RIGHT_TOP = CommonUtil.dip2px(8.0f);
    public static final int CLOSE_IMG_MIN_HEIGHT = CommonUtil.dip2px(100.0f);
    public static final int CLOSE_IMG_TOP_PADDING = CommonUtil.dip2px(8.0f);
    public static final int CLOSE_IMG_SIDE_PADDING = CommonUtil.dip2px(10.0f);
    public static final int CLOSE_IMG_BOTTOM_PADDING = CommonUtil.dip2px(20.0f);
    public static final int LABEL_TOP_MARGIN_SMALL = CommonUtil.dip2px(4.0f);
    /**
     * Captured in initViews before any description is applied, so setDescription can restore it
     * when the description becomes empty.
     */
    public int labelOriginalTopMargin;
    public Button mButton;
    public View.OnClickListener mButtonClickListener;
    public int mButtonRes;
    public CharSequence mButtonText;
    public boolean mCanCancelOnTouchOutside;
    public View.OnClickListener mCancelClickListener;
    public CharSequence mDescription;
    public TextView mDescriptionView;
    public Dialog mDialog;
    public DialogInterface.OnDismissListener mDismissListener;
    public Disposable mDisposable;
    public ImageView mImgCancel;
    public int mImgCancelRes;
    public boolean mIsSquareLayout;
    /**
     * Read only at inflation: a value above zero selects sector mode, and zero or a negative value
     * selects the looping animation.
     */
    public int mMax;
    public PathLoadingView mProgress;
    /**
     * Held weakly, so the caller must keep its own strong reference. If the listener has been
     * collected, onCancel simply skips it.
     */
    public WeakReference<DialogInterface.OnCancelListener> mListenerRef;
    public LoadingStyle mLoadingStyle;
    public int mValue;
    public SectorProgressView mSectorProgressView;
    public TextView mLabelView;
    public CharSequence mTitle;
    public int mTitleRes;
    /**
     * -1 means no timeout. onResume arms a timer only for values above zero.
     */
    public long mTimeOutMS = -1;
    public TimeoutListener mTimeoutListener;
    public boolean mUseCancelStyle;

    public int getProgress() {
        return this.mValue;
    }

    public int getMax() {
        return this.mMax;
    }

    /**
     * Only records the numbers and leaves the views untouched. Use the three-argument overload to
     * redraw as well.
     */
    public ProgressFragment setProgress(int value, int max) {
        this.mValue = value;
        this.mMax = max;
        return this;
    }

    /**
     * The redraw happens only when the sector view exists and is visible; see update.
     */
    public ProgressFragment setProgress(int value, int max, boolean updateView) {
        setProgress(value, max);
        if (updateView) {
            update(value, max);
        }
        return this;
    }

    /**
     * Clearing mTitleRes makes initViews and the percentage label use this text. If the label was
     * hidden at inflation because there was no title, this call does not make it visible again.
     */
    public ProgressFragment setTitle(CharSequence title) {
        this.mTitle = title;
        this.mTitleRes = 0;
        TextView textView = this.mLabelView;
        if (textView != null) {
            textView.setText(this.mTitle);
        }
        return this;
    }

    public ProgressFragment setTitle(int titleRes) {
        this.mTitle = null;
        this.mTitleRes = titleRes;
        TextView textView = this.mLabelView;
        if (textView != null) {
            textView.setText(this.mTitleRes);
        }
        return this;
    }

    /**
     * Has an effect on views only after inflation; before that, initViews replays the stored
     * description. A non-empty description shrinks the label's top margin to
     * LABEL_TOP_MARGIN_SMALL, and an empty one restores labelOriginalTopMargin.
     */
    public ProgressFragment setDescription(final CharSequence description) {
        this.mDescription = description;
        TextView textView = this.mDescriptionView;
        if (textView != null) {
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressFragment.this.mDescriptionView.setText(description);
                    boolean hasDescription = !TextUtils.isEmpty(description);
                    // 0 is View.VISIBLE and 8 is View.GONE, so an empty or null description
                    // removes the view from layout.
                    ProgressFragment.this.mDescriptionView.setVisibility(hasDescription ? 0 : 8);
                    ((ViewGroup.MarginLayoutParams) ProgressFragment.this.mLabelView.getLayoutParams()).topMargin = hasDescription ? ProgressFragment.LABEL_TOP_MARGIN_SMALL : ProgressFragment.this.labelOriginalTopMargin;
                    ProgressFragment.this.mLabelView.requestLayout();
                }
            });
        }
        return this;
    }

    public ProgressFragment setButton(CharSequence button) {
        this.mButtonText = button;
        this.mButtonRes = 0;
        Button button2 = this.mButton;
        if (button2 != null) {
            button2.setText(this.mButtonText);
        }
        return this;
    }

    public ProgressFragment setButton(int buttonRes) {
        this.mButtonText = null;
        this.mButtonRes = buttonRes;
        Button button = this.mButton;
        if (button != null) {
            button.setText(this.mButtonRes);
        }
        return this;
    }

    public void setSquareLayout(boolean squareLayout) {
        this.mIsSquareLayout = squareLayout;
    }

    public void setImgCancelViewRes(int imageRes) {
        ImageView imageView = this.mImgCancel;
        if (imageView != null) {
            imageView.setImageResource(imageRes);
        }
    }

    public ProgressFragment setButtonClickListener(View.OnClickListener listener) {
        this.mButtonClickListener = listener;
        Button button = this.mButton;
        if (button != null) {
            button.setOnClickListener(this.mButtonClickListener);
        }
        return this;
    }

    /**
     * Computes done/max as a fraction and scales it to a percentage. For example, done 45 and max
     * 60 give 0.75, so the sector is set to 75.0 and the label ends in "75%". The int cast
     * truncates, so 2 of 3 shows "66%". A max of zero or less is ignored, which avoids a division
     * by zero.
     */
    private void updateSectorProgress(final int done, final int max) {
        Handler handler;
        if (max > 0 && this.mSectorProgressView != null) {
            try {
                // A view without a handler is not attached to a window, so nothing is drawn and
                // the update is dropped.
                if (!(this.mSectorProgressView == null || (handler = this.mSectorProgressView.getHandler()) == null)) {
                    final float percent = (((float) done) * 1.0f) / ((float) max);
                    float scaledPercent = 100.0f * percent;
                    float sectorPercent = scaledPercent;
                    String labelText = null;
                    // The label prefix comes from the text title when no resource is set,
                    // otherwise from the resource string, and with neither the label shows only
                    // the percentage.
                    if (this.mTitleRes == 0 && this.mTitle != null) {
                        labelText = this.mTitle.toString() + ((int) scaledPercent) + "%";
                    } else if (this.mTitleRes != 0) {
                        labelText = getString(this.mTitleRes) + ((int) scaledPercent) + "%";
                    } else {
                        labelText = "" + ((int) scaledPercent) + "%";
                    }
                    // Thread ids are compared to the view's looper thread. On that thread the
                    // views are set directly; from any other thread the change is posted to the
                    // view.
                    if (Thread.currentThread().getId() == handler.getLooper().getThread().getId()) {
                        this.mSectorProgressView.setPercent(sectorPercent);
                        this.mLabelView.setText(labelText);
                    } else {
                        final String displayText = labelText;
                        // The posted task re-reads mSectorProgressView because onDestroyView may
                        // have set it to null before the task runs. Any exception inside the task
                        // is swallowed.
                        this.mSectorProgressView.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (ProgressFragment.this.mSectorProgressView != null) {
                                        ProgressFragment.this.mSectorProgressView.setPercent(percent * 100.0f);
                                        ProgressFragment.this.mLabelView.setText(displayText);
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        });
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void update(int value) {
        update(value, this.mMax);
    }

    /**
     * 0 is View.VISIBLE. In animation mode the sector view is GONE, so this call does nothing.
     */
    public void update(int value, int max) {
        SectorProgressView sectorProgressView = this.mSectorProgressView;
        if (sectorProgressView != null && sectorProgressView.getVisibility() == 0) {
            updateSectorProgress(value, max);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Stored here rather than passed on; onDismiss forwards to it after the framework's own
        // handling.
        this.mDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener onDismissListener = this.mDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        DialogInterface.OnCancelListener listener = null;
        WeakReference<DialogInterface.OnCancelListener> weakReference = this.mListenerRef;
        if (weakReference != null) {
            listener = weakReference.get();
        }
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // Passing null clears the listener, so later cancels notify no one.
        this.mListenerRef = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It is set before super.onCreateDialog so the
        // progress theme applies to the new dialog.
        setStyle(1, StyleRes.Theme_Dialog_Progress);
        this.mDialog = super.onCreateDialog(savedInstanceState);
        // The dialog is kept so setDialogCanceledOnTouchOutside can change it later.
        this.mDialog.setCanceledOnTouchOutside(this.mCanCancelOnTouchOutside);
        return this.mDialog;
    }

    @Override
    public void dismiss() {
        try {
            // dismissAllowingStateLoss avoids an exception when dismissing after the state has
            // been saved. The timer is cancelled only if dismissal did not throw; otherwise the
            // failure is just logged.
            super.dismissAllowingStateLoss();
            cancelTimeoutListener();
        } catch (Throwable e) {
            Log.e("@", "Fail dismiss", e);
        }
    }

    public ProgressFragment setImgCancelClickListener(View.OnClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
        ImageView imageView = this.mImgCancel;
        if (imageView != null) {
            imageView.setOnClickListener(this.mCancelClickListener);
        }
        return this;
    }

    public ProgressFragment setImgCancelRes(int resId) {
        this.mImgCancelRes = resId;
        return this;
    }

    public ImageView getImgCancel() {
        return this.mImgCancel;
    }

    public ProgressFragment() {
        // Dialogs are cancelable by default, so Back cancels them and reaches onCancel.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and then fully configured by initViews before it is returned.
        View mainView = KwaiLayoutInflater.inflate(inflater, R.layout.progress_new_style_dialog, container, false);
        initViews(mainView);
        return mainView;
    }

    /**
     * Order matters here: mLabelView must be found and its original margin captured before
     * setDescription runs, because setDescription rewrites that margin.
     */
    public void initViews(final View mainView) {
        this.mProgress = (PathLoadingView) mainView.findViewById(IdRes.progress);
        this.mSectorProgressView = (SectorProgressView) mainView.findViewById(IdRes.sector_progress);
        if (this.mLoadingStyle != null) {
            this.mProgress.setLoadingStyle(this.mLoadingStyle);
        }
        if (this.mMax > 0) {
            this.mSectorProgressView.setVisibility(0);
            this.mProgress.setVisibility(8);
            // In sector mode, touching outside follows isCancelable(), replacing the value that
            // onCreateDialog applied from mCanCancelOnTouchOutside.
            getDialog().setCanceledOnTouchOutside(isCancelable());
        } else {
            this.mSectorProgressView.setVisibility(8);
            this.mProgress.setVisibility(0);
            startAnimate();
        }
        this.mLabelView = (TextView) mainView.findViewById(IdRes.label);
        if (this.mTitleRes == 0) {
            this.mLabelView.setText(this.mTitle);
        } else {
            this.mLabelView.setText(this.mTitleRes);
        }
        // The label is GONE only when there is neither a text title nor a resource title.
        if (TextUtils.isEmpty(this.mTitle) && this.mTitleRes == 0) {
            this.mLabelView.setVisibility(8);
        }
        this.mDescriptionView = (TextView) mainView.findViewById(IdRes.description);
        this.labelOriginalTopMargin = ((ViewGroup.MarginLayoutParams) this.mLabelView.getLayoutParams()).topMargin;
        if (!TextUtils.isEmpty(this.mDescription)) {
            setDescription(this.mDescription);
        }
        this.mButton = (Button) mainView.findViewById(IdRes.button);
        if (this.mButton != null) {
            this.mButton.setOnClickListener(this.mButtonClickListener);
            if (TextUtils.isEmpty(this.mButtonText) && this.mButtonRes == 0) {
                this.mButton.setVisibility(8);
            } else {
                this.mButton.setVisibility(0);
                if (this.mButtonRes == 0) {
                    this.mButton.setText(this.mButtonText);
                } else {
                    this.mButton.setText(this.mButtonRes);
                }
            }
        }
        // When no button is visible, the minimum size is 120dp square; a visible button raises it
        // to 140dp square.
        if (this.mButton == null || this.mButton.getVisibility() != 0) {
            mainView.setMinimumWidth(getResources().getDimensionPixelSize(DimenResources.dimen_120dp));
            mainView.setMinimumHeight(getResources().getDimensionPixelSize(DimenResources.dimen_120dp));
        } else {
            mainView.setMinimumWidth(getResources().getDimensionPixelSize(DimenResources.dimen_140dp));
            mainView.setMinimumHeight(getResources().getDimensionPixelSize(DimenResources.dimen_140dp));
        }
        this.mImgCancel = (ImageView) mainView.findViewById(IdRes.img_close);
        if (this.mImgCancel != null) {
            this.mImgCancel.setOnClickListener(this.mCancelClickListener);
            // Enlarge the touch area of the close button
            mainView.post(new Runnable() {
                @Override
                public final void run() {
                    Rect r = new Rect();
                    ProgressFragment.this.getImgCancel().getHitRect(r);
                    r.right += ProgressFragment.CLOSE_IMG_EXPAND_RIGHT_TOP;
                    r.left -= ProgressFragment.CLOSE_IMG_EXPAND_LEFT_BOTTOM;
                    r.top -= ProgressFragment.CLOSE_IMG_EXPAND_RIGHT_TOP;
                    r.bottom += ProgressFragment.CLOSE_IMG_EXPAND_LEFT_BOTTOM;
                    mainView.setTouchDelegate(new TouchDelegate(r, ProgressFragment.this.getImgCancel()));
                }
            });
            // Cancel styling applies when mUseCancelStyle is set or a positive image resource was
            // given. Without mUseCancelStyle the image is INVISIBLE (4), so it keeps its space and
            // showImgCancel can reveal it later without a relayout jump.
            if (this.mUseCancelStyle || this.mImgCancelRes > 0) {
                mainView.setMinimumHeight(CLOSE_IMG_MIN_HEIGHT);
                mainView.setPadding(CLOSE_IMG_SIDE_PADDING, CLOSE_IMG_TOP_PADDING, CLOSE_IMG_SIDE_PADDING, CLOSE_IMG_BOTTOM_PADDING);
                mainView.requestLayout();
                this.mImgCancel.setImageResource(this.mImgCancelRes);
                this.mImgCancel.setVisibility(this.mUseCancelStyle ? 0 : 4);
            }
        }
        ensureSquareLayout(mainView);
    }

    /**
     * Waits for the first layout with a non-zero size, then removes the listener so it runs only
     * once. It grows the shorter side to match the longer one; for example, 120x140 becomes
     * 140x140.
     */
    private void ensureSquareLayout(final View mainView) {
        if (this.mIsSquareLayout) {
            mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = mainView.getWidth();
                    int height = mainView.getHeight();
                    if (width > 0 && height > 0) {
                        mainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewGroup.LayoutParams lp = mainView.getLayoutParams();
                        if (width != height && lp != null) {
                            lp.width = Math.max(width, height);
                            lp.height = lp.width;
                            mainView.setLayoutParams(lp);
                        }
                    }
                }
            });
        }
    }

    public void setLoadingStyle(LoadingStyle style) {
        this.mLoadingStyle = style;
    }

    private void startAnimate() {
        if (this.mProgress != null) {
            this.mProgress.startLoading();
        }
    }

    private void stopAnimate() {
        if (this.mProgress != null) {
            this.mProgress.stopLoading();
        }
    }

    /**
     * Works only once the view exists. It replaces the layout params with plain
     * ViewGroup.LayoutParams sized from the two dimension resources.
     */
    public void setFixedSize(int widthRes, int heightRes) {
        View v = getView();
        if (v != null) {
            v.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(widthRes), getResources().getDimensionPixelSize(heightRes)));
        }
    }

    public void setMinimumSize(int widthRes, int heightRes) {
        View v = getView();
        if (v != null) {
            v.setMinimumWidth(getResources().getDimensionPixelSize(widthRes));
            v.setMinimumHeight(getResources().getDimensionPixelSize(heightRes));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // A dim amount of 0 keeps the content behind the dialog undimmed.
                params.dimAmount = 0.0f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void onResume() {
        super.onResume();
        // The previous timer is disposed so that repeated resumes never leave two timers running.
        // Each resume restarts the full countdown.
        RxObservableUtils.dispose(this.mDisposable);
        if (this.mTimeOutMS > 0) {
            this.mDisposable = Observable.timer(this.mTimeOutMS, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(l -> isResumed() && isVisible() && !isRemoving())
                    .filter(l -> this.mTimeOutMS > 0)
                    .subscribe(l -> {
                        if (this.mTimeoutListener != null) {
                            this.mTimeoutListener.onProgressTimeout();
                        }
                    }, Functions.emptyConsumer());
        }
    }

    public void cancelTimeoutListener() {
        // Resetting to -1 stops the next onResume from arming a new timer.
        RxObservableUtils.dispose(this.mDisposable);
        this.mTimeoutListener = null;
        this.mTimeOutMS = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxObservableUtils.dispose(this.mDisposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are set to null so tasks already posted by updateSectorProgress find no sector
        // view and do nothing.
        stopAnimate();
        this.mProgress = null;
        this.mSectorProgressView = null;
    }

    public static void registerTopFragmentExcludedList() {
        // Adds this class to ToastTopFragmentExcludedList through its static register method.
        ToastTopFragmentExcludedList.registerExcludedClass(ProgressFragment.class);
    }

    /**
     * Takes effect at the next onResume; it does not start a timer on its own.
     */
    public void setTimeoutListener(long timeoutMS, TimeoutListener listener) {
        this.mTimeOutMS = timeoutMS;
        this.mTimeoutListener = listener;
    }

    public void setDialogCanceledOnTouchOutside(boolean cancel) {
        this.mCanCancelOnTouchOutside = cancel;
        if (this.mDialog != null) {
            this.mDialog.setCanceledOnTouchOutside(this.mCanCancelOnTouchOutside);
        }
    }

    public void setUseCancelStyle(boolean useClosedStyle) {
        this.mUseCancelStyle = useClosedStyle;
    }

    public void showImgCancel() {
        // The visibility check runs on the calling thread, and the change itself runs on the UI
        // thread.
        if (this.mImgCancel != null && this.mImgCancel.getVisibility() != 0) {
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressFragment.this.mImgCancel.setVisibility(0);
                }
            });
        }
    }

    /**
     * Called on the main thread when the timeout set through setTimeoutListener elapses while the
     * fragment is still resumed and visible.
     */
    public interface TimeoutListener {
        void onProgressTimeout();
    }
}
