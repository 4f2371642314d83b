/*
 * Holds launch options read from an Intent's extras and data. It reports them as active only when
 * SystemUtil's isPerformanceBuild or isHuiduOrDebug is true.
 */
package com.velbeno.gifshow.util;

import android.content.Intent;
import android.net.Uri;

import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.SystemUtil;

public class LaunchIntentParams {
    public static final String IS_ENABLED = "enabled";
    public static final String IS_NASA_KEY = "nasa";
    public static final String IS_THANOS_KEY = "thanos";
    public boolean isEnabled;
    public boolean isNasa;
    public boolean isThanos;
    public Uri uri;

    public boolean isLaunchIntentEnabled() {
        return this.isEnabled && (SystemUtil.isPerformanceBuild() || SystemUtil.isHuiduOrDebug());
    }

    /**
     * A null intent changes nothing. When enabled is false, the other fields keep whatever they
     * held before, because they are not reset.
     */
    public void resolveLaunchIntent(Intent intent) {
        if (intent != null) {
            this.isEnabled = IntentUtils.getBooleanExtra(intent, IS_ENABLED, false);
            if (this.isEnabled) {
                this.isThanos = IntentUtils.getBooleanExtra(intent, IS_THANOS_KEY, false);
                this.isNasa = IntentUtils.getBooleanExtra(intent, IS_NASA_KEY, false);
                this.uri = intent.getData();
            }
        }
    }

    @Override
    public String toString() {
        return "LaunchIntentParams{isEnabled=" + this.isEnabled + ", isThanos=" + this.isThanos + ", isNasa=" + this.isNasa + ", uri=" + this.uri + '}';
    }
}
