/*
 * Keeps one process-wide static list of web intent processors that callers register into, remove
 * from and read back; the list is created lazily on the first registration.
 */
package com.velbeno.gifshow.webview.config;

import java.util.ArrayList;
import java.util.List;

public class KwaiWebGlobalConfig {
    public static final String INVOKER_ID_PRE = "KWAI_WEB_GLOBAL_CONFIG_";
    public static final String INVOKER_ID_INIT = INVOKER_ID_PRE + "INIT";
    public static List<IWebIntentProcessor> mWebIntentProcessors;

    static {
        init();
    }

    /**
     * Returns null until the first registration, and returns the field's list itself, so changes
     * made through it show up in later registration and removal.
     */
    public static List<IWebIntentProcessor> getWebIntentProcessors() {
        return mWebIntentProcessors;
    }
    public static void registerWebIntentHandler(IWebIntentProcessor processor) {
        if (mWebIntentProcessors == null) {
            mWebIntentProcessors = new ArrayList<>();
        }
        // No duplicate check, so one processor can be added twice; remove then drops only one copy
        // per call.
        mWebIntentProcessors.add(processor);
    }

    public static void unRegisterWebIntentProcessor(IWebIntentProcessor processor) {
        if (mWebIntentProcessors == null) {
            return;
        }
        mWebIntentProcessors.remove(processor);
    }

    public static void init() {
    }
}
