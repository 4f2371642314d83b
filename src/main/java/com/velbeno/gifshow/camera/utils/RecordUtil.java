/*
 * Static helpers for the recording screen: float comparison within a tolerance, snapping ratios
 * near 0 or 1, a screen aspect check, a last-used-tab check, and a full-screen setup. The
 * full-screen setup runs only when AppEnvUtils.hasHole() is true. enterFullScreen hides the
 * content view and makes the status bar translucent. On each global layout pass it then pads the
 * decor view's top until the content view sits at or below the status bar, and only then shows the
 * content again.
 */
package com.velbeno.gifshow.camera.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostPreferenceUtil;
import com.velbeno.utility.ViewUtil;

public final class RecordUtil {
    /**
     * Tolerance of 1/1024 used by isEqualFloatDefaultThreshold; a difference exactly equal to it
     * still counts as equal because both helpers compare with <=.
     */
    public static final float DEFAULT_EQUAL_THRESHOLD = 1.0f / 1024;
    public static final float DEFAULT_RADIO = (16f / 9);
    /**
     * Long axis divided by short axis below this counts as a flexible screen: 1920x1080 gives
     * about 1.78 and does not qualify, while 1200x1000 gives 1.2 and does.
     */
    public static final float FLEXIBLE_SCREEN_RADIO_THRESHOLD = 1.3f;
    public static final String TAG = "RecordUtil";

    public static boolean isEqualFloat(float f1, float f2, float equalThreshold) {
        return Math.abs(f1 - f2) <= equalThreshold;
    }

    public static boolean isEqualFloatDefaultThreshold(float f1, float f2) {
        return Math.abs(f1 - f2) <= DEFAULT_EQUAL_THRESHOLD;
    }

    /**
     * Snaps values within 0.01 of the ends to exactly 1 or 0, so 0.995 becomes 1 and 0.005 becomes
     * 0; values outside 0..1 are clamped the same way, so 1.5 returns 1 and -2 returns 0.
     */
    public static float formatFloat(float ratio) {
        if (ratio > 0.99f) {
            return 1f;
        } else if (ratio < 0.01f) {
            return 0f;
        } else {
            return ratio;
        }
    }

    public static boolean isFlexibleScreen() {
        final float radio = CommonUtil.getScreenLongAxis() * 1.0f / CommonUtil.getScreenShortAxis();
        return radio < FLEXIBLE_SCREEN_RADIO_THRESHOLD;
    }

    public static boolean isRecordDefaultTab() {
        // Tab index 1 is taken as the record tab; anything else, including other remembered tabs,
        // returns false.
        return PostPreferenceUtil.getLastUsedTabIndexInCameraActivity(false) == 1;
    }

    public static void enterFullScreen(final Activity activity) {
        // Returns without touching the window unless an activity is given, the device reports a
        // hole, and the OS is KitKat or newer, where FLAG_TRANSLUCENT_STATUS exists.
        if (activity == null || !AppEnvUtils.hasHole() || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.setFormat(PixelFormat.TRANSLUCENT);
        //状态栏透明
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //获取根布局以及Content布局
        final View decorView = window.getDecorView();
        final View contentView = activity.findViewById(android.R.id.content);

        if (decorView != null && contentView != null) {
            // Captured once before the listener runs, so each correction is computed from the
            // original top padding instead of piling onto padding added by an earlier pass.
            final int decorViewTopPadding = decorView.getPaddingTop();

            // Kept invisible until layout has placed it below the status bar, so it is never shown
            // overlapping the translucent bar.
            contentView.setVisibility(View.INVISIBLE);

            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //获取contentView的Y轴坐标，以及状态栏的高度
                            int[] position = new int[2];
                            contentView.getLocationOnScreen(position);
                            final int statusBarHeight = ViewUtil.getStatusBarHeight(activity);
                            // Example: status bar 72 px, content at y 0, content padding 0,
                            // original decor padding 0 gives a decor top padding of 0 + 72 - 0 - 0
                            // = 72. requestLayout then causes another pass, which takes the else
                            // branch once the content is at y 72 or lower.
                            if (position[1] < statusBarHeight) {
                                //如果contentView的Y轴坐标小于状态栏高度，则对根部的View设置paddingTop
                                decorView.setPadding(decorView.getPaddingLeft(), decorViewTopPadding + statusBarHeight - position[1] - contentView.getPaddingTop(),
                                        decorView.getPaddingRight(), decorView.getPaddingBottom());
                                contentView.requestLayout();
                            } else {
                                //尺寸计算完之后，把它从View树中移除，不影响后续发生的绘制逻辑
                                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //显示成功后展示contentView
                                contentView.setVisibility(View.VISIBLE);
                                // The background is cleared only after the content view is
                                // positioned and visible.
                                decorView.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                    }
            );
        }
    }
}
