/*
 * Implements the mode-switch helper with no animation at all. The start and end calls do nothing,
 * and the interpolators are ignored. Both visibility setters first run the optional callback
 * synchronously and then apply the target visibility through ViewUtil.
 */
package com.velbeno.gifshow.camera.record.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

public class DefaultSwitchRecordModeAnimationHelperImpl implements SwitchRecordAnimationHelper {
    @Override
    public void startChangeMode(int targetMode) {
    }

    @Override
    public void endChangeMode(int curMode) {
    }

    @Override
    public void setViewVisibility(View view, int targetVisibility, @NonNull Interpolator fadeOutInterpolator, @NonNull Interpolator fadeOutInterpolator1, CallBack callBack) {
        if (callBack != null) {
            callBack.onAnimationEnd();
        }
        ViewUtil.setViewsVisibility(targetVisibility, view);
    }

    @Override
    public void setSideBarViewVisibility(View view, int targetVisibility, CallBack callBack) {
        if (callBack != null) {
            callBack.onAnimationEnd();
        }
        ViewUtil.setViewsVisibility(targetVisibility, view);
    }
}
