/*
 * Runs a count down in seconds on the main thread by posting one Runnable to a main-looper Handler
 * once a second. Each second left is shown in an optional text view and reported to a
 * CountDownListener. startTicker begins the count, tick drives each step and ends it with
 * onFinish, and stopCountDown or onPause end it early with onCancel. onViewCreated must run before
 * anything can be shown; it also takes the magic emoji and prettify buttons from the bottom bar
 * binder, which is set only when the fragment owns a record bottom bar.
 */
package com.velbeno.gifshow.camera.record.countdown;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.bottombar.IRecordBottomBarOwner;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;

/**
 * The count down before a capture (video or photo): startTicker shows the seconds left in the
 * page's countdown_time view, one a second from COUNT_DOWN_SECONDS, telling the listener each
 * second and then the end; stopCountDown calls it off (the listener hears onCancel).
 */
public class BaseCountDownController extends RecordController {

    public static final int COUNT_DOWN_SECONDS = 3;

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public AbsRecordBottomBarViewBinder mBottomBarViewBinder;
    public View mMagicEmojiBtn;
    public View mPrettifyBtn;
    public TextView mCountDownTimeView;
    public CountDownListener mCountDownListener;
    public boolean mIsCountDowning;
    public int mSecondsLeft;

    /**
     * One Runnable is kept in a field so removeCallbacks can find and drop the pending tick; a
     * fresh method reference would not match it.
     */
    private final Runnable mTick = this::tick;

    public BaseCountDownController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment) {
        super(pageType, fragment);
        // Otherwise the binder stays null, and onViewCreated passes null for the bottom bar's
        // views.
        if (fragment instanceof IRecordBottomBarOwner) {
            mBottomBarViewBinder = ((IRecordBottomBarOwner) fragment).getRecordBottomViewBinder();
        }
    }

    public void setCountDownListener(CountDownListener listener) {
        mCountDownListener = listener;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mMagicEmojiBtn = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getMagicEmojiLayout(),
                contentView, R.id.camera_magic_emoji);
        mPrettifyBtn = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getPrettySwitchBtn(),
                contentView, R.id.button_switch_prettify);
        View timeView = contentView.findViewById(R.id.countdown_time);
        // Left null when the view is missing or is not a TextView; showSeconds then does nothing.
        mCountDownTimeView = timeView instanceof TextView ? (TextView) timeView : null;
    }

    /** Starts the count down; a running one goes on. */
    public void startTicker() {
        if (mIsCountDowning) {
            return;
        }
        mIsCountDowning = true;
        mSecondsLeft = COUNT_DOWN_SECONDS;
        // The first second shows at once. Starting from 3, ticks show 3, 2 and 1 one second apart
        // and call onTick(3), onTick(2) and onTick(1); the fourth tick, three seconds after the
        // start, hides the view and calls onFinish.
        tick();
    }

    private void tick() {
        // Guards against a tick that runs after the count down was stopped.
        if (!mIsCountDowning) {
            return;
        }
        if (mSecondsLeft <= 0) {
            mIsCountDowning = false;
            showSeconds(0);
            if (mCountDownListener != null) {
                mCountDownListener.onFinish();
            }
            return;
        }
        showSeconds(mSecondsLeft);
        if (mCountDownListener != null) {
            mCountDownListener.onTick(mSecondsLeft);
        }
        mSecondsLeft--;
        mHandler.postDelayed(mTick, 1000);
    }

    private void showSeconds(int seconds) {
        if (mCountDownTimeView != null) {
            // Zero or less clears the text and hides the view.
            mCountDownTimeView.setText(seconds > 0 ? String.valueOf(seconds) : "");
            mCountDownTimeView.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** Calls a running count down off. */
    public void stopCountDown() {
        // Removed even when idle, so no stray tick stays queued; onCancel is heard only for a
        // count down that was running.
        mHandler.removeCallbacks(mTick);
        if (!mIsCountDowning) {
            return;
        }
        mIsCountDowning = false;
        showSeconds(0);
        if (mCountDownListener != null) {
            mCountDownListener.onCancel();
        }
    }

    public boolean isCountDowning() {
        return mIsCountDowning;
    }

    /** The intelligent identify shows its data (its views take the place of the magic and prettify buttons). */
    public boolean hasIntelligentIdentifyData() {
        return mFragment != null && mFragment.getCurrentStatus().mHasIntelligentIdentifyData;
    }

    /** One of the page's panels shows. */
    public boolean isPanelShowing() {
        return mFragment != null && mFragment.getCurrentStatus().getPanelShowingIndex() != 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCountDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends a running count down without calling onCancel and without hiding the time view.
        mHandler.removeCallbacks(mTick);
        mIsCountDowning = false;
    }
}
