/*
 * Shows a flashing-points overlay over the camera preview and removes it when its flash ends.
 * showFlashing adds the overlay once to the activity's content view, sets its end callback and
 * triggers the flash; stopFlashing asks a showing overlay to stop. The end callback removes the
 * overlay and passes the delay flag to every registered listener. setActivity must run before
 * showFlashing, since adding the overlay reads views from that activity.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.camera.record.intelligentidentify.ui.FlashPointsView;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.List;

public class FlashingViewManager {

    public static final String TAG = "FlashingManager";

    public FlashPointsView mFlashView;
    public Activity mActivity;
    public List<FlashPointsView.FlashEndCallback> mOnFlashEndListener = new ArrayList<>();

    private void addViewToRoot() {
        if (mFlashView != null) {
            return;
        }
        Log.d(TAG, "add view");

        mFlashView = new FlashPointsView(mActivity);
        ViewGroup root = mActivity.findViewById(android.R.id.content);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);

        // The overlay starts at the preview's top in window coordinates and takes its height,
        // shortened so its bottom stays at least 360 px above the root's bottom: with root height
        // 2000, preview top 200 and height 1600, the bottom 1800 passes the limit 1640 by 160,
        // giving height 1440.
        int previewLocation[] = new int[2];
        View preview = mActivity.findViewById(R.id.preview);
        preview.getLocationInWindow(previewLocation);
        mFlashView.setTranslationY(previewLocation[1]);

        int previewBottom = previewLocation[1] + preview.getHeight();
        int limitBottom = root.getHeight() - 360;
        if (previewBottom > limitBottom) {
            int delta = previewBottom - limitBottom;
            lp.height = preview.getHeight() - delta;
        } else {
            lp.height = preview.getHeight();
        }

        root.addView(mFlashView, lp);
    }

    private void onFlashEnd(boolean delay) {
        Log.i(TAG, "flash end " + delay);
        removeViewFromRoot();
        for (FlashPointsView.FlashEndCallback callback : mOnFlashEndListener) {
            callback.onEnd(delay);
        }
    }

    private void removeViewFromRoot() {
        if (mFlashView != null) {
            Log.d(TAG, "remove view");
            ViewGroup root = mActivity.findViewById(android.R.id.content);
            root.removeView(mFlashView);
            mFlashView.setEndCallBack(null);
            mFlashView = null;
        }
    }

    public void addOnFlashEndListener(FlashPointsView.FlashEndCallback callback) {
        mOnFlashEndListener.add(callback);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void showFlashing(boolean delay) {
        addViewToRoot();
        mFlashView.setEndCallBack(locateDelay -> onFlashEnd(locateDelay));
        mFlashView.triggerFlashing(delay);
    }

    public void stopFlashing(boolean delay) {
        if (mFlashView != null) {
            mFlashView.stopFlash(delay);
        }
    }
}
