package com.velbeno.gifshow.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.IntDef;

import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.plugin.impl.record.CameraConstants;
import com.velbeno.utility.ViewUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * View helpers of the post (camera, album, edit) pages: waiting for the activity's height,
 * touches inside views, multi-window and navigation bar checks, pressed-state alpha of buttons.
 */
public final class PostViewUtils {

    /** Alpha of a button while pressed. */
    private static final float PRESSED_ALPHA = 0.5f;

    private PostViewUtils() {
    }

    /**
     * True when the activity's content already has its height. Otherwise the runnable is run once
     * the root view is laid out with a height, and false is returned.
     */
    public static boolean runAfterActivityHeightValid(View rootView, Activity activity, Runnable runnable) {
        View content = activity != null ? activity.getWindow().getDecorView() : rootView;
        if (content != null && content.getHeight() > 0) {
            return true;
        }
        View observed = rootView != null ? rootView : content;
        if (observed == null) {
            return false;
        }
        observed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (observed.getHeight() <= 0) {
                    return;
                }
                observed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
        return false;
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    /** True when the touch falls inside the view's bounds on screen. */
    public static boolean isTouchInView(MotionEvent event, View view) {
        if (event == null || view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    /** True when the touch falls inside the part of the view that is visible on screen. */
    public static boolean isTouchInVisibleView(MotionEvent event, View view) {
        if (event == null || view == null) {
            return false;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        return visible.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /** True when no row of the view is visible on screen (scrolled or moved out vertically). */
    public static boolean isViewVerticalHidden(View view) {
        Rect visible = new Rect();
        return !view.getGlobalVisibleRect(visible) || visible.height() <= 0;
    }

    /** True when the window shows a navigation bar below the content. */
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        return decor.getHeight() > 0 && frame.bottom < decor.getHeight();
    }

    /** Dims the button while it is pressed. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setBtnPressedAlpha(View button) {
        button.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setAlpha(PRESSED_ALPHA);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        });
    }

    /**
     * Where the editor's player view sits: 0 centered on the screen, 1 just below the status bar,
     * 2 and 3 at the top of the screen.
     */
    @IntDef({0, 1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerViewLayoutType {
    }

    /**
     * Heights (px) of the black area below the editor's 9:16 frame that decide where the editor's
     * bottom list and next button sit: at least the first without a navigation bar, or more than
     * the second with one, keeps their default margin; between the third and the second they are
     * centred in the area.
     */
    public static final int BOTTOM_BLACK_AREA_LIMIT_WITHOUT_NAVIGATION_BAR = dp(64);
    public static final int BOTTOM_BLACK_AREA_LIMIT_ONE_WITH_NAVIGATION_BAR = dp(96);
    public static final int BOTTOM_BLACK_AREA_LIMIT_TWO_WITH_NAVIGATION_BAR = dp(48);

    private static int dp(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** True when the editor's top views must move below the status bar (a screen with a hole). */
    public static boolean isNeedMoveDownEditorTopView() {
        return AppEnvUtils.hasHole();
    }

    /** The height left below the status bar when a 9:16 frame fills the activity's width. */
    public static int getEditorBottomAreaLimitWithStatusBar(Activity activity) {
        return getEditorBottomAreaLimitWithScreenTop(activity) - ViewUtil.getStatusBarHeight(activity);
    }

    /** The height left from the screen's top when a 9:16 frame fills the activity's width. */
    public static int getEditorBottomAreaLimitWithScreenTop(Activity activity) {
        return ViewUtil.getDisplayHeight(activity) - ViewUtil.getDisplayWidth(activity) * 16 / 9;
    }

    /** Height/width of a 16:9 screen (M) and of an 18:9 one (L). */
    private static final float SCREEN_RATIO_M = 16f / 9f;
    private static final float SCREEN_RATIO_L = 2f;

    /**
     * True for a screen without a hole whose height/width lies strictly between 16:9 and 18:9.
     */
    public static boolean isScreenRatioBetweenLAndMWithNoHole() {
        if (AppEnvUtils.hasHole()) {
            return false;
        }
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (shortSide <= 0) {
            return false;
        }
        float ratio = (float) Math.max(metrics.widthPixels, metrics.heightPixels) / shortSide;
        return ratio > SCREEN_RATIO_M && ratio < SCREEN_RATIO_L;
    }

    /** Height/width of the activity's display (long side over short side); 0 when unknown. */
    private static float getScreenRatio(Activity activity) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide <= 0 ? 0f : (float) Math.max(metrics.widthPixels, metrics.heightPixels) / shortSide;
    }

    /**
     * The activity's screen by its height/width: 0 unknown, 1 shorter than 16:9, 2 from 16:9 to
     * below 18:9, 3 at least 18:9 (a mode above 1 holds a 9:16 frame whole).
     */
    public static int getScreenRatioMode(Activity activity) {
        float ratio = activity == null ? 0f : getScreenRatio(activity);
        if (ratio <= 0f) {
            return 0;
        }
        return ratio < SCREEN_RATIO_M ? 1 : ratio < SCREEN_RATIO_L ? 2 : 3;
    }

    /** True when the activity's screen holds a 9:16 frame whole (at least as tall as 16:9). */
    public static boolean isScreenSupportFrame(Activity activity) {
        return activity != null && getScreenRatio(activity) >= SCREEN_RATIO_M;
    }

    /** Puts the activity's screen ratio (height/width) on the intent (CameraConstants.SCREEN_RATIO). */
    public static void setScreenRatio(Activity activity, android.content.Intent intent) {
        if (activity != null && intent != null) {
            intent.putExtra("screen_ratio", getScreenRatio(activity));
        }
    }
}
