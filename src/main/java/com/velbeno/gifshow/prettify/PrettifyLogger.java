package com.velbeno.gifshow.prettify;

import com.velbeno.gifshow.log.Logger;

/** The camera prettify panel's logs. */
public final class PrettifyLogger {

    private PrettifyLogger() {
    }

    /** The prettify panel was shown on the camera page. */
    public static void onPrettifyFragmentShown() {
        Logger.logCustomEvent("prettify_fragment_shown", "record");
    }
}
