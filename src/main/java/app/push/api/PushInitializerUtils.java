/*
 * Activity pause and resume hooks for a PushInitializer. Both bodies are empty, so neither call
 * has any effect.
 */
package app.push.api;

import android.app.Activity;

import com.velbeno.gifshow.push.api.PushInitializer;

public final class PushInitializerUtils {

    public static void onActivityPaused(PushInitializer initializer, Activity activity) {
    }

    public static void onActivityResumed(PushInitializer initializer, Activity activity) {
    }
}
