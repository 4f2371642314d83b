/*
 * Switches a Window into an immersive full-screen state using system UI visibility flags and
 * window flags, and puts back the saved visibility when it leaves. While immersive, it listens for
 * visibility changes and, a moment after the system changes the flags, sets the immersive flags
 * again. Use enterImmersive and exitImmersive on the same instance, because exit also cancels any
 * pending reapply.
 */
package com.velbeno.utility;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velbeno.utility.ui.R;

import androidx.annotation.NonNull;

public class ImmersiveUtils implements View.OnSystemUiVisibilityChangeListener {
    public Window mWindow;
    public Runnable mSystemUiVisibilityRunnable;

    /**
     * Restored by exitImmersive; captured when the object is built.
     */
    public int mOriginalSystemUiVisibility = -1;
    /**
     * The visibility read back after entering, which is compared with each change the listener
     * reports; it is reset to 0 on exit.
     */
    public int mImmersiveSystemUiVisibility;
    public static int IMMERSIVE_UI_FLAGS;

    static {
        // The flag set depends on the API level: KitKat and newer add IMMERSIVE_STICKY, Jelly Bean
        // uses the layout and fullscreen flags, and older versions only hide the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            IMMERSIVE_UI_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IMMERSIVE_UI_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            IMMERSIVE_UI_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
    }

    public ImmersiveUtils(@NonNull Window window) {
        mWindow = window;
        mOriginalSystemUiVisibility = mWindow.getDecorView().getSystemUiVisibility();
    }

    /**
     * With restoreFromTag, the first instance saves the visibility on the decor view. Later
     * instances reuse it, so one made while the window is already immersive still restores the
     * state from before.
     */
    public ImmersiveUtils(@NonNull Window window, boolean restoreFromTag) {
        mWindow = window;
        if (!restoreFromTag) {
            mOriginalSystemUiVisibility = mWindow.getDecorView().getSystemUiVisibility();
        } else {
            // reuse the visibility saved on the decor view, or save the current one there
            Object tag = mWindow.getDecorView().getTag(R.id.system_ui_visibility_tag);
            if (tag instanceof Integer) {
                mOriginalSystemUiVisibility = (Integer) tag;
            } else {
                mOriginalSystemUiVisibility = mWindow.getDecorView().getSystemUiVisibility();
                mWindow.getDecorView().setTag(R.id.system_ui_visibility_tag, mOriginalSystemUiVisibility);
            }
        }
    }

    public static boolean isImmersive(Window window) {
        // Exact equality, so any extra flag set on the decor view makes this false.
        return window.getDecorView().getSystemUiVisibility() == IMMERSIVE_UI_FLAGS;
    }

    private void removeFullScreenSystemUiVisibilityCallBack() {
        if (mSystemUiVisibilityRunnable != null) {
            mWindow.getDecorView().removeCallbacks(mSystemUiVisibilityRunnable);
            mSystemUiVisibilityRunnable = null;
        }
    }

    public void enterImmersive() {

        mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        mWindow.getDecorView().setSystemUiVisibility(IMMERSIVE_UI_FLAGS);
        // Read back rather than taken from IMMERSIVE_UI_FLAGS, so the listener compares against
        // the value actually applied.
        mImmersiveSystemUiVisibility = mWindow.getDecorView().getSystemUiVisibility();
        mWindow.getDecorView().setOnSystemUiVisibilityChangeListener(this);
    }

    public void exitImmersive() {

        // A pending reapply is cancelled first, so it cannot put the window back into immersive
        // mode after exit.
        removeFullScreenSystemUiVisibilityCallBack();

        mWindow.getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
        mWindow.getDecorView().setOnSystemUiVisibilityChangeListener(null);

        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mImmersiveSystemUiVisibility = 0;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The listener is detached so its own reset does not trigger it again. The flags are set
        // again after 10 ms and the listener is reattached 20 ms after that. A matching value
        // cancels any pending reapply.
        if (visibility != mImmersiveSystemUiVisibility) {
            mWindow.getDecorView().setOnSystemUiVisibilityChangeListener(null);
            // The posted runnable is kept in the field so
            // removeFullScreenSystemUiVisibilityCallBack can cancel it.
            mWindow.getDecorView().postDelayed(mSystemUiVisibilityRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mWindow.getDecorView() != null) {
                        mWindow.getDecorView().setSystemUiVisibility(mImmersiveSystemUiVisibility);
                        Utils.runOnUiThreadDelay(() -> mWindow.getDecorView().setOnSystemUiVisibilityChangeListener(ImmersiveUtils.this), 20);
                    }
                }
            }, 10);
        } else {
            removeFullScreenSystemUiVisibilityCallBack();
        }
    }
}
