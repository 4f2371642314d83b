/*
 * Loads the two WebP native libraries at most once, through SafelyLibraryLoader, using the context
 * stored by setContext. ensure is synchronized and does nothing until a context exists, so
 * setContext has to run before any load can happen. ensureAnim calls ensure only when animated
 * decoding is enabled.
 */
package com.velbeno.gifshow.image.webp;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

import com.velbeno.image.utils.SafelyLibraryLoader;

import g.k.j.m.e_2;

@Keep
public class WebpNativeLoader {
    public static final String WEBP_DECODER_NAME = "webp_kwai";
    public static final String WEBP_JNI_NAME = "webp_jni";
    @SuppressLint("StaticFieldLeak")
    public static Context sContext = null;
    public static boolean sInitialized = false;
    @Keep
    public static boolean sEnableAnimWebp = false;


    public static void enableAnimWebpDecoder(boolean enable) {
        sEnableAnimWebp = enable;
    }

    public static synchronized void ensure() {
        if (!sInitialized) {
            // Without a context, sInitialized stays false, so a later call can still load the
            // libraries once setContext has run.
            if (sContext == null) {
                return;
            }
            // load libraries
            SafelyLibraryLoader.loadLibrary(WEBP_DECODER_NAME, sContext);
            SafelyLibraryLoader.loadLibrary(WEBP_JNI_NAME, sContext);
            // Set only after both loads return; if either load throws, the next call to ensure
            // tries again.
            sInitialized = true;
        }
    }

    public static void ensureAnim() {
        if (sEnableAnimWebp) {
            ensure();
        } else {
            e_2.a();
        }
    }

    public static void setContext(Context context) {
        if (context != null) {
            // Stores the application context rather than the one passed in; a null argument leaves
            // any earlier context in place.
            sContext = context.getApplicationContext();
        }
    }

}
