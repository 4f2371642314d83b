package com.velbeno.gifshow.camera.record.frame.utils;

import android.app.Activity;

import com.velbeno.gifshow.util.PostViewUtils;

/** The camera's frame (preview shape) modes: 1 the 9:16 frame every screen shows, 4 the full screen. */
public final class FrameModeUtils {

    private FrameModeUtils() {
    }

    /** The frame a recording gets when its intent names none: full screen where the screen is taller than 9:16 holds. */
    public static int getDefaultMode(Activity activity) {
        return PostViewUtils.getScreenRatioMode(activity) > 1 ? 4 : 1;
    }
}
