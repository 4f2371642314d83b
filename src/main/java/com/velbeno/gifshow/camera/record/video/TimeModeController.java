/*
 * Builds one text tab per entry of TIME_MODES inside camera_time_mode_group and keeps the tab of
 * mRecordMode selected and centred; onViewCreated and setRecordMode both go through
 * updateSelectedTab. A tap goes through onTabClick, which hands the mode to the RecordFragment.
 * mHasRecord is set on capture start and reset from mHasRecoverRecord on capture reset; it both
 * hides the strip and blocks taps. mIsTabMoving blocks taps while the slide animation runs.
 */
package com.velbeno.gifshow.camera.record.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.plugin.PluginManager;

/**
 * The video page's time mode tabs (11 s, 57 s, 5 min): a tab switches the page's record mode, and
 * with it the longest recording (RecordPlugin.getRecordDurationByMode); the strip slides so the
 * picked tab stands in the middle. The tabs show only while nothing is recorded.
 */
public class TimeModeController extends RecordController {

    /** The record modes of the tabs, in order, and their labels. */
    public static final int[] TIME_MODES = {0, 2, 4};
    /**
     * Indexed in step with TIME_MODES: label i belongs to mode i, so the two arrays must keep the
     * same length and order.
     */
    public static final int[] TIME_MODE_TEXTS = {
            R.string.camera_time_mode_11s, R.string.camera_time_mode_57s, R.string.camera_time_mode_5min};
    /**
     * Slide time in milliseconds. Taps are ignored for this long, because mIsTabMoving stays true
     * until the animation ends or is cancelled.
     */
    public static final long MOVE_DURATION = 300L;
    /** The picked tab in white, the others dimmed. */
    public static final ColorStateList TAB_TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, 0x99FFFFFF});

    /**
     * Null when the layout has no camera_time_mode_group; every method that touches it checks
     * first.
     */
    public ViewGroup mTimeModeGroup;
    public boolean mIsTabMoving;
    public boolean mHasRecord;

    public TimeModeController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        View stub = rootView.findViewById(R.id.time_mode_stub);
        // Inflating a ViewStub with no layout resource throws, so the stub is inflated only when
        // one is set. Once inflated, the stub leaves the tree, so a later call finds no stub and
        // skips this step.
        if (stub instanceof ViewStub && ((ViewStub) stub).getLayoutResource() != 0) {
            ((ViewStub) stub).inflate();
        }
        mTimeModeGroup = rootView.findViewById(R.id.camera_time_mode_group);
        if (mTimeModeGroup == null) {
            return;
        }
        // Clears old tabs, so a repeated onViewCreated on the same group does not add a second
        // set.
        mTimeModeGroup.removeAllViews();
        for (int i = 0; i < TIME_MODES.length; i++) {
            final int mode = TIME_MODES[i];
            TextView tab = new TextView(mTimeModeGroup.getContext());
            tab.setText(TIME_MODE_TEXTS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(TAB_TEXT_COLORS);
            tab.setPadding(24, 12, 24, 12);
            // The boxed mode in the tag is how updateSelectedTab finds the tab to select.
            tab.setTag(mode);
            tab.setOnClickListener(v -> onTabClick(mode));
            mTimeModeGroup.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Not animated. Before the group is laid out (width 0), this only marks the selected tab
        // and leaves the translation unset.
        updateSelectedTab(mRecordMode, false);
    }

    public boolean isTimeModeTabMoving() {
        return mIsTabMoving;
    }

    /** Switches the page to the tab's mode unless it already is in it, records or has recorded. */
    public void onTabClick(int mode) {
        // Each guard leaves the mode as it is: the tab is already picked, a slide is running, a
        // segment is already recorded, the host is not a RecordFragment, or the camera is
        // recording.
        if (mode == mRecordMode || mIsTabMoving || mHasRecord || !(mFragment instanceof RecordFragment)
                || (mCameraHelper != null && mCameraHelper.isRecording())) {
            return;
        }
        CameraLogger.logTabSwitch(mode, CameraLogger.SWITCH_TYPE_BOTTOM_TAB, null);
        ((RecordFragment) mFragment).setRecordMode(mode);
    }

    /** The longest recording of the picked time mode, in milliseconds. */
    @Override
    public int getRecordDuration() {
        // Example: mode 2 returns the plugin's duration for mode 2, while a mode outside
        // TIME_MODES, such as 1, yields 0.
        return isTimeMode(mRecordMode)
                ? PluginManager.get(RecordPlugin.class).getRecordDurationByMode(mRecordMode) : 0;
    }

    @Override
    public void setRecordMode(int recordMode) {
        super.setRecordMode(recordMode);
        updateSelectedTab(recordMode, true);
        if (mTimeModeGroup != null) {
            // Shown only in video mode and before anything is recorded.
            mTimeModeGroup.setVisibility(isVideoMode() && !mHasRecord ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean isTimeMode(int mode) {
        for (int timeMode : TIME_MODES) {
            if (timeMode == mode) {
                return true;
            }
        }
        return false;
    }

    /** Marks the tab of the mode and slides the strip so it stands in the middle. */
    public void updateSelectedTab(int mode, boolean animate) {
        if (mTimeModeGroup == null) {
            return;
        }
        View selected = null;
        for (int i = 0; i < mTimeModeGroup.getChildCount(); i++) {
            View tab = mTimeModeGroup.getChildAt(i);
            // equals compares Integer values, not references, so the boxed tag still matches.
            boolean isSelected = Integer.valueOf(mode).equals(tab.getTag());
            tab.setSelected(isSelected);
            if (isSelected) {
                selected = tab;
            }
        }
        if (selected == null || mTimeModeGroup.getWidth() == 0) {
            return;
        }
        // The shift that puts the tab's centre on the group's centre. getLeft ignores translation,
        // so the result is absolute. Example: width 600, tab left 400 and tab width 100 give 300 -
        // 450 = -150, which moves the strip 150 px left.
        float target = mTimeModeGroup.getWidth() / 2f - (selected.getLeft() + selected.getWidth() / 2f);
        if (!animate) {
            mTimeModeGroup.setTranslationX(target);
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTimeModeGroup, View.TRANSLATION_X, target);
        animator.setDuration(MOVE_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsTabMoving = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsTabMoving = false;
            }
        });
        // Set just before start, so onTabClick refuses taps until one of the listener callbacks
        // clears it.
        mIsTabMoving = true;
        animator.start();
    }

    @Override
    public void onCaptureStart() {
        super.onCaptureStart();
        mHasRecord = true;
        setGroupVisible(false);
    }

    @Override
    public void onCaptureReset() {
        super.onCaptureReset();
        // After a reset the strip stays hidden while a recovered recording exists.
        mHasRecord = mHasRecoverRecord;
        setGroupVisible(!mHasRecord && isVideoMode());
    }

    private void setGroupVisible(boolean visible) {
        if (mTimeModeGroup != null) {
            mTimeModeGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
